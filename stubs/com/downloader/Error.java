// Stand-in for PRDownloader (com.mindorks.android:prdownloader): why a download failed, either an
// HTTP status other than 2xx from the server or an I/O failure (no connection, disk...).
package com.downloader;

public class Error {

    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{" + message + "}";
    }
}
