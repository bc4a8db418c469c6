// Stand-in for PRDownloader (com.mindorks.android:prdownloader): listener for a paused download.
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
