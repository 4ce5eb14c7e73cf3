/*
 * Subclass of PinterestFilterTextViewGroup that changes only the item layout it returns from
 * getItemLayout. All three constructors pass straight through to the parent.
 */
package tech.dg.telravik.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import tech.dg.telravik.R;

public class TaskVideoTemplateTextGroup extends PinterestFilterTextViewGroup {

    public TaskVideoTemplateTextGroup(Context context) {
        super(context);
    }

    public TaskVideoTemplateTextGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskVideoTemplateTextGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_task_video_template_item;
    }
}
