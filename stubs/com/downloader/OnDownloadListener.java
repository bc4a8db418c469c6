// Stand-in for PRDownloader (com.mindorks.android:prdownloader): told on the main thread when the
// file is complete in its folder, or when the download failed.
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
