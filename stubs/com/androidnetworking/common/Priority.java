// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking): how soon a
// request runs. IMMEDIATE requests get a thread of their own; MEDIUM ones wait in a shared queue.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM,
    IMMEDIATE
}
