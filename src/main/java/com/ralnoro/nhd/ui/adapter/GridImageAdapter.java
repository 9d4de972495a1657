/*
 * Shows media picked with the picture selector library in a grid, where each GridImageItem is
 * either a thumbnail tile or the add tile. The type comes from the layouts registered in the
 * constructor. A thumbnail picks its cropped, compressed or original path, then shows either an
 * audio placeholder or a Glide-loaded image, plus a duration badge. The add tile's image and each
 * thumbnail's delete area are child click targets, so the owning screen adds and removes media
 * through the adapter's child-click listener.
 */
package com.ralnoro.nhd.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.ui.adapter.item.GridImageItem;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.util.List;

public class GridImageAdapter extends BaseMultiItemQuickAdapter {


    public GridImageAdapter(List data) {
        super(data);

        // bindItem binds only these two types, so every GridImageItem must report one of them.
        addItemType(GridImageItem.TYPE_IMAGE, R.layout.gv_filter_image);
        addItemType(GridImageItem.TYPE_ADD, R.layout.gv_add_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (GridImageItem) item);
    }

    protected void bindItem(BaseViewHolder helper,GridImageItem item){

        // The switch uses the holder's view type, and any type outside these two cases leaves the
        // view unbound.
        switch (helper.getItemViewType()) {
            case GridImageItem.TYPE_IMAGE:
                bindImage(helper,item.media);
                break;
            case GridImageItem.TYPE_ADD:
                bindAddButton(helper,item.media);
                break;
        }
    }

     private void bindAddButton(BaseViewHolder helper,LocalMedia media) {
         // The add tile shows no data and only forwards taps on iv_add.
         helper.addOnClickListener(R.id.iv_add);
     }

    private void bindImage(BaseViewHolder helper,LocalMedia media) {
        int mimeType = media.getMimeType();
        String path = "";
        // Media that is cropped but not compressed uses the crop path, any compressed media uses
        // the compress path, and all other media uses the original path. For example, cut=true
        // with compressed=true takes getCompressPath().
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Audio has no picture to show, so it gets a fixed drawable, while every other type goes
        // through Glide with the shared default request options.
        if (mimeType == PictureMimeType.ofAudio()) {
            iv_image.setImageResource(R.drawable.audio_placeholder);
        } else {
            Glide.with(mContext).load(path).apply(ImageLoader.defaultRequestOptions()).into(iv_image);
        }
        int pictureType = PictureMimeType.isPictureType(media.getPictureType());
        long duration = media.getDuration();
        TextView tv_duration = helper.getView(R.id.tv_duration);
        // 类型 2 为视频，显示时长
        tv_duration.setVisibility(pictureType == PictureConfig.TYPE_VIDEO
                ? View.VISIBLE : View.GONE);
        // This overrides the visibility set just above, so audio tiles always show their badge
        // with an audio icon. Every other type gets the video icon, even when its badge is hidden.
        if (mimeType == PictureMimeType.ofAudio()) {
            tv_duration.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.picture_audio);
            StringUtils.modifyTextViewDrawable(tv_duration, drawable, 0);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.video_icon);
            StringUtils.modifyTextViewDrawable(tv_duration, drawable, 0);
        }
        // The duration text is rewritten on every bind, so a recycled tile never keeps another
        // item's time.
        tv_duration.setText(DateUtils.timeParse(duration));

        // The delete area is registered on every thumbnail, and the owning screen identifies the
        // tile by the click's adapter position.
        helper.addOnClickListener(R.id.ll_del);
    }
}
