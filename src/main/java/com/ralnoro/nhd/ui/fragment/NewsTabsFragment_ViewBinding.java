/*
 * Wires NewsTabsFragment to its inflated layout. It fills the three view fields and attaches
 * debounced click listeners to three views: two call viewClick and one calls changeChannel. unbind
 * reverses this and can run only once.
 */
package com.ralnoro.nhd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnoro.nhd.R;

public class NewsTabsFragment_ViewBinding<T extends NewsTabsFragment> implements Unbinder {
    protected T target;

    private View hourNewsView;
    private View searchView;
    private View changeChannelView;

    @UiThread
    public NewsTabsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted description appears in the error message.
        target.tlIndicatorChannel = Utils.findRequiredViewAsType(source, R.id.tl_indicator_channel, "field 'tlIndicatorChannel'", SlidingTabLayout.class);
        target.moretabViewPager = Utils.findRequiredViewAsType(source, R.id.moretab_viewPager, "field 'moretabViewPager'", ViewPager.class);
        target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
        // Both header icons call viewClick, which tells them apart by view id.
        hourNewsView = Utils.findRequiredView(source, R.id.iv_hour_news, "method 'viewClick'");
        // The debouncing listener filters repeated clicks before doClick reaches the fragment.
        hourNewsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        searchView = Utils.findRequiredView(source, R.id.iv_search, "method 'viewClick'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // changeChannel takes no arguments, so the clicked view is not forwarded.
        changeChannelView = Utils.findRequiredView(source, R.id.ll_change_channel, "method 'changeChannel'");
        changeChannelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeChannel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of this method, so a second call throws here instead of
        // clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tlIndicatorChannel = null;
        target.moretabViewPager = null;
        target.tvDot = null;

        // Removing the listeners drops the views' references to target through the anonymous
        // classes.
        hourNewsView.setOnClickListener(null);
        hourNewsView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        changeChannelView.setOnClickListener(null);
        changeChannelView = null;

        this.target = null;
    }
}
