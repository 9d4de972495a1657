// Stand-in for youth Banner 1.x's ImageLoader (library not served, obfuscated name): shows one of
// the banner's images in the ImageView the banner gives it.
package com.youth.banner.b;

import android.content.Context;
import android.widget.ImageView;

public abstract class a_2 {
    public abstract void a(Context context, Object path, ImageView imageView);
}
