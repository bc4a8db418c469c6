// Stand-in for PRDownloader (com.mindorks.android:prdownloader): bytes written so far and the
// total size the server announced (-1 when it announced none).
package com.downloader;

public class Progress {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
