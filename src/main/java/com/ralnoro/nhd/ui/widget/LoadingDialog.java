/*
 * Shows a loading dialog over the activity that ActivityStack reports as topmost, and closes it
 * again. Each show builds a new Dialog and stores it in the static mDialog, so stop dismisses only
 * the most recent one.
 */
package com.ralnoro.nhd.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.ActivityStack;

public class LoadingDialog {
    private static Dialog mDialog;

    @SuppressLint("NewApi")
    private static Dialog createDialog(Context context) {
        Dialog loadingDialog = new Dialog(context, R.style.Dialog);
        loadingDialog.setContentView(R.layout.loading_view);
        loadingDialog.setOnCancelListener(null);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The first press of the back key (repeat count 0) dismisses the dialog and is consumed;
        // every other key event returns false and falls through to the dialog's default handling.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    Dialog exitingDialog = (Dialog) dialog;
                    if (exitingDialog != null && exitingDialog.isShowing()) {
                        dialog.dismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        mDialog = loadingDialog;
        return mDialog;
    }

    public static void show() {
        Dialog dialog = createDialog(ActivityStack.getInstance().getTopActivity());
        dialog.show();
    }

    /**
     * Does nothing if show was never called.
     */
    public static void stop() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
