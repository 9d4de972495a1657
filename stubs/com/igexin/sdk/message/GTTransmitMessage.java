// Stand-in for Getui's GTTransmitMessage (library not served): a pass-through message; only the
// payload, client id and package name are known to the stand-in.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;
    private final String clientId;
    private final String pkgName;

    public GTTransmitMessage(byte[] payload, String clientId, String pkgName) {
        this.payload = payload;
        this.clientId = clientId;
        this.pkgName = pkgName;
    }

    public String getAppid() {
        return null;
    }

    public String getTaskId() {
        return null;
    }

    public String getMessageId() {
        return null;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}
