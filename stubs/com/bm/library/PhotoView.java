// Stand-in for bm-x PhotoView (library not served): the zoomable ImageView is a plain ImageView
// here; enable() turns zoom on as a setting, no gestures are handled.
package com.bm.library;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private boolean zoomEnabled;

    public PhotoView(Context context) {
        super(context);
    }

    public void enable() {
        zoomEnabled = true;
    }
}
