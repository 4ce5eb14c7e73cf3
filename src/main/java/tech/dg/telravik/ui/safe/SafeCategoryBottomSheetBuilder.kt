/*
 * Builds a two-level category picker inside a QMUIBottomSheet. The first tab lists parent
 * FilterItems; tapping a parent marks it, selects the second tab and shows that parent's children,
 * while a tap on a child only relabels the second tab. One RecyclerView adapter is shared by both
 * levels and has its list swapped, and tabPosition, currentFilters and currentFiltersMap carry the
 * state between the tab listener and the item click listener. Call
 * setOnBottomDialogDismissListener before build, because the listener is only attached while build
 * runs.
 */
package tech.dg.telravik.ui.safe

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.android.logger.AppLogger
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder

import tech.dg.telravik.R

class SafeCategoryBottomSheetBuilder(var context: Context) {

    /**
     * Set by build; each call to build creates a new dialog and overwrites this field.
     */
    private lateinit var mDialog: QMUIBottomSheet
    /**
     * Read only inside build, so setting it afterwards has no effect on a dialog that has already
     * been built.
     */
    private var mOnBottomDialogDismissListener: DialogInterface.OnDismissListener? = null
    // 当前选中tab的positon.
    private var tabPosition: Int = 0
    //当前数据源
    private val currentFilters = ArrayList<FilterItem>()
    //子类数据源
    private val currentFiltersMap = HashMap<FilterItem, List<FilterItem>>()
    /**
     * Assigned in onViewCreated before any tab or item callback can run, because the tab listener
     * reads it.
     */
    private lateinit var innerAdapter: InnerAdapter

    fun setOnBottomDialogDismissListener(listener: DialogInterface.OnDismissListener): SafeCategoryBottomSheetBuilder {
        mOnBottomDialogDismissListener = listener
        return this
    }


    /**
     * The order matters: the dialog must exist and the content view must be inflated and added
     * before onViewCreated looks up views inside it and fills the list.
     */
    fun build(data: ArrayList<FilterParent>): QMUIBottomSheet {

        mDialog = QMUIBottomSheet(context)
        val contentView = buildViews()
        val layoutParams = QMUIPriorityLinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        mDialog.addContentView(contentView, layoutParams)
        onViewCreated(contentView, data)

        mOnBottomDialogDismissListener?.let {
            mDialog.setOnDismissListener(it)
        }

        return mDialog

    }




    private fun onViewCreated(wrapperView: View, data: ArrayList<FilterParent>) {

        val tabLayoutSafe = wrapperView.findViewById<TabLayout>(R.id.tab_layout_safe_sheet)
        // The first added tab sits at position 0 and is selected before the listener is attached,
        // so no callback fires for it and tabPosition starts out at 0 to match.
        val tabFirst = tabLayoutSafe.newTab().setText("请选择").setId(1)
        tabLayoutSafe.addTab(tabFirst)
        val tabSecond = tabLayoutSafe.newTab().setText("请选择").setId(2)
        tabLayoutSafe.addTab(tabSecond)
        tabLayoutSafe.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                AppLogger.d(TAG, "onTabReselected$tab")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                AppLogger.d(TAG, "onTabUnselected$tab")
            }

            // Returning to position 0 puts the parent list back in the adapter; selecting position
            // 1 leaves whatever list is currently shown.
            override fun onTabSelected(tab: TabLayout.Tab) {
                AppLogger.d(TAG, "onTabSelected$tab")
                tabPosition = tab.position
                if( tabPosition == 0){
                    innerAdapter.setItems(currentFilters)
                }
            }
        })

        setTabText(tabLayoutSafe, "请选择", "请选择")

        val rvSafe = wrapperView.findViewById<RecyclerView>(R.id.rv_safe_sheet)
        val filterAdapter = InnerAdapter()
        innerAdapter = filterAdapter
        filterAdapter.setOnItemClickListener { view, item, position ->
            if( tabPosition == 0){
                // Selecting the second tab sets tabPosition to 1, but the listener does not swap
                // lists at position 1, so the loop below still clears the selected flag on the
                // parent items.
                setTabText(tabLayoutSafe, item.text(), "请选择")
                tabSecond.select()
                for (item in filterAdapter.items) {
                    item.setSelected(false)
                }
                item.setSelected(true)
                // If the map has no entry for this parent, the lookup yields null and that null is
                // what gets passed to setItems.
                filterAdapter.setItems(currentFiltersMap[item])
                rvSafe.adapter = filterAdapter

            }else{
                // A child tap writes its text on the second tab and changes no selected flag.
                setTabText(tabLayoutSafe, tabFirst.text.toString(), item.text())
            }
        }


        // Each FilterParent adds its current item to the parent list and maps that item to its
        // childs list.
        for (i in data.indices) {
            val parent = data[i]
            currentFilters.add(parent.current)
            currentFiltersMap[parent.current] = parent.childs
        }
        filterAdapter.setItems(currentFilters)
        rvSafe.adapter = filterAdapter

    }

    private fun buildViews(): View {

        return View.inflate(context, R.layout.item_safe_bottom_sheet, null)

    }


    /**
     * Tab 0 gets firstText and every later tab gets secondText; for example, with the two tabs
     * here, ("Pipes", "Valves") labels tab 0 "Pipes" and tab 1 "Valves".
     */
    private fun setTabText(tlLayout: TabLayout, firstText: String, secondText: String) {
        val tabCount = tlLayout.tabCount
        if (tabCount > 0) {
            var i = 0
            while (i < tabCount) {
                val tab = tlLayout.getTabAt(i)
                tab?.text = if (i == 0) firstText else secondText
                i++
            }
        }
    }

    /**
     * Colours each row's title by the item's own selected() flag; only the parent click path in
     * this class changes those flags, so child rows show whatever flag they already carry.
     */
    class InnerAdapter : AbsListAdapter<FilterItem>() {

        override fun onBindView(holder: LazyRecyclerViewHolder, item: FilterItem, position: Int) {
            val title = holder.findViewById<TextView>(R.id.tv_title)
            title.text = item.text()
            val color = if (item.selected()) "#06CAFB" else "#333333"
            title.setTextColor(Color.parseColor(color))
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_safe_category_sheet
        }
    }

    companion object {
        /**
         * Log tag for the tab listener's debug messages.
         */
        private const val TAG = "SafeCategoryBottomSheetBuilder"
    }

}
