package com.ralnoro.nhd.helper;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.os.Environment;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.widget.CustomBridgeWebView;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page's calls into the app through the JS bridge: links routed by UrlRouter, contacts,
 * the gallery pick (uploaded by CustomWebviewActivity.onActivityResult) and saving an image.
 * Like WebViewBridge, the view is static and replaced on each getInstance.
 */
public class JsShareBridge {

    private static CustomBridgeWebView webView = null;
    private static JsShareBridge instance = null;

    public static JsShareBridge getInstance(CustomBridgeWebView view) {
        if (instance == null) {
            instance = new JsShareBridge();
        }
        webView = view;
        return instance;
    }

    public void registerHandlers(final Activity activity) {
        webView.registerHandler("route", (data, function) -> UrlRouter.route(activity, data));
        webView.registerHandler("getContacts", (data, function) -> activity.runOnUiThread(LoadContactsRunnable.of(this, activity, function)));
        webView.registerHandler("selectImage", (data, function) -> new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(GalleryPermissionConsumer.of(this, activity, PictureConfig.CHOOSE_REQUEST)));
        webView.registerHandler("saveImage", (data, function) -> new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(SavePermissionConsumer.of(this, activity, data)));
    }

    public void loadContacts(Activity activity, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        new RxPermissions(activity)
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(ContactsPermissionConsumer.of(this, activity, callback));
    }

    void onContactsPermissionResult(final Activity activity, final com.github.lzyzsd.jsbridge.CallBackFunction callback, Boolean granted) {
        if (!granted) {
            return;
        }
        LoadingDialog.show();
        new Thread(() -> activity.runOnUiThread(ContactsLoadedRunnable.of(this, readContacts(activity), callback))).start();
    }

    private String readContacts(Activity activity) {
        List<Map<String, String>> contacts = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Map<String, String> contact = new HashMap<>();
                contact.put("name", cursor.getString(0));
                contact.put("phone", cursor.getString(1));
                contacts.add(contact);
            }
            cursor.close();
        }
        return JsonUtils.toJson(contacts);
    }

    void notifyContactsLoaded(final Object contacts, final com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        ApiClient.getInstance().syncContacts((String) contacts, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialog.stop();
                callback.onCallBack((String) contacts);
            }

            @Override
            public void onError(ApiException e) {
                LoadingDialog.stop();
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
            }
        });
    }

    public void openGalleryIfGranted(Activity activity, int requestCode, Boolean granted) {
        if (granted) {
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .forResult(requestCode);
        }
    }

    void onSavePermissionResult(final Activity activity, final String imageUrl, Boolean granted) {
        if (!granted) {
            return;
        }
        LoadingDialog.show();
        new Thread(() -> {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    System.currentTimeMillis() + ".jpg");
            boolean saved = false;
            try (InputStream in = new URL(imageUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                saved = true;
            } catch (Exception e) {
                file.delete();
            }
            if (saved) {
                new MediaScanner(activity).scanFiles(new String[]{file.getPath()}, new String[]{"image/jpeg"});
            }
            activity.runOnUiThread(ReleaseRunnable.get());
            ToastUtils.showLong(saved ? "保存成功" : "保存失败");
        }).start();
    }
}
