// Stand-in for AutoSystemBar's SystemBarView: an empty view as tall as the status bar.
package cn.albert.autosystembar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SystemBarView extends View {
    public SystemBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), id == 0 ? 0 : getResources().getDimensionPixelSize(id));
    }
}
