// Stand-in for youth Banner 1.x's ImageLoader (library not served): shows one of
// the banner's images in the ImageView the banner gives it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
