/*
 * Function object that inflates the edit-name screen's binding from a LayoutInflater alone, with
 * no parent or attach flag.
 */
package tech.dg.telravik.ui.info

import android.view.LayoutInflater
import tech.dg.telravik.databinding.ActivityEditUserNameBinding

object EditUserNameBindingInflater: (LayoutInflater) -> ActivityEditUserNameBinding {
    override fun invoke(p1: LayoutInflater): ActivityEditUserNameBinding {
        return ActivityEditUserNameBinding.inflate(p1)
    }

}
