/*
 * Shows pictures in a swipeable pager of zoomable PhotoViews. initView first reads imagePath from
 * the intent extras and then builds the pager. A non-empty imagePath is split on commas into one
 * page per address, each loaded with the default placeholder; an empty one shows the three bundled
 * placeholder drawables instead. An optional numeric "index" extra chooses the first page shown.
 */
package com.ralnoro.nhd.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ImageLoader;

/**
 * 图片预览和缩放页
 */
public class ImagePreviewActivity extends BaseTitleBarActivity {
    private ViewPager viewPager;
    /**
     * Without picture addresses the pager has a page for each of these placeholders.
     */
    private int[] imageResIds = new int[]{
            R.drawable.default_image,
            R.drawable.default_image,
            R.drawable.default_image
    };

    /**
     * Comma-separated picture addresses; an empty string means no pictures were passed.
     */
    private String imagePath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {
        readImagePath();
        initViewPager();
    }

    private void readImagePath() {
        try {
            Bundle bundle = getIntent().getExtras();
            // If the extras are missing, the exception is caught here, which shows a toast and
            // closes the screen.
            imagePath = bundle.getString("imagePath", "");
        } catch (Exception e) {
            ToastUtils.showLong("参数缺失");
            ActivityNavigator.finishWithAnim(this);
        }
    }

    private void initViewPager() {
        this.viewPager = findViewById(R.id.pager);
        // Sets a 15 dp gap between pages, converted to pixels with the screen density; for
        // example, a density of 3.0 gives 45 px.
        this.viewPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        // Example: "a.jpg,b.jpg" gives two pages, while "" gives null, so getCount falls back to
        // imageResIds.length.
        final String[] pictures = imagePath.isEmpty() ? null : imagePath.split(",");
        this.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures == null ? imageResIds.length : pictures.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                com.bm.library.PhotoView photoView = new com.bm.library.PhotoView(ImagePreviewActivity.this);
                // enable() turns on the PhotoView's zoom gestures.
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (pictures == null) {
                    photoView.setImageResource(imageResIds[position]);
                } else {
                    ImageLoader.loadImageWithPlaceholder(ImagePreviewActivity.this, pictures[position], photoView, R.drawable.default_image);
                }
                // instantiateItem has to add the view to the container and return that same view
                // as the key. isViewFromObject compares this key by identity, and destroyItem
                // removes it.
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A page link's index, when it gives one, is the picture shown first.
        String index = getIntent().getStringExtra("index");
        // Only all-digit values are used, so a malformed index leaves the pager on page 0;
        // ViewPager clamps a number past the last page to the last page.
        if (index != null && index.matches("\\d+")) {
            this.viewPager.setCurrentItem(Integer.parseInt(index));
        }
    }
}
