/*
 * Wires VideoTabsFragment to its inflated layout. It fills five view fields and makes two views
 * call onViewClicked through debounced listeners. unbind clears the fields and listeners and can
 * run only once.
 */
package com.ralnoro.nhd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnoro.nhd.R;

public class VideoTabsFragment_ViewBinding<T extends VideoTabsFragment> implements Unbinder {
    protected T target;

    private View onlySearchView;
    private View searchView;

    @UiThread
    public VideoTabsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted description appears in the error message.
        target.tlIndicatorChannel = Utils.findRequiredViewAsType(source, R.id.tl_indicator_channel, "field 'tlIndicatorChannel'", SlidingTabLayout.class);
        target.moretabViewPager = Utils.findRequiredViewAsType(source, R.id.moretab_viewPager_video, "field 'moretabViewPager'", ViewPager.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        View view;
        // This view serves as both a field and a click source, so it is looked up once and then
        // cast, rather than found twice.
        view = Utils.findRequiredView(source, R.id.ll_video_only_search, "field 'llVideoOnlySearch' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout.
        target.llVideoOnlySearch = Utils.castView(view, R.id.ll_video_only_search, "field 'llVideoOnlySearch'", LinearLayout.class);
        // Kept so unbind can detach the listener; the fragment's own field is cleared separately.
        onlySearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The many-tabs bar is bound as a field only and gets no click listener.
        target.llVideoManyTabs = Utils.findRequiredViewAsType(source, R.id.ll_video_many_tabs, "field 'llVideoManyTabs'", LinearLayout.class);
        // ll_search has no field in the fragment; only this binding keeps it, so that unbind can
        // detach its listener.
        searchView = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tlIndicatorChannel = null;
        target.moretabViewPager = null;
        target.tvVideoTitle = null;
        target.llVideoOnlySearch = null;
        target.llVideoManyTabs = null;

        // Removing the listeners drops the views' references to target through the anonymous
        // classes.
        onlySearchView.setOnClickListener(null);
        onlySearchView = null;
        searchView.setOnClickListener(null);
        searchView = null;

        this.target = null;
    }
}
