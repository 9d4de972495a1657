// Stand-in for GDT (Tencent ads) NativeExpressADView (library not served): an empty view; the
// stand-in NativeExpressAD never hands one out.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }
}
