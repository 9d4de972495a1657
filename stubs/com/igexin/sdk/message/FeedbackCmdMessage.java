// Stand-in for Getui's FeedbackCmdMessage (library not served): a feedback result.
// Getui's push service creates it; with no push service here, none is created.
package com.igexin.sdk.message;

public class FeedbackCmdMessage extends GTCmdMessage {
    public String getAppid() {
        return null;
    }

    public String getTaskId() {
        return null;
    }

    public String getActionId() {
        return null;
    }

    public String getResult() {
        return null;
    }

    public long getTimeStamp() {
        return 0;
    }

    public String getClientId() {
        return null;
    }
}
