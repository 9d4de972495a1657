// Stand-in for youth Banner 1.x's Banner (library not served, obfuscated member names): a ViewPager
// of ImageViews, one per image, each shown through the given image loader; a click tells the
// listener its position. Style, animation, indicator and timing are kept as settings; it does not
// auto-play.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.a.b_2;
import com.youth.banner.b.a_2;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private a_2 imageLoader;
    private b_2 listener;
    private int bannerStyle;
    private Class<?> animation;
    private boolean autoPlay;
    private int delayTime;
    private int indicatorGravity;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Banner style (indicator kind). */
    public Banner op(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** Image loader. */
    public Banner a(a_2 imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Click listener. */
    public Banner a(b_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Images to show. */
    public Banner aG(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    /** Page animation. */
    public Banner A(Class<?> transformer) {
        this.animation = transformer;
        return this;
    }

    /** Auto play. */
    public Banner eq(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        return this;
    }

    /** Delay between pages, in ms. */
    public Banner om(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Indicator gravity. */
    public Banner on(int type) {
        this.indicatorGravity = type;
        return this;
    }

    /** Start: shows the images. */
    public Banner Xm() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                if (imageLoader != null) {
                    imageLoader.a(getContext(), images.get(position), imageView);
                }
                imageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.nd(position);
                    }
                });
                container.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }
}
