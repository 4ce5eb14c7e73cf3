/*
 * Builds one TextView per LabelFilter and keeps the label as the view's tag, so colouring and the
 * click handler read the selection from the label object itself. addFilterLabelWithList appends to
 * what is already shown, and clearLabel empties the group. Because the selection flags live in the
 * labels, changes made to them from outside show only after the next tap recolours the views.
 */
package tech.dg.telravik.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.material.internal.FlowLayout;

import java.util.List;

import tech.dg.telravik.R;

/**
 * Labels laid out in wrapping rows, one TextView from getItemLayout() each, coloured by the
 * label's selection. A tap reports the label; with singleSelected it also becomes the only
 * selected one, otherwise the listener decides.
 */
public class PinterestFilterTextViewGroup extends FlowLayout {

    public interface LabelFilter {
        int getFilterId();

        String getFilterLabel();

        Boolean getSelected();

        void setSelected(Boolean selected);
    }

    public interface OnClickFilterOptionListener {
        void onClickFilterOption(LabelFilter labelFilter);
    }

    /**
     * Used instead of cardTextColor for unselected labels when random colour is on, picked by
     * filter id.
     */
    private static final int[] RANDOM_COLORS = {0xFF06CAFB, 0xFFF59A23, 0xFF1DC87E, 0xFFD9001B, 0xFF8E44AD};

    public boolean singleSelected;
    public int cardTextColor = Color.parseColor("#666666");
    public int cardTextSelectedColor = Color.parseColor("#06CAFB");
    private boolean enableRandomColor;
    private OnClickFilterOptionListener listener;

    public PinterestFilterTextViewGroup(Context context) {
        this(context, null);
    }

    public PinterestFilterTextViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinterestFilterTextViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp between labels in a row and between rows.
        int spacing = (int) (8 * getResources().getDisplayMetrics().density);
        setItemSpacing(spacing);
        setLineSpacing(spacing);
    }

    protected int getItemLayout() {
        return R.layout.pinterest_filter_card_venues_style_item;
    }

    public void setEnableRandomColor(boolean enableRandomColor) {
        this.enableRandomColor = enableRandomColor;
    }

    public void setOnClickFilterOptionListener(OnClickFilterOptionListener listener) {
        this.listener = listener;
    }

    public void clearLabel() {
        removeAllViews();
    }

    public void addFilterLabelWithList(List<? extends LabelFilter> labels) {
        for (LabelFilter label : labels) {
            // The item layout's root has to be a TextView because of this cast.
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(getItemLayout(), this, false);
            textView.setText(label.getFilterLabel());
            textView.setTag(label);
            updateColor(textView);
            textView.setOnClickListener(v -> {
                // Marks the tapped label selected and every other label in the group unselected.
                // Without singleSelected this class changes no selection, so the listener has to
                // call setSelected.
                if (singleSelected) {
                    for (int i = 0; i < getChildCount(); i++) {
                        ((LabelFilter) getChildAt(i).getTag()).setSelected(getChildAt(i) == v);
                    }
                }
                if (listener != null) {
                    listener.onClickFilterOption(label);
                }
                // Recolours all labels after the listener has run, so any selection changes it
                // makes are shown too.
                for (int i = 0; i < getChildCount(); i++) {
                    updateColor((TextView) getChildAt(i));
                }
            });
            addView(textView);
        }
    }

    private boolean isSelected(LabelFilter label) {
        // A null selection counts as not selected.
        return Boolean.TRUE.equals(label.getSelected());
    }

    private void updateColor(TextView textView) {
        LabelFilter label = (LabelFilter) textView.getTag();
        if (isSelected(label)) {
            textView.setTextColor(cardTextSelectedColor);
        } else if (enableRandomColor) {
            // floorMod keeps the index in range for negative ids: id 7 gives 2, and id -1 gives 4.
            textView.setTextColor(RANDOM_COLORS[Math.floorMod(label.getFilterId(), RANDOM_COLORS.length)]);
        } else {
            textView.setTextColor(cardTextColor);
        }
    }
}
