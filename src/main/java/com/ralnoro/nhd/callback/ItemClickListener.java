package com.ralnoro.nhd.callback;

import android.view.View;

/**
 * Item click listener callback
 */
public interface ItemClickListener {

    /**
     * Called when an item is clicked
     * @param position Clicked position
     * @param item Clicked item view
     */
    void onItemClick(int position, View item);
}
