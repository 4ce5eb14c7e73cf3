/*
 * Specializes PinterestFilterTextViewGroup by keeping its three standard view constructors and
 * changing only the item layout it is given.
 */
package tech.dg.telravik.ui.safe;

import android.content.Context;
import android.util.AttributeSet;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.PinterestFilterTextViewGroup;

public class SafeTemplateTextGroup extends PinterestFilterTextViewGroup {
    public SafeTemplateTextGroup(Context context) {
        super(context);
    }

    public SafeTemplateTextGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeTemplateTextGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The only override; it supplies the parent with R.layout.item_safe_template_item as the
     * layout for each item.
     */
    @Override
    protected int getItemLayout() {
        return R.layout.item_safe_template_item;
    }
}
