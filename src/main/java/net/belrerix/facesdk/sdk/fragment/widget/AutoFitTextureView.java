/*
 * Sizes a TextureView to the largest box with a set width-to-height ratio that fits in the space
 * its parent offers. Until both parts of the ratio are nonzero, it takes the full offered size.
 */
package net.belrerix.facesdk.sdk.fragment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 */
public class AutoFitTextureView extends TextureView {

    /**
     * Both stay 0 until setAspectRatio is called; a 0 in either one turns the ratio off in
     * onMeasure.
     */
    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置宽高比，默认为 width /height
     *
     * @param width  宽度
     * @param height 高度
     */
    public void setAspectRatio(int width, int height) {
        // Zero is accepted and disables the ratio; requestLayout makes the new ratio take effect
        // on the next measure pass.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (0 == ratioWidth || 0 == ratioHeight) {

            setMeasuredDimension(width, height);

        } else {

            // Compares the offered width with the width the ratio would need at full height. For
            // example, with 1080 x 1920 offered and a 3:4 ratio, 1920*3/4 = 1440 exceeds 1080, so
            // the view is width-bound at 1080 x 1440. Integer division truncates, so results can
            // fall a pixel short.
            if (width < height * ratioWidth / ratioHeight) {

                setMeasuredDimension(width, width * ratioHeight / ratioWidth);

            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);

            }
        }
    }


}
