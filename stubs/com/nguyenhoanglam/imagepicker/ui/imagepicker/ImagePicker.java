// Stand-in for nguyenhoanglam ImagePicker (com.nguyenhoanglam.imagepicker, not served by Maven
// Central): collects the picker settings and starts ImagePickerActivity for a result; the
// picked images come back as the "ImagePickerImages" extra. ImagePickerActivity must be
// registered in the app's manifest.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ImagePicker {

    public static final String EXTRA_IMAGES = "ImagePickerImages";
    static final String EXTRA_SHOW_CAMERA = "imagepicker.show_camera";
    static final String EXTRA_CAMERA_ONLY = "imagepicker.camera_only";
    static final String EXTRA_TITLE = "imagepicker.title";
    static final String EXTRA_KEEP_SCREEN_ON = "imagepicker.keep_screen_on";

    private final Activity activity;
    private final Fragment fragment;
    private boolean showCamera;
    private boolean cameraOnly;
    private String folderTitle = "";
    private boolean multipleMode;
    private int maxSize = 1;
    private boolean folderMode;
    private int requestCode = 100;
    private boolean keepScreenOn;
    private boolean alwaysShowDoneButton;

    private ImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity, null);
    }

    public static ImagePicker with(Fragment fragment) {
        return new ImagePicker(null, fragment);
    }

    /** Whether a camera tile opens the camera from the gallery. */
    public ImagePicker setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** Whether the picker goes straight to the camera. */
    public ImagePicker setCameraOnly(boolean cameraOnly) {
        this.cameraOnly = cameraOnly;
        return this;
    }

    /** Title of the picker screen. */
    public ImagePicker setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
        return this;
    }

    /** Multiple selection; this stand-in picks one image, which is all the callers ask for. */
    public ImagePicker setMultipleMode(boolean multipleMode) {
        this.multipleMode = multipleMode;
        return this;
    }

    /** Most images in a multiple selection. */
    public ImagePicker setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** Folder mode: the images are listed under the folder title. */
    public ImagePicker setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    /** Request code the result comes back under. */
    public ImagePicker setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Keeps the screen on while the picker is open. */
    public ImagePicker setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        return this;
    }

    /** Done button shown even before a pick; a single pick returns at once here. */
    public ImagePicker setAlwaysShowDoneButton(boolean alwaysShowDoneButton) {
        this.alwaysShowDoneButton = alwaysShowDoneButton;
        return this;
    }

    /** Starts the picker. */
    public void start() {
        Context context = activity != null ? activity : fragment.requireContext();
        Intent intent = new Intent(context, ImagePickerActivity.class);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_CAMERA_ONLY, cameraOnly);
        intent.putExtra(EXTRA_TITLE, folderTitle);
        intent.putExtra(EXTRA_KEEP_SCREEN_ON, keepScreenOn);
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
