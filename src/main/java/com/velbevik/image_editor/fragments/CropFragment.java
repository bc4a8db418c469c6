/*
 * Wraps a CropImageView in an OK/Cancel dialog. onCreateDialog builds the view, loads
 * originalBitmap into it, then shows it in the dialog. OK sends getCroppedBitmap to the listener.
 * The fragment is retained, so its fields survive a configuration change, and onDestroyView keeps
 * the retained dialog from being dismissed when its view is torn down.
 */
package com.velbevik.image_editor.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.isseiaoki.simplecropview.CropImageView;

import base.BaseDialogFragment;

/**
 * Crops an image layer's bitmap: the frame is dragged over the image and OK hands the part inside
 * it to the listener; Cancel reports onCancelled.
 */
public class CropFragment extends BaseDialogFragment {

    /**
     * The bitmap set into the crop view; it is passed in by newInstance.
     */
    public Bitmap originalBitmap;
    public CropFragmentListener listener;
    public CropImageView cropImageView;

    public interface CropFragmentListener {
        void onCropped(Bitmap croppedBitmap);

        void onCancelled();
    }

    public static CropFragment newInstance(Bitmap bitmap, CropFragmentListener listener) {
        CropFragment fragment = new CropFragment();
        fragment.originalBitmap = bitmap;
        fragment.listener = listener;
        // Retaining the instance keeps originalBitmap and listener, which are not in the
        // arguments, when the activity is recreated.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        createRootView(LayoutInflater.from(getActivity()), null);
        initViews();
        return new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both buttons check for a null listener, so the dialog still closes
                        // without a callback.
                        if (listener != null) {
                            // The crop view returns only the part of the image inside the frame
                            // the user dragged.
                            listener.onCropped(cropImageView.getCroppedBitmap());
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancelled();
                        }
                    }
                })
                .create();
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message stops the retained dialog's teardown from counting as a
        // dismissal, so it is shown again after rotation.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container) {
        cropImageView = new CropImageView(inflater.getContext());
        rootView = cropImageView;
        return rootView;
    }

    @Override
    public void initControllers() {
    }

    @Override
    public void initViews() {
        // Needs cropImageView, so it runs only after createRootView.
        cropImageView.setImageBitmap(originalBitmap);
    }
}
