package com.ralnoro.nhd.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoro.nhd.R;

public class ImageLoader {

    /**
     * 加载图片
     * 在默认Options
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        // Every call builds a new options object with default_image, so calls share no state.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_image);

        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载 占位符图片
     * @param context 内容
     * @param imageUrl 图片路径也可以是 网络路径
     * @param imageView 显示图片容器
     * @param placeholderDrawable 占位符图片R.drawable.*，为 -1 时不设置
     */
    public static void loadImageWithPlaceholder(Context context, String imageUrl, ImageView imageView, int placeholderDrawable) {
        // With -1, no options object is built at all, so this path does not get default_image
        // either.
        if (placeholderDrawable == -1){
            Glide.with(context).load(imageUrl).into(imageView);
        }else {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholderDrawable);

            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        }
    }

    /**
     * 加载图片
     * 在默认Options
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadCenterCropImage(Context context, String imageUrl, ImageView imageView) {
        // This is the same as loadImage, with two more option calls applied before loading.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_image)
                .centerCrop()
                .circleCrop();
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * Default配置
     * @return 默认 RequestOptions
     */
    public static RequestOptions defaultRequestOptions() {
        // This uses the same drawable as loadImage.
        return buildRequestOptions(R.drawable.default_image);
    }

    /**
     * The one drawable id is passed to both placeholder and error, so a separate value cannot be given for
     * each.
     */
    public static RequestOptions buildRequestOptions(int placeholderAndFallback) {
        return new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .placeholder(placeholderAndFallback)
                .error(placeholderAndFallback)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
