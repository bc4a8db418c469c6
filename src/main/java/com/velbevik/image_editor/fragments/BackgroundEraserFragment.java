/*
 * Dialog that lets the user wipe pixels from a bitmap with a finger. initViews makes a mutable
 * ARGB_8888 copy, and every touch event calls eraseAt, which clears a circle in that copy and
 * redraws the view. OK passes the copy to the listener, and Cancel leaves the bitmap passed to
 * newInstance as it was. createRootView must run before initViews, because initViews fills and
 * wires the ImageView it creates.
 */
package com.velbevik.image_editor.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import base.BaseDialogFragment;

/**
 * Erases parts of an image layer's bitmap: dragging a finger over the image clears the pixels
 * under it to transparent; OK hands the erased copy to the listener, Cancel keeps the original.
 */
public class BackgroundEraserFragment extends BaseDialogFragment {

    /**
     * The bitmap given to newInstance; it is only read, to make the copy.
     */
    public Bitmap originalBitmap;
    /**
     * The mutable copy that is drawn into and shown; it is what onErased receives.
     */
    public Bitmap erasedBitmap;
    public BackgroundEraserListener listener;
    public ImageView imageView;

    public interface BackgroundEraserListener {
        void onErased(Bitmap erasedBitmap);

        void onCancelled();
    }

    public static BackgroundEraserFragment newInstance(Bitmap bitmap, BackgroundEraserListener listener) {
        BackgroundEraserFragment fragment = new BackgroundEraserFragment();
        fragment.originalBitmap = bitmap;
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Clears a circle a tenth of the image's width across, at a point given in the view's
     * coordinates.
     */
    public void eraseAt(float viewX, float viewY) {
        // Ratio of bitmap pixels to view pixels across the width; the max with 1 avoids dividing
        // by zero before layout. For example, a 1000-pixel bitmap in a 500-pixel view gives 2, so
        // a touch at (100, 50) clears around (200, 100) with radius 1000 / 20 = 50. The same
        // factor is used for y.
        float scale = erasedBitmap.getWidth() / (float) Math.max(1, imageView.getWidth());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR mode sets both alpha and colour to zero under the circle instead of painting over
        // it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        new Canvas(erasedBitmap).drawCircle(viewX * scale, viewY * scale, erasedBitmap.getWidth() / 20f, paint);
        // The ImageView shows the same bitmap object, so an invalidate is enough to show the
        // change.
        imageView.invalidate();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The container is null because the view goes into the AlertDialog, not into a parent
        // layout.
        createRootView(LayoutInflater.from(getActivity()), null);
        initViews();
        return new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onErased(erasedBitmap);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelled();
                    }
                })
                .create();
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container) {
        imageView = new ImageView(inflater.getContext());
        imageView.setAdjustViewBounds(true);
        rootView = imageView;
        return rootView;
    }

    @Override
    public void initControllers() {
    }

    @Override
    public void initViews() {
        // A mutable copy is needed because Canvas can only draw into a mutable bitmap, and it
        // keeps the original intact for Cancel.
        erasedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        imageView.setImageBitmap(erasedBitmap);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down, move and up all erase, so a drag leaves a continuous trail; returning true
                // keeps the move events coming.
                eraseAt(event.getX(), event.getY());
                return true;
            }
        });
    }
}
