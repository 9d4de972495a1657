// Stand-in for a PhotoView-like zoomable ImageView (library not served, obfuscated name): a plain
// ImageView; enable() turns zoom on as a setting, no gestures are handled.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

public class d_2 extends ImageView {

    private boolean zoomEnabled;

    public d_2(Context context) {
        super(context);
    }

    public void enable() {
        zoomEnabled = true;
    }
}
