/*
 * Routes a click on the confirm text to the ShieldDialog bound by wrap. Its onConfirmClick reports
 * the checked reason codes and closes the dialog.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

final class ShieldConfirmClickListener implements View.OnClickListener {
    private final ShieldDialog target;

    private ShieldConfirmClickListener(ShieldDialog target) {
        this.target = target;
    }

    private static View.OnClickListener wrapPrivate(ShieldDialog target) {
        return new ShieldConfirmClickListener(target);
    }

    public static View.OnClickListener wrap(ShieldDialog target) {
        return new ShieldConfirmClickListener(target);
    }

    public void onClick(View view) {
        target.onConfirmClick(view);
    }
}
