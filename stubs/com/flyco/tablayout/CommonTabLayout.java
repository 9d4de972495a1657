// Stand-in for FlycoTabLayout's CommonTabLayout (library not served): equal-width tabs built from
// CustomTabEntity titles and icons; a click selects (or reselects) a tab and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    /**
     * An empty list gives no tabs here, while FlycoTabLayout throws IllegalStateException.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        mTabsContainer.removeAllViews();
        for (CustomTabEntity entity : mTabEntities) {
            addTab(entity.getTabTitle());
        }
        updateTabSelection();
    }

    @Override
    protected void updateTabSelection() {
        super.updateTabSelection();
        for (int i = 0; i < mTabEntities.size(); i++) {
            CustomTabEntity entity = mTabEntities.get(i);
            ((TextView) mTabsContainer.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0,
                    i == mCurrentTab ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        }
    }
}
