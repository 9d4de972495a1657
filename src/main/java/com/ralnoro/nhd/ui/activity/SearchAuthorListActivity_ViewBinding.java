/*
 * Assigns the activity's recyclerView and swipeRefreshLayout fields from the inflated layout when
 * constructed, and nulls them again in unbind. unbind also nulls target, so a second call throws
 * instead of running twice.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoro.nhd.R;

public class SearchAuthorListActivity_ViewBinding<T extends SearchAuthorListActivity> implements Unbinder {

    protected T target;

    @UiThread
    public SearchAuthorListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and
        // names the field in its message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        this.target = null;
    }
}
