/*
 * Hosts a web page whose url arrives in the WEBVIEW_URL extra, reloads it on refresh, and uploads
 * images picked with PictureSelector before handing their server urls to the page's script. A
 * picker result fills selectedPaths through collectPaths, and a message with index 0 then starts a
 * chain on handler. Each message uploads the file at its index, and every outcome of that upload
 * posts the next index. When the index passes the last path, the collected urls go to the page as
 * one JSON array through WebViewBridge, and the loading dialog shown at the picker result is
 * closed. Both lists are shared by the chain and are cleared only when a new picker result
 * arrives.
 */
package com.ralnoro.nhd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.PageRefreshListener;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.helper.WebViewBridge;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Class: CustomWebviewActivity
 * Description:定制Webview
 */

public class CustomWebviewActivity extends BaseWebviewActivity implements PageRefreshListener {
    private String mUrl = "";

    /**
     * Local file paths of the current batch, in picker order; the index in each handler message
     * points into this list.
     */
    List<String> selectedPaths = new ArrayList<>();
    /**
     * Only uploads that returned a non-empty url are appended, so the urls keep the order of
     * selectedPaths but the list can be shorter.
     */
    List<String> uploadedUrls = new ArrayList<>(); //上传到服务器的图片的路径
    /**
     * A message with what 1 carries in arg1 the index of the next path to upload. Example with
     * three paths where the second upload fails: messages 0, 1, 2 and 3 arrive, and at 3 the two
     * urls of the first and third files are sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (msg.arg1 < selectedPaths.size()) {
                    uploadFile(msg.arg1, selectedPaths.get(msg.arg1));
                }else{ //图片上传结束，调用js
                    // When no upload produced a url the page gets no call, but the dialog is still
                    // closed below.
                    if (uploadedUrls != null && uploadedUrls.size() > 0) {
                        String jsonArr = JsonUtils.toJson(uploadedUrls);
                        WebViewBridge.getInstance(Web).selectImage(CustomWebviewActivity.this,jsonArr);
                    }
                    LoadingDialog.stop();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        super.initView();
        readWebArguments();
        loadContent();
    }

    private void readWebArguments() {
        try {
            // A missing extras bundle throws here and lands in the catch; a bundle without the key
            // leaves the url empty.
            mUrl = getIntent().getExtras().getString("WEBVIEW_URL", "");
        } catch (Exception e) {
            ToastUtils.showLong("缺少参数");
            ActivityNavigator.finishWithAnim(this);
        }
        // Debug builds allow an empty url so that loadContent can open the bundled test page.
        // finishWithAnim does not return early, so initView still calls loadContent afterwards.
        if (TextUtils.isEmpty(mUrl) && !AppState.DEBUG) {
            ToastUtils.showLong("缺少参数");
            ActivityNavigator.finishWithAnim(this);
        }
    }

    private void loadContent() {
        setRefreshListener(this);
        swipeLayout.setRefreshing(true);
        // There are three cases: a debug build without a url opens the asset test page, any
        // non-empty url is loaded as given, and otherwise the refresh view replaces the web view
        // after 500 ms.
        if (AppState.DEBUG && TextUtils.isEmpty(mUrl)) {
            //如果调试情况下，没有传递链接，默认跳转H5的本地测试页面
            Web.loadUrl("file:///android_asset/testdemo.html");
        } else if (!TextUtils.isEmpty(mUrl)) {
            Web.loadUrl(mUrl);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshContent.setVisibility(View.VISIBLE);
                    Web.setVisibility(View.GONE);
                }
            }, 500);
        }
    }

    @Override
    public void onDismiss() {
        reloadPage();

    }

    @Override
    public void onShow() {
        reloadPage();
    }

    @Override
    public void onFinished() {
    }

    /**
     * Reloads whatever url the web view currently shows; called on a pull to refresh (onShow) and
     * on a tap on the refresh view (onDismiss).
     */
    private void reloadPage() {
        if (Web != null) {
            swipeLayout.setRefreshing(true);
            // Reloads the page the view shows now rather than mUrl, so after navigation inside the
            // page the current page is the one refreshed.
            Web.loadUrl(Web.getUrl());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, is ignored and no dialog is shown.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://多图PictureSelector 回调结果
                    LoadingDialog.show();
                    // Both lists are cleared before the new batch so that paths or urls from an
                    // earlier selection are not sent again.
                    selectedPaths.clear();
                    uploadedUrls.clear();
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    onMediaSelected(result);
                    break;
            }
        }
    }

    private void onMediaSelected(List<LocalMedia> result) {
        collectPaths(result);

        // arg1 0 starts the chain at the first path; if collectPaths added nothing, the handler
        // goes straight to its end branch and closes the dialog.
        handler.obtainMessage(1, 0, 0).sendToTarget();
    }

    /**
     * If the file does not exist, it is skipped like a failed upload: the chain moves on to the
     * next index without recording a url.
     */
    private void uploadFile(int index, String path) {
        File file = new File(path);
        // Every branch posts index + 1 exactly once, which moves the chain on one file at a time.
        if (file != null && file.exists()) {
            ApiClient.getInstance().uploadAvatar(file,2, new SimpleCallBack() {
                @Override
                public void onSuccess(Object o) {
                    // The response object is cast to ResultData; a null result or an empty url
                    // records nothing but still advances the chain.
                    handleUploadResult((ResultData) o);
                }

                @Override
                public void onError(ApiException error) {
                    handler.obtainMessage(1, index + 1, index + 1).sendToTarget();
                }

                public void handleUploadResult(ResultData resultData) {
                    if (resultData != null && !TextUtils.isEmpty(resultData.url)) {
                        uploadedUrls.add(resultData.url);
                    }
                    handler.obtainMessage(1, index + 1, index + 1).sendToTarget();
                }
            });
        } else {
            handler.obtainMessage(1, index + 1, index + 1).sendToTarget();
        }
    }

    /**
     * Appends to selectedPaths without clearing it, so the caller clears the list first. A null
     * list adds nothing and returns null, and onMediaSelected does not use the return value.
     */
    private List<String> collectPaths(List<LocalMedia> list) {
        if(list == null){
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            LocalMedia media = list.get(i);
            String path;
            // The last edited form wins. A compressed file is preferred whether or not it was also
            // cut, a cut file is used only when it was not compressed, and the original path is
            // used otherwise.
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
            selectedPaths.add(path);
        }
        return selectedPaths;
    }

}
