/*
 * Function object that inflates the guide screen's binding from a LayoutInflater alone, as the
 * activity's bindingInflater requires.
 */
package tech.dg.telravik.ui.main

import android.view.LayoutInflater
import tech.dg.telravik.databinding.ActivityAppUsageGuideBinding

object AppUsageGuideBindingInflater: (LayoutInflater) -> ActivityAppUsageGuideBinding  {
    override fun invoke(p1: LayoutInflater): ActivityAppUsageGuideBinding {
        return ActivityAppUsageGuideBinding.inflate(p1)
    }

}
