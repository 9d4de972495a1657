// Stand-in for the Baidu map SDK's obfuscated asset helper (library not served): g() decodes an image
// from the app's assets.
package com.baidu.platform.comapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    public static Bitmap g(String assetName, Context context) throws IOException {
        try (InputStream in = context.getAssets().open(assetName)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
