/*
 * Function object that inflates the home fragment's binding, passing inflater, parent and attach
 * flag unchanged to HomeFragment2Binding.inflate.
 */
package tech.dg.telravik.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import tech.dg.telravik.databinding.HomeFragment2Binding

object HomeFragmentBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HomeFragment2Binding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): HomeFragment2Binding {
        return HomeFragment2Binding.inflate(p1, p2, p3)
    }

}
