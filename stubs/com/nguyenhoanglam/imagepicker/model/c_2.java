// Stand-in for nguyenhoanglam ImagePicker (com.nguyenhoanglam.imagepicker, not served by Maven
// Central): a picked image under its short name, read by the callers through c() (its file path).
// Image extends it, so a picked Image casts to either name.
package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class c_2 implements Parcelable {

    protected final long id;
    protected final String name;
    protected final String path;

    protected c_2(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    /** The image's file path. */
    public String c() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }
}
