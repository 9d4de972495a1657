/*
 * Has the system media scanner index a batch of files. scanFiles stores the paths and MIME types
 * and then connects. The connect callback queues one scan per path, and the completion callback
 * counts the results and disconnects after the last one. MIME types are matched to paths by index.
 */
package com.ralnoro.nhd.helper;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection connection = null;
    private String[] mimeTypes;
    private String[] sourcePaths;
    private int scannedCount = 0;

    public MediaScanner(Context context) {
        this.connection = new MediaScannerConnection(context, this);
    }

    public void scanFiles(String paths[], String mimeTypes[]) {
        this.sourcePaths = paths;
        this.mimeTypes = mimeTypes;
        this.connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        for (int i = 0; i < sourcePaths.length; i++) {
            connection.scanFile(sourcePaths[i], mimeTypes[i]);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scannedCount++;

        // 全部扫描完成后断开连接
        if (scannedCount == sourcePaths.length) {
            connection.disconnect();
            // Clearing the count and the arrays lets the same instance take another batch.
            scannedCount = 0;
            sourcePaths = null;
            mimeTypes = null;
        }
    }
}
