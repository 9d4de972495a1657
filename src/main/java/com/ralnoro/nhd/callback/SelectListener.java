package com.ralnoro.nhd.callback;

/**
 * Selection listener callback
 */
public interface SelectListener {

    /**
     * Called when item is selected
     * @param selected Selected value
     */
    void onSelect(String selected);
}
