/*
 * Extends the base web-view binding. The super constructor binds the inherited views, then this
 * class binds the tab strip and routes the confirm button's clicks to viewClick. unbind runs the
 * base unbind first, then releases this class's field and listener.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.ralnoro.nhd.R;

public class SettingFontSizeActivity_ViewBinding<T extends SettingFontSizeActivity> extends BaseWebviewActivity_ViewBinding<T> {

    private View sureView;

    @UiThread
    public SettingFontSizeActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tlChangeFont = Utils.findRequiredViewAsType(source, R.id.tl_change_font, "field 'tlChangeFont'", SegmentTabLayout.class);

        sureView = Utils.findRequiredView(source, R.id.tv_sure, "method 'viewClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps saves once.
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick();
            }
        });

    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() runs; that local is then used to clear
        // tlChangeFont.
        SettingFontSizeActivity target = this.target;
        super.unbind();

        target.tlChangeFont = null;

        sureView.setOnClickListener(null);
        sureView = null;
    }
}
