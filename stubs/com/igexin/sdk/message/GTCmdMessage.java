// Stand-in for Getui's GTCmdMessage (library not served): a command result with its action code.
// Getui's push service creates it; with no push service here, none is created.
package com.igexin.sdk.message;

public class GTCmdMessage {
    public int getAction() {
        return 0;
    }
}
