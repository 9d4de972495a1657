/*
 * Looks up recyclerView and swipeRefreshLayout in the inflated view and stores them in the
 * fragment's fields; unbind sets them back to null and drops the fragment.
 */
package com.ralnoro.nhd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoro.nhd.R;

public class AuthorNewsListFragment_ViewBinding<T extends AuthorNewsListFragment> implements Unbinder {

    protected T target;

    @UiThread
    public AuthorNewsListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, so each bind must be matched by exactly one unbind.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        // Dropping target keeps the binding from holding on to the fragment.
        this.target = null;
    }

}
