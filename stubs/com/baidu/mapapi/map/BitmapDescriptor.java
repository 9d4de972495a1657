// Stand-in for the Baidu map SDK's BitmapDescriptor (library not served): keeps its own ARGB_8888 copy
// of the image, since callers recycle the bitmap they pass in.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
