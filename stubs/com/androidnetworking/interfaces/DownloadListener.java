// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking): told on the
// main thread when the file is complete in its folder, or when the download failed.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {

    void onDownloadComplete();

    void onError(ANError anError);
}
