/*
 * Connects the settings layout to SettingsActivity. It assigns the switch field and gives each of
 * the nine rows a debouncing click listener. Every listener forwards the tapped view to the single
 * onViewClicked, which branches on the view id. The row views are kept in fields so unbind can
 * detach their listeners. unbind then nulls target, and any later call throws
 * IllegalStateException.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.widget.SwitchButton;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {

    protected T target;

    private View changePwdView;
    private View editInfoView;
    private View fontSizeView;
    private View cleanCacheView;
    private View markView;
    private View adviceView;
    private View paperView;
    private View aboutView;
    private View quitView;

    /**
     * Marked to run on the UI thread, since it reads and changes views.
     */
    @UiThread
    public SettingsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // initView reads this field to restore the saved switch state.
        target.sbTribute = Utils.findRequiredViewAsType(source, R.id.sb_tribute, "field 'sbTribute'", SwitchButton.class);

        // The message string names the method this view serves and is reported if the id is
        // missing from the layout.
        changePwdView = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClicked'");
        // The debouncing wrapper ignores a second tap that arrives too quickly, so a double tap
        // cannot open the same screen twice.
        changePwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        editInfoView = Utils.findRequiredView(source, R.id.ll_edit_info, "method 'onViewClicked'");
        editInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        fontSizeView = Utils.findRequiredView(source, R.id.ll_font_size, "method 'onViewClicked'");
        fontSizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Routed to the branch that only shows a toast.
        cleanCacheView = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'onViewClicked'");
        cleanCacheView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        markView = Utils.findRequiredView(source, R.id.ll_mark, "method 'onViewClicked'");
        markView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        adviceView = Utils.findRequiredView(source, R.id.ll_advice, "method 'onViewClicked'");
        adviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        paperView = Utils.findRequiredView(source, R.id.ll_paper, "method 'onViewClicked'");
        paperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        aboutView = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Leads to the logout confirmation dialog rather than logging out directly.
        quitView = Utils.findRequiredView(source, R.id.ll_quit, "method 'onViewClicked'");
        quitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sbTribute = null;

        // Each listener is removed before its field is dropped, so the views no longer call into
        // the activity.
        changePwdView.setOnClickListener(null);
        changePwdView = null;

        editInfoView.setOnClickListener(null);
        editInfoView = null;

        fontSizeView.setOnClickListener(null);
        fontSizeView = null;

        cleanCacheView.setOnClickListener(null);
        cleanCacheView = null;

        markView.setOnClickListener(null);
        markView = null;

        adviceView.setOnClickListener(null);
        adviceView = null;

        paperView.setOnClickListener(null);
        paperView = null;

        aboutView.setOnClickListener(null);
        aboutView = null;

        quitView.setOnClickListener(null);
        quitView = null;

        // Nulled last; the null check at the top depends on it.
        this.target = null;
    }
}
