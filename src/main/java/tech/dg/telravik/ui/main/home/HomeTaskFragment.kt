package tech.dg.telravik.ui.main.home

import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.solvario.sdk.task.IAction
import com.solvario.sdk.task.TaskFragment
import tech.dg.telravik.databinding.SdkFragmentTaskTabConfigBinding

/**
 * Task tab of the main screen. Its unfinished page acts as the main one, so the beginner-task
 * guide line shows there.
 */
class HomeTaskFragment : TaskFragment() {

    override fun createTabLayout(): TabLayout {
        val tabLayout = SdkFragmentTaskTabConfigBinding.inflate(LayoutInflater.from(requireContext()), llAppBar, false).root
        llAppBar.addView(tabLayout)
        return tabLayout
    }

    override fun action(): IAction = MainAction()

    private class MainAction : IAction {
        override fun isMain(): Boolean = true
    }
}
