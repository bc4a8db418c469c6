// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking): entry point
// that builds a download of a URL into dirPath/fileName.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
