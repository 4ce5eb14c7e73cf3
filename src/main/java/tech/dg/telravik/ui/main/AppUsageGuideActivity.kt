/*
 * Lists four role-specific operation guides and opens the chosen one as a PDF. Each GuideItem
 * carries a row title for the list, a document address and a separate page title. The click
 * listener passes the address and page title as strings to PDFActivity.start. The private adapter
 * binds only the row title into the item_guide layout.
 */
package tech.dg.telravik.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.pdfbrowser.PDFActivity
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityAppUsageGuideBinding

class AppUsageGuideActivity: BaseViewBindingActivity<ActivityAppUsageGuideBinding>() {
    companion object {
        /**
         * Launches this screen from any activity with a plain explicit intent and no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AppUsageGuideActivity::class.java))
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityAppUsageGuideBinding get() {
        return AppUsageGuideBindingInflater
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBar("应用操作指引")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = InternalAdapter()
        adapter.setOnItemClickListener { v, t, position ->
            PDFActivity.start(this, t.url().toString(), t.pdfAppTitle().toString())
        }
        // Entries are built in a fixed order, one per Type. The leading number is part of the
        // title text and is not derived from the list position.
        adapter.setItems(listOf<GuideItem>().toMutableList().apply {
            add(GuideItem.Impl(GuideItem.Type.ADMIN, "1. 企业管理者操作指引",
                "http://203.0.113.10:8889/handbook/handbook_cm.pdf", "企业管理者操作指引"))
            add(GuideItem.Impl(GuideItem.Type.MANAGER, "2. 项目管理者操作指引",
                "http://203.0.113.10:8889/handbook/handbook_pm.pdf", "项目管理者操作指引"))
            add(GuideItem.Impl(GuideItem.Type.LEADER, "3. 班组长操作指引",
                "http://203.0.113.10:8889/handbook/handbook_tm.pdf", "班组长操作指引"))
            add(GuideItem.Impl(GuideItem.Type.WORKER, "4. 作业人员操作指引",
                "http://203.0.113.10:8889/handbook/handbook_worker.pdf", "作业人员操作指引"))
        })

        binding.rvGuide.adapter = adapter
    }

    private class InternalAdapter: AbsListAdapter<GuideItem>() {
        override fun getLayoutRes(): Int = R.layout.item_guide
        /**
         * Only the title is set on each row; clicks reach the listener registered in onCreate.
         */
        override fun onBindView(holder: LazyRecyclerViewHolder, t: GuideItem, position: Int) {
            val title = holder.findViewById<TextView>(R.id.tv_guide_title)
            val tvArrow = holder.findViewById<ImageView>(R.id.iv_arrow_right)
            title.text = t.title()
        }
    }

    /**
     * Keeps the list label apart from the title shown on the PDF page. For example, the first row
     * reads "1. 企业管理者操作指引" while its page title omits the "1. " prefix.
     */
    private interface GuideItem {
        enum class Type {
            // 企业管理者
            ADMIN,
            // 项目管理者
            MANAGER,
            // 班组长
            LEADER,
            // 作业人员
            WORKER,
        }
        fun type(): Type
        fun title(): CharSequence
        fun url(): CharSequence
        fun pdfAppTitle(): CharSequence

        /**
         * The accessors return the current var fields, so changing a field after the item is added
         * changes what the adapter and the click handler read.
         */
        class Impl(
            var type: Type, var title: CharSequence, var url: CharSequence,
            var pageTitle: CharSequence): GuideItem {
            override fun type(): Type = type
            override fun title(): CharSequence = title
            override fun url(): CharSequence = url
            override fun pdfAppTitle(): CharSequence = pageTitle
        }

    }
}
