// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking): a failed
// request, either an HTTP status other than 2xx or an I/O failure (its cause).
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(String.valueOf(cause), cause);
    }
}
