/*
 * A rounded image view whose height always follows its measured width.
 */
package tech.dg.telravik.ui.main.home;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class VideoCoverImage extends RoundedImageView {

    public VideoCoverImage(Context context) {
        super(context);
    }

    public VideoCoverImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCoverImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 1.5 times the width, keeping the width's measure mode
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 200 gives a height spec of 300, and a width of 101 gives 151
        // because the cast truncates 151.5.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int)(width * 1.5), MeasureSpec.getMode(widthMeasureSpec)));
    }
}
