/*
 * Draws banner items that are LoopPic objects: it stretches the ImageView to fit and loads the
 * item's img through ImageLoader.loadImage. A path of any other type leaves the view unchanged.
 */
package com.ralnoro.nhd.helper;

import android.content.Context;
import android.widget.ImageView;

import com.ralnoro.nhd.data.bean.LoopPic;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        if (path instanceof LoopPic) {
            final LoopPic loopPic = (LoopPic) path;

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
           ImageLoader.loadImage(context,loopPic.img,imageView);
        }
    }

}
