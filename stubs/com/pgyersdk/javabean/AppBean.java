// Stand-in for Pgyer's AppBean (library not served): the new version's download url and release note.
package com.pgyersdk.javabean;

public class AppBean {
    private final String downloadURL;
    private final String releaseNote;

    public AppBean(String downloadURL, String releaseNote) {
        this.downloadURL = downloadURL;
        this.releaseNote = releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getReleaseNote() {
        return releaseNote;
    }
}
