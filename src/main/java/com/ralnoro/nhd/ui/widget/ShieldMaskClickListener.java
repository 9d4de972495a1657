/*
 * Routes a mask click to the ShieldDialog bound by wrap. Its onMaskClick closes the dialog without
 * reporting any reasons.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

final class ShieldMaskClickListener implements View.OnClickListener {
    private final ShieldDialog target;

    private ShieldMaskClickListener(ShieldDialog target) {
        this.target = target;
    }

    private static View.OnClickListener wrapPrivate(ShieldDialog target) {
        return new ShieldMaskClickListener(target);
    }

    public static View.OnClickListener wrap(ShieldDialog target) {
        return new ShieldMaskClickListener(target);
    }

    public void onClick(View view) {
        target.onMaskClick(view);
    }
}
