// Stand-in for FlycoTabLayout's SegmentTabLayout (library not served): equal-width text tabs; a
// click selects (or reselects) a tab and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    /**
     * Empty titles give no tabs here, while FlycoTabLayout throws IllegalStateException.
     */
    public void setTabData(String[] titles) {
        mTabsContainer.removeAllViews();
        for (String title : titles) {
            addTab(title);
        }
        updateTabSelection();
    }
}
