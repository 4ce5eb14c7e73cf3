/*
 * Third page of the course-configuration screen. It supplies its binding inflater, stub layout and
 * tab title to the view-stub base class. It does nothing once the stub is inflated.
 */
package tech.dg.telravik.ui.courseconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braneria.base.BaseViewStubFragment
import tech.dg.telravik.R
import tech.dg.telravik.databinding.FragmentCurseConfigZBinding

class ProLearnFragment : BaseViewStubFragment<FragmentCurseConfigZBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCurseConfigZBinding =
        { inflater, parent, attachToParent ->
            FragmentCurseConfigZBinding.inflate(inflater, parent, attachToParent)
        }

    companion object {
        fun newInstance(): ProLearnFragment {
            val bundle = Bundle()
            // The arguments bundle is left empty, since this page takes no parameters.
            val fragment = ProLearnFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Empty, so the page shows only its inflated layout, with no listeners or data loading.
     */
    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {

    }

    override fun getPageTitle(): CharSequence {
        return "专题培训"
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.fragment_curse_config_z
    }

}
