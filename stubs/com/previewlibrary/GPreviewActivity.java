// Stand-in for ZoomPreviewPicture's preview screen: a ViewPager of the images, loaded by the app's loader.
package com.previewlibrary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

public class GPreviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (setContentLayout() != 0) {
            setContentView(setContentLayout());
        }
        ArrayList<IThumbViewInfo> images = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGES);
        // The pager is laid over any layout from setContentLayout, and there is no page indicator
        // whatever setType chose.
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView with no zooming, unlike the library's preview pages.
                ImageView imageView = new ImageView(GPreviewActivity.this);
                container.addView(imageView);
                ZoomMediaLoader.getInstance().getLoader().displayImage(imageView, images.get(position).getUrl());
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0));
        ((ViewGroup) findViewById(android.R.id.content)).addView(pager);
    }

    public int setContentLayout() {
        return 0;
    }
}
