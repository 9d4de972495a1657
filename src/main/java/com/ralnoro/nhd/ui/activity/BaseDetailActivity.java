package com.ralnoro.nhd.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.widget.ShieldDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * Base of the news and video detail screens: the comment input box, the favourite toggle,
 * posting a comment, the dislike dialog, copy and share.
 */
public abstract class BaseDetailActivity extends BaseTitleBarActivity {

    /**
     * These four views are set by BaseDetailActivity_ViewBinding and set to null on unbind, so
     * they can only be used while the screen is bound.
     */
    EditText etContent;
    View llInputBox;
    ImageView ivCollect;
    TextView tvCommentCount;

    /**
     * A tap on the comment bar opens the input box; subclasses call this first, then handle their
     * own views.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_comment_bar) {
            showInputBox();
        }
    }

    protected void showInputBox() {
        // The box is shown and focused before the keyboard is asked for, so the keyboard opens on
        // the comment field.
        llInputBox.setVisibility(View.VISIBLE);
        etContent.requestFocus();
        KeyboardUtils.showSoftInput(etContent);
    }

    protected void hideInputBox() {
        // The typed text is cleared here, so closing the box throws away any half-written comment.
        KeyboardUtils.hideSoftInput(etContent);
        etContent.setText("");
        llInputBox.setVisibility(View.GONE);
    }

    protected void copyText(String text) {
        // Copy and share both go through AuthorPageActivity's static helpers.
        AuthorPageActivity.copyToClipboard(text);
    }

    protected void shareContent(Activity act, String shareType, String title, String textContent,
                                String imageUrl, String url, DataCallback callback) {
        AuthorPageActivity.shareToPlatform(act, shareType, title, textContent, imageUrl, url, callback);
    }

    /**
     * Adds or removes the favourite: handler message 1 on success, message 0 with the error text
     * in obj otherwise.
     */
    protected void switchFavorite(boolean isFavorite, String id, String pvId, final Handler handler) {
        // Results reach the caller only as handler messages, so the handler decides which thread
        // reacts to them.
        SimpleCallBack<String> callBack = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (CommonUtils.isSuccess(result)) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.obtainMessage(0, CommonUtils.getResultMessage(result)).sendToTarget();
                }
            }

            @Override
            public void onError(ApiException e) {
                handler.obtainMessage(0, CommonUtils.toErrorMessage(e)).sendToTarget();
            }
        };
        // isFavorite is the current state: true cancels the favourite, false adds it.
        if (isFavorite) {
            ApiClient.getInstance().cancelFavorite(id, pvId, callBack);
        } else {
            ApiClient.getInstance().favorite(id, pvId, callBack);
        }
    }

    /**
     * Sends a comment or reply; the callback gets the server's raw answer, or the error text.
     */
    protected void postComment(String contentId, String comment, String pvId, String refCommentId,
                               String refMemberId, String repliedCommentId, final DataCallback callback) {
        // Unlike switchFavorite, success passes the raw result on without CommonUtils.isSuccess,
        // so callers must check it themselves.
        ApiClient.getInstance().addComment(contentId, comment, pvId, refCommentId, refMemberId, repliedCommentId,
                new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onFailure(CommonUtils.toErrorMessage(e));
                    }
                });
    }

    /**
     * The dislike reasons dialog; the chosen reason comes back through the callback.
     */
    protected void showDislikeDialog(Activity activity, String type, DataCallback callback) {
        ShieldDialog.getInstance().show(activity, type, callback);
    }
}
