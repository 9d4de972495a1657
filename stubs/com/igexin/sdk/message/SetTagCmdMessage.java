// Stand-in for Getui's SetTagCmdMessage (library not served): a set-tag result with its sn and code.
// Getui's push service creates it; with no push service here, none is created.
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {
    public String getSn() {
        return null;
    }

    public String getCode() {
        return null;
    }
}
