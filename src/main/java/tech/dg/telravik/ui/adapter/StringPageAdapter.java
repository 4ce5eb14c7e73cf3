/*
 * Pages a ViewPager through a list of strings. Each page is a new full-size, single-style TextView
 * that is added to the container when it is instantiated and removed when it is destroyed.
 * setItems replaces the list and notifies the pager, and a null list yields no pages.
 */
package tech.dg.telravik.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class StringPageAdapter extends PagerAdapter {

    private List<String> mItems;


    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {


        TextView textView = new TextView(viewGroup.getContext());
        // The pager asks for pages only while getCount is above 0, so mItems is non-null here.
        String s = mItems.get(position);

        textView.setTextColor(Color.parseColor("#FF141414"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(s);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Full width and height with vertical centering place the text on the page's left edge,
        // and text too long for the page ends in an ellipsis.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(textView);
        // The view itself is the page key: isViewFromObject compares by identity, and destroyItem
        // removes that same view.
        return textView;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }

    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * The list is kept by reference rather than copied. Later edits to it reach the pager only
     * after another notifyDataSetChanged.
     */
    public void setItems(List<String> Items) {
        mItems = Items;
        notifyDataSetChanged();
    }


}
