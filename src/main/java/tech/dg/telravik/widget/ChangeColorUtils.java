/*
 * Holds one shared, eagerly created instance that colors a TextView's text as selected with
 * main_color or as unselected with black_f6, reading both colors from the given context's
 * resources.
 */
package tech.dg.telravik.widget;

import android.content.Context;
import android.widget.TextView;

import tech.dg.telravik.R;

public class ChangeColorUtils {
    private static ChangeColorUtils utils = new ChangeColorUtils();

    public static ChangeColorUtils getInstance() {
        return utils;
    }

    public void setTvSelected(Context context, TextView textView) {
        textView.setTextColor(context.getResources().getColor(R.color.main_color));
    }

    public void setTvUnselected(Context context, TextView textView) {
        textView.setTextColor(context.getResources().getColor(R.color.black_f6));
    }
}
