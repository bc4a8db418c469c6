// Stand-in for PRDownloader (com.mindorks.android:prdownloader): listener for a cancelled download.
package com.downloader;

public interface OnCancelListener {

    void onCancel();
}
