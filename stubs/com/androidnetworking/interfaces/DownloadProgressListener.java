// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking): told on the
// main thread as bytes arrive; totalBytes is -1 when the server announced no size.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {

    void onProgress(long bytesDownloaded, long totalBytes);
}
