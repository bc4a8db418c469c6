// Stand-in for nguyenhoanglam ImagePicker (com.nguyenhoanglam.imagepicker, not served by Maven
// Central): one picked image (media id, display name, file path), as returned in the
// "ImagePickerImages" extra.
package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Image extends c_2 {

    public Image(long id, String name, String path) {
        super(id, name, path);
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source.readLong(), source.readString(), source.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
