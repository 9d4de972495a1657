// Stand-in for Umeng share's DialogUtils (library not served): shows and dismisses a dialog, ignoring null.
package com.umeng.socialize.utils;

import android.app.Dialog;

public class DialogUtils {
    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
