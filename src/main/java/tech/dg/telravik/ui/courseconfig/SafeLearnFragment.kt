/*
 * Supplies its base fragment class with a fixed page title, the generated binding's inflate
 * function and the matching layout resource; nothing is done after inflation, so the page shows
 * only what that layout declares.
 */
package tech.dg.telravik.ui.courseconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.braneria.base.BaseViewStubFragment

import tech.dg.telravik.R
import tech.dg.telravik.databinding.FragmentCurseConfigSafeBinding

class SafeLearnFragment : BaseViewStubFragment<FragmentCurseConfigSafeBinding>() {

    companion object{
        /**
         * Arguments are set to an empty Bundle, and nothing in this class reads them.
         */
        fun newInstance() = SafeLearnFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getPageTitle(): CharSequence? {
        return "安全交底培训"
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCurseConfigSafeBinding {
        return FragmentCurseConfigSafeBinding::inflate
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.fragment_curse_config_safe
    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {

    }

}
