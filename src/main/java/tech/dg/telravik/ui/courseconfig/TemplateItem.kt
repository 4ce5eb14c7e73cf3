/*
 * Turns a TaskConfigModel into a selectable template list item whose text comes from the model and
 * whose filter tags come from its positions text, split on "、". Impl wraps the model, and each
 * listTags call builds new LabelFilterImpl tags for PinterestFilterTextViewGroup.
 */
package tech.dg.telravik.ui.courseconfig

import com.telravik.server.data.rx.account.TaskConfigModel
import tech.dg.telravik.widget.PinterestFilterTextViewGroup

interface TemplateItem {
    fun wrapper() : TaskConfigModel
    fun name() : CharSequence
    fun categoryName() : CharSequence
    fun selected() : Boolean
    fun setSelected( selected : Boolean )
    fun listTags() : ArrayList<PinterestFilterTextViewGroup.LabelFilter>

    /**
     * The model is a mutable property, so reassigning it changes what later name, listTags and
     * wrapper calls return.
     */
    class Impl( var taskConfigModel: TaskConfigModel ) : TemplateItem {
        override fun name(): CharSequence {
            // A null name becomes an empty string, so callers never receive null.
            return taskConfigModel.name ?: ""
        }

        override fun categoryName(): CharSequence {
            return ""
        }

        override fun selected(): Boolean {
            return false
        }

        override fun setSelected(selected: Boolean) {
        }

        // Example: positions "A、B、C、D、E" gives tags A to D with ids 0 to 3, and an empty string
        // gives one tag with an empty label.
        override fun listTags() : ArrayList<PinterestFilterTextViewGroup.LabelFilter> {
            val list : ArrayList<PinterestFilterTextViewGroup.LabelFilter> = ArrayList()
            if( taskConfigModel.positions == null ) {
                list.add(LabelFilterImpl(0, "所有工种"))
            } else {
                // only the first four positions are shown as tags
                taskConfigModel.positions?.split("、")?.forEachIndexed { index, s ->
                    if( index < 4 ) {
                        list.add( LabelFilterImpl( index, s ) )
                    }
                }
            }
            return list
        }

        override fun wrapper(): TaskConfigModel {
            return taskConfigModel
        }
    }

    /**
     * The id is the split index from listTags, so the fallback tag and the first position tag
     * share id 0.
     */
    class LabelFilterImpl( var id : Int, var label : String ) : PinterestFilterTextViewGroup.LabelFilter {
        override fun getFilterId(): Int {
            return id
        }

        override fun getFilterLabel(): String {
            return label
        }

        override fun getSelected(): Boolean {
            return false
        }

        override fun setSelected(selected: Boolean?) {
        }
    }
}
