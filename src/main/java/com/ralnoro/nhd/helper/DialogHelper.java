/*
 * Builds and shows the app's custom-layout toasts and MaterialDialog popups. Each dialog method
 * inflates its layout through the builder, finds views by id, fills in the texts and gives every
 * button its own small listener object that holds the callback and the dialog. On a click, that
 * listener calls back into one of the package-private handle or dismiss methods here. Those
 * methods notify the callback only when it is non-null and then dismiss the dialog in every case,
 * so a null callback still closes the dialog.
 */
package com.ralnoro.nhd.helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.ConfirmCallback;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.callback.OperationListener;

/**
 * Dialog 帮助类
 */
public class DialogHelper {
    /**
     * 绑定微信提示
     *
     * @param context
     */
    public static void showBindWechatTip(Context context) {
        // The toast shows a custom layout and does not fill in any text, so it shows whatever the
        // bind-wechat layout contains.
        Toast toast = new Toast(context);
        View bindWechatTipView = View.inflate(context,R.layout.bind_wechat_tip_dialog,null);
        toast.setView(bindWechatTipView);
        // CENTER_VERTICAL puts the toast in the middle of the screen and FILL_HORIZONTAL stretches
        // it across the full width; both offsets are zero.
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 阅读奖励
     *
     * @param context
     * @param title
     * @param rewardGold
     */
    public static void showRewardToast(Context context, String title, String rewardGold) {
        Toast toast = new Toast(context);
        View rewardDialogView = View.inflate(context,R.layout.read_reward_dialog,null);
        toast.setView(rewardDialogView);
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        // When the app is not in the foreground, the toast is built but never shown. Its texts are
        // filled in below either way.
        if (AppUtils.isAppForeground()){
            toast.show();
        }
        // These views belong to the same view object that was given to the toast, so setting their
        // text after show() still changes what is displayed.
        TextView tvTitle = rewardDialogView.findViewById(R.id.tv_title);
        TextView tvRewardCount = rewardDialogView.findViewById(R.id.tv_reward_count);
        // TextUtils.isEmpty is true for both null and "", and in either case the layout's own
        // title text stays.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(rewardGold)){
            // The amount is shown with a plus sign in front; for example, rewardGold "20" appears
            // as "+20".
            tvRewardCount.setText("+"+rewardGold);
        }
    }

    /**
     * 已经注册
     *
     * @param context
     * @param callback
     */
    public static void showAlreadyRegisteredDialog(Context context, final ConfirmCallback callback) {
        // show() builds and shows the dialog, and getCustomView() below relies on customView() having been set
        // on this builder.
        MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.already_register_dialog, false).show();
        View customView = dialog.getCustomView();
        LinearLayout llCancel = customView.findViewById(R.id.ll_cancel);
        LinearLayout llSure = customView.findViewById(R.id.ll_sure);
        TextView tvSure = customView.findViewById(R.id.tv_sure);
        // Only the confirm label is replaced, with the log-in text. The cancel label keeps its
        // layout text.
        tvSure.setText("立即登录");
        // Cancel goes to handleRegisterCancel and confirm goes to handleRegisterSure; each of them
        // dismisses this same dialog.
        llCancel.setOnClickListener(CancelClickListener.create(callback,dialog));
        llSure.setOnClickListener(RegisterSureClickListener.create(callback,dialog));
    }

    /*点击已经注册取消*/
    static void handleRegisterCancel(ConfirmCallback callback, MaterialDialog dialog, View view) {
        // This runs from CancelClickListener. The callback hears onCancel before the dialog
        // closes.
        if (callback != null) {
            callback.onCancel();
        }
        dialog.dismiss();
    }

    /*点击已经注册确定*/
    static void handleRegisterSure(ConfirmCallback callback, MaterialDialog dialog, View view) {
        // This is the confirm side of the already-registered dialog. onConfirm is called before
        // the dialog is dismissed.
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * 显示操作提示
     *
     * @param context
     * @param newsType 为 1 时显示点赞
     */
    public static void showOperationDialog(Context context, int newsType, OperationListener operationListener) {
        MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.operation_dialog, false).show();
        View customView = dialog.getCustomView();
        TextView tvReply = customView.findViewById(R.id.tv_reply);
        TextView tvLine = customView.findViewById(R.id.tv_line);
        TextView tvPraise = customView.findViewById(R.id.tv_praise);
        TextView tvComplain = customView.findViewById(R.id.tv_complain);
        // Only newsType 1 shows the praise option and its divider. Any other value, such as 0 or
        // 2, sets both to GONE, so they take up no space and the praise view cannot be clicked,
        // even though a listener is still attached to it.
        if (newsType == 1){
            tvLine.setVisibility(View.VISIBLE);
            tvPraise.setVisibility(View.VISIBLE);
        }else{
            tvLine.setVisibility(View.GONE);
            tvPraise.setVisibility(View.GONE);
        }
        // The three options share one OperationListener. Each one maps to its own method on it and
        // then closes the dialog.
        tvReply.setOnClickListener(ReplyClickListener.create(operationListener,dialog));
        tvPraise.setOnClickListener(PraiseClickListener.create(operationListener,dialog));
        tvComplain.setOnClickListener(ComplainClickListener.create(operationListener,dialog));
    }

    /*回复*/
    static void handleReplyClick(OperationListener operationListener, MaterialDialog dialog, View view) {
        // Reply path: the listener's onReply is called if the listener is present, then the dialog
        // closes.
        if (operationListener != null) {
            operationListener.onReply();
        }
        dialog.dismiss();
    }

    /*点赞*/
    static void handlePraiseClick(OperationListener operationListener, MaterialDialog dialog, View view) {
        // Praise path: this can only be reached when newsType was 1, because otherwise the praise
        // view is hidden.
        if (operationListener != null) {
            operationListener.onPraise();
        }
        dialog.dismiss();
    }

    /*投诉*/
    static void handleComplainClick(OperationListener operationListener, MaterialDialog dialog, View view) {
        // Complain path: the listener is null-checked in the same way, and the dialog is dismissed
        // afterwards.
        if (operationListener != null) {
            operationListener.onComplain();
        }
        dialog.dismiss();
    }

    /**
     * 知道了 Dialog
     *
     * @param content
     * @param context
     */
    public static void showKnowsDialog(String content, Context context,String title) {
        // This dialog has one button and no callback. Note the parameter order: content comes
        // first, then context, then title.
        MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.knows_dialog, false).show();
        View customView = dialog.getCustomView();
        LinearLayout llSure = customView.findViewById(R.id.ll_sure);
        TextView tvContent = customView.findViewById(R.id.tv_content);
        TextView tvKnowsDialogTitle = customView.findViewById(R.id.tv_knows_dialog_title);
        // content and title go straight into setText with no empty check, so the layout's own
        // text is always replaced.
        tvContent.setText(content);
        tvKnowsDialogTitle.setText(title);
        // The only button just closes the dialog, through dismissKnowsDialog.
        llSure.setOnClickListener(KnowsDismissClickListener.create(dialog));
    }

    /*知道了*/
    static void dismissKnowsDialog(MaterialDialog dialog, View view) {
        // This is reached from KnowsDismissClickListener. It only closes the dialog; the view
        // argument plays no part.
        dialog.dismiss();
    }

    /**
     * 推送消息
     *
     * @param context
     * @param title
     * @param content
     */
    public static void showPushNewsDialog(Context context, String title, String content, final DataCallback callback){
        // Both buttons report through the same DataCallback.onSuccess, and the string tells the
        // caller which button was pressed.
        MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.push_news_dialog, false).show();
        View customView = dialog.getCustomView();
        LinearLayout llCancel = customView.findViewById(R.id.ll_cancel);
        LinearLayout llSure = customView.findViewById(R.id.ll_sure);
        TextView tvCancel = customView.findViewById(R.id.tv_cancel);
        TextView tvSure = customView.findViewById(R.id.tv_sure);
        TextView tvTitle = customView.findViewById(R.id.tv_title);
        TextView tvContent = customView.findViewById(R.id.tv_content);
        tvCancel.setText("取消");
        tvSure.setText("查看详情");
        // Only the detail button is recoloured blue; the cancel text keeps its layout colour.
        tvSure.setTextColor(ContextCompat.getColor(context,R.color.blue_008CEC));
        tvTitle.setText(title);
        tvContent.setText(content);
        // Cancel sends "close" and detail sends "click" to the same callback.
        llCancel.setOnClickListener(PushCloseClickListener.create(callback,dialog));
        llSure.setOnClickListener(PushDetailClickListener.create(callback,dialog));
    }

    /*推送 -- 取消*/
    static void handlePushCloseClick(DataCallback callback, MaterialDialog dialog, View view) {
         // The value "close" is delivered before the dismissal, and the dialog still closes when
         // callback is null.
         if (callback != null){
               callback.onSuccess("close");
         }
        dialog.dismiss();
    }

    /*推送 -- 查看详情*/
    static void handlePushDetailClick(DataCallback callback, MaterialDialog dialog, View view) {
        // The value "click" tells the caller to open the pushed item; this dialog opens nothing by
        // itself.
        if (callback != null){
            callback.onSuccess("click");
        }
        dialog.dismiss();
    }

    /**
     * 推送 新闻 -- 忽略  查看
     * @param newsId
     * @param newsType
     * @param title
     * @param content
     * @param context
     */
    public static void showPushNewsIgnoreDialog(final String newsId, final String newsType, String title, String content, Context context){
        // This uses the same layout as showPushNewsDialog, but it has no callback. Ignore only
        // dismisses, and the detail button navigates on its own using newsId and newsType.
        MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.push_news_dialog, false).show();
        View customView = dialog.getCustomView();
        LinearLayout llCancel = customView.findViewById(R.id.ll_cancel);
        LinearLayout llSure = customView.findViewById(R.id.ll_sure);
        TextView tvCancel = customView.findViewById(R.id.tv_cancel);
        TextView tvSure = customView.findViewById(R.id.tv_sure);
        TextView tvTitle = customView.findViewById(R.id.tv_title);
        TextView tvContent = customView.findViewById(R.id.tv_content);
        tvCancel.setText("忽略");
        tvSure.setText("查看详情");
        tvSure.setTextColor(ContextCompat.getColor(context,R.color.blue_008CEC));
        tvTitle.setText(title);
        tvContent.setText(content);
        llCancel.setOnClickListener(IgnoreDismissClickListener.create(dialog));
        // The id and type are fixed into the listener now and read when the button is clicked.
        llSure.setOnClickListener(OpenDetailClickListener.create(newsId,newsType,dialog));
    }

    /*推送 新闻 -- 忽略*/
    static void dismissPushDialog(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    /*推送 新闻 -- 跳转*/
    static void handleOpenDetailClick(String newsId, String newsType, MaterialDialog dialog, View view) {
        // A null or empty newsId skips navigation but still dismisses the dialog.
        if (!TextUtils.isEmpty(newsId)){
            //跳转新闻，视频
            if (!TextUtils.isEmpty(newsType) && newsType.equalsIgnoreCase("3")){
                ActivityRouter.openVideoById(newsId);
            }else{
                ActivityRouter.openNewsById(newsId);
            }
        }
        dialog.dismiss();
    }

    /**
     * 修改微信
     * @param context
     * @param wechat
     * @param callback
     */
    public static void showChangeWechatSureDialog(Context context, String wechat,final DataCallback callback){
        MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.change_wechat_sure_dialog, false).show();
        View customView = dialog.getCustomView();
        LinearLayout llCancel = customView.findViewById(R.id.ll_cancel);
        LinearLayout llSure = customView.findViewById(R.id.ll_sure);
        TextView tvCancel = customView.findViewById(R.id.tv_cancel);
        TextView tvSure = customView.findViewById(R.id.tv_sure);
        TextView tvWechatName = customView.findViewById(R.id.tv_wechat_name);
        tvWechatName.setText(wechat);
        // Cancel only closes the dialog, and the callback hears nothing in that case.
        llCancel.setOnClickListener(DismissClickListener.create(dialog));
        llSure.setOnClickListener(ChangeWechatSureClickListener.create(callback,dialog));
    }

    /**
     * This is the shared close-only handler used by DismissClickListener.
     */
    static void dismissDialog(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * On confirm, the callback receives "ok" before the dialog is dismissed.
     */
    static void handleChangeWechatSureClick(DataCallback callback, MaterialDialog dialog, View view) {
        if (callback != null){
            callback.onSuccess("ok");
        }

        dialog.dismiss();
    }

    /**
     * 常用提示消息
     *
     * @param context
     * @param content
     * @param callback
     */
    public static void showNormalOkCancelDialog(Context context, String content, ConfirmCallback callback) {
        // Unlike the already-registered dialog, this one replaces both button labels and colours
        // the confirm text blue.
        MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.normal_ok_cancel_dialog, false).show();
        View customView = dialog.getCustomView();
        LinearLayout llCancel = customView.findViewById(R.id.ll_cancel);
        LinearLayout llSure = customView.findViewById(R.id.ll_sure);
        TextView tvCancel = customView.findViewById(R.id.tv_cancel);
        TextView tvSure = customView.findViewById(R.id.tv_sure);
        TextView tvContent = customView.findViewById(R.id.tv_content);
        tvCancel.setText("取消");
        tvSure.setText("确定");
        tvSure.setTextColor(ContextCompat.getColor(context,R.color.blue_008CEC));
        tvContent.setText(content);
        // Cancel and confirm map to ConfirmCallback's onCancel and onConfirm, in the same way as
        // the already-registered dialog.
        llCancel.setOnClickListener(NormalCancelClickListener.create(callback,dialog));
        llSure.setOnClickListener(NormalSureClickListener.create(callback,dialog));
    }

    /**
     * The callback is optional; the dialog closes even without one.
     */
    static void handleNormalCancelClick(ConfirmCallback callback, MaterialDialog dialog, View view) {
        if (callback != null){
            callback.onCancel();
        }
        dialog.dismiss();
    }

    /**
     * onConfirm runs first and the dismissal follows, so the callback runs while the dialog is
     * still showing.
     */
    static void handleNormalSureClick(ConfirmCallback callback, MaterialDialog dialog, View view) {
        if (callback != null){
            callback.onConfirm();
        }
        dialog.dismiss();
    }
}
