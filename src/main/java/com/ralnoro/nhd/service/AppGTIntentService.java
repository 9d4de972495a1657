/*
 * Receives the push SDK's callbacks and mostly logs them. A pass-through payload is turned into a
 * string and handed to NoticeHandler. A new client id goes through postClientId and is posted as
 * event 102 by EventPoster. Command results are dispatched by action code to one of four handlers.
 * Each handler casts the message to its concrete type, maps the numeric result code to a string
 * resource and logs the resolved text. No state is kept between callbacks.
 */
package com.ralnoro.nhd.service;

import android.content.Context;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.NoticeHandler;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushConsts;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

public class AppGTIntentService extends GTIntentService {

    private static final String TAG = "GetuiSdkDemo";

    /**
     * 接收服务进程的pid
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.d("onReceiveServicePid -> " + pid);
    }

    /**
     * 透传消息的处理
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A null payload skips both logging and NoticeHandler, so an empty push does nothing.
        byte[] payload = msg.getPayload();

        if (payload != null) {
            // Decodes with the platform default charset, because no charset is given.
            String data = new String(payload);
            LogUtils.d("receiver payload = " + data);
            NoticeHandler.handleNotice(data);
        }
    }

    /**
     * 接收cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.d("onReceiveClientId -> " + "clientid = " + clientid);
        // Action 1 is the only value for which postClientId posts anything.
        postClientId(clientid, 1);
    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.d("onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.d("onReceiveCommandResult -> " + cmdMessage);

        // Actions other than the four below are only logged.
        int action = cmdMessage.getAction();

        if (action == PushConsts.SET_TAG_RESULT) {
            // The cast depends on the SDK sending a SetTagCmdMessage for this action; a mismatched
            // type would throw ClassCastException.
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == PushConsts.BIND_ALIAS_RESULT) {
            handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if (action == PushConsts.UNBIND_ALIAS_RESULT) {
            handleUnbindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        } else if (action == PushConsts.THIRDPART_FEEDBACK) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    /**
     * Parses the result code as an integer and picks the matching string resource. Codes not
     * listed keep the unknown-exception default: for example, "20003" gives add_tag_error_repeat,
     * while "20005" falls to default. A null or non-numeric code makes Integer.valueOf throw
     * NumberFormatException before anything is logged.
     */
    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        int text = R.string.add_tag_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.add_tag_success;
                break;

            case 20001:
                text = R.string.add_tag_error_count;
                break;

            case 20002:
                text = R.string.add_tag_error_frequency;
                break;

            case 20003:
                text = R.string.add_tag_error_repeat;
                break;

            case 20004:
                text = R.string.add_tag_error_unbind;
                break;

            case 20006:
                text = R.string.add_tag_error_null;
                break;

            case 20008:
                text = R.string.add_tag_error_not_online;
                break;

            case 20009:
                text = R.string.add_tag_error_black_list;
                break;

            case 20010:
                text = R.string.add_tag_error_exceed;
                break;

            default:
                break;
        }

        // getResources resolves the chosen id in the service's own context, so the logged text
        // follows the device locale.
        LogUtils.d("settag result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * Follows the same scheme as handleSetTagResult, with 300xx codes. For example, "30004" is not
     * listed, so it keeps bind_alias_unknown_exception. A non-numeric code throws before the log
     * line.
     */
    private void handleBindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();

        int text = R.string.bind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.bind_alias_success;
                break;

            case 30001:
                text = R.string.bind_alias_error_frequency;
                break;

            case 30002:
                text = R.string.bind_alias_error_param_error;
                break;

            case 30003:
                text = R.string.bind_alias_error_request_filter;
                break;

            case 30005:
                text = R.string.bind_alias_error_cid_lost;
                break;

            case 30006:
                text = R.string.bind_alias_error_connect_lost;
                break;

            case 30007:
                text = R.string.bind_alias_error_alias_invalid;
                break;

            case 30008:
                text = R.string.bind_alias_error_sn_invalid;
                break;

            default:
                break;
        }

        LogUtils.d("bindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * Uses the same code table as alias binding, mapped to the unbind strings; unlisted codes keep
     * unbind_alias_unknown_exception.
     */
    private void handleUnbindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();

        int text = R.string.unbind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.unbind_alias_success;
                break;

            case 30001:
                text = R.string.unbind_alias_error_frequency;
                break;

            case 30002:
                text = R.string.unbind_alias_error_param_error;
                break;

            case 30003:
                text = R.string.unbind_alias_error_request_filter;
                break;

            case 30005:
                text = R.string.unbind_alias_error_cid_lost;
                break;

            case 30006:
                text = R.string.unbind_alias_error_connect_lost;
                break;

            case 30007:
                text = R.string.unbind_alias_error_alias_invalid;
                break;

            case 30008:
                text = R.string.unbind_alias_error_sn_invalid;
                break;

            default:
                break;
        }

        LogUtils.d("unbindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * Only logs the feedback fields; nothing is forwarded or stored.
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        LogUtils.d("onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * Only action 1 posts event 102 with the client id as payload; any other action value posts
     * nothing.
     */
    private void postClientId(String clientId, int action) {
        Message msg = Message.obtain();
        msg.what = action;
        msg.obj = clientId;
        if (action == 1) {
            EventPoster.postEvent(102, clientId);
        }
    }
}
