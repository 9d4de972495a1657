// Stand-in for Getui's UnBindAliasCmdMessage (library not served): an unbind-alias result with its sn and code.
// Getui's push service creates it; with no push service here, none is created.
package com.igexin.sdk.message;

public class UnBindAliasCmdMessage extends GTCmdMessage {
    public String getSn() {
        return null;
    }

    public String getCode() {
        return null;
    }
}
