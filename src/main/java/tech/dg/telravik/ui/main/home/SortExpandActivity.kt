/*
 * Shows a list of categories as tappable labels and returns the tapped Category to the caller as
 * an activity result. Callers start it through one of the startForResult helpers, which put an
 * ActivityStarterRequest and the list into the intent. onCreate reads both back, wraps each
 * category in a LabelItem for the filter group, and on a tap puts the Category under the request's
 * resultDataKey, sets RESULT_OK and finishes. The request's requestCode tells the caller which
 * request the result answers.
 */
package tech.dg.telravik.ui.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.telravik.server.data.rx.video.Category
import com.braneria.base.BaseViewBindingActivity
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.databinding.ActivitySortExpandBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.widget.PinterestFilterTextViewGroup

class SortExpandActivity : BaseViewBindingActivity<ActivitySortExpandBinding>(){

    private var categories :ArrayList<Category>? = null
    private var starterRequest :ActivityStarterRequest? = null

    override val bindingInflater: (LayoutInflater) -> ActivitySortExpandBinding
        get() = {
            ActivitySortExpandBinding.inflate(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are required here; both startForResult helpers always supply them.
        this.starterRequest = intent.extras!!.getParcelable(KEY_ACTIVITY_STARTER_REQUEST)

        // A null list gives an empty label group, and the screen can then only be left with back.
        this.categories = intent.extras!!.getSerializable(KEY_CATEGORY) as ArrayList<Category>?

        binding.labelGroup.setOnClickFilterOptionListener { labelFilter ->
            if (labelFilter is LabelItem) {
                val category = labelFilter.wrapper()
                val data = Intent().apply {
                    // The key comes from the caller's request, so the caller reads the result
                    // under a key it chose itself.
                    putExtra(starterRequest!!.resultDataKey, category)
                }
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }

        val labelFilters = arrayListOf<PinterestFilterTextViewGroup.LabelFilter>()
        categories?.forEach {
            labelFilters.add(LabelItem(it))
        }

        binding.labelGroup.addFilterLabelWithList(labelFilters)
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBar("更多分类")
    }

    companion object {
        private const val KEY_ACTIVITY_STARTER_REQUEST = "Key.create.ActivityStarterRequest"
        private const val KEY_CATEGORY = "key.category.SortExpandActivity"

        /**
         * Fragment variant, so the result goes to the fragment's onActivityResult under
         * request.requestCode; the Activity variant below does the same for an activity.
         */
        fun startForResult(fragment: Fragment, categories: ArrayList<Category>?, request: ActivityStarterRequest) {
            val intent = Intent(fragment.context, SortExpandActivity::class.java).apply {
                putExtra(
                    KEY_ACTIVITY_STARTER_REQUEST,
                    request
                )
                putExtra(
                    KEY_CATEGORY,
                    categories
                )
            }
            fragment.startActivityForResult(intent, request.requestCode)
        }

        fun startForResult(activity: Activity, categories: ArrayList<Category>?, request: ActivityStarterRequest) {
            val intent = Intent(activity, SortExpandActivity::class.java).apply {
                putExtra(
                    KEY_ACTIVITY_STARTER_REQUEST,
                    request
                )
                putExtra(
                    KEY_CATEGORY,
                    categories
                )
            }
            activity.startActivityForResult(intent, request.requestCode)
        }
    }

    /**
     * Adapts a Category to the filter group without tracking selection: getSelected always returns
     * false and setSelected ignores its argument.
     */
    class LabelItem(var category: Category) : PinterestFilterTextViewGroup.LabelFilter {
        override fun getFilterId(): Int {
            // The filter id is the hash of the category id, so two categories whose ids hash alike
            // get the same filter id.
            return category.id.hashCode()
        }

        override fun getFilterLabel(): String {
            return category.name
        }

        override fun getSelected(): Boolean {
            return false
        }

        override fun setSelected(selected: Boolean?) {

        }

        fun wrapper() : Category {
            return category
        }
    }
}
