/*
 * Shows a bitmap in an alert dialog and lets the user pick a blur radius with a seek bar.
 * Releasing the seek bar clamps the value and runs BlurUtils.blur on the original bitmap on a
 * background executor, with the activity's progress dialog shown meanwhile. When a non-null result
 * returns, it is stored and replaces the preview. OK reports the last stored result to the
 * listener, or reports a cancel if no blur has completed.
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
import android.widget.ImageView;
import android.widget.SeekBar;

import com.velbevik.boilerplate.utils.PreferredExecutorTask;
import com.velbevik.image_editor.utils.BlurUtils;

import java.util.concurrent.Executor;

import krk.joker.jokerkeyboard.R;

import base.BaseActivity;
import base.BaseDialogFragment;

public class BlurDialogFragment extends BaseDialogFragment {

    /**
     * The only input to every blur, so each run starts from the unblurred image and repeated seek
     * bar releases never stack blur on blur.
     */
    public Bitmap originalBitmap;
    /**
     * Stays null until a background blur returns a non-null bitmap, and the OK handler reads that
     * null as a cancel.
     */
    public Bitmap blurredBitmap;

    public BlurResultListener listener;

    public ImageView imageView;
    public SeekBar radiusSeekBar;

    private void setupImageView() {
        this.imageView = (ImageView) rootView.findViewById(R.id.imageView);
        this.imageView.setImageBitmap(this.originalBitmap);
    }

    /**
     * Only the release of the seek bar starts a blur; the progress and touch-start callbacks do
     * nothing, so dragging runs no work.
     */
    private void setupSeekBar() {
        radiusSeekBar = (SeekBar) rootView.findViewById(R.id.sbBlurRadius);
        radiusSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener());
    }

    public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            // The progress is clamped to 1..250 before use: a release at 0 gives radius 1 and a
            // progress of 300 gives 250.
            int value = seekBar.getProgress();
            if(value <= 0) {
                value = 1;
            }
            if(value > 250) {
                value = 250;
            }
            blurImage(value);
        }
    }

    public void blurImage(final int radius){

        // The host activity must be a BaseActivity, because it supplies the progress dialog shown
        // around the background work.
        final BaseActivity activity = (BaseActivity)getActivity();
        activity.showProgressDialog("Blurring Image", "Please wait...");
         new PreferredExecutorTask<String, Integer, Bitmap>() {

            @Override
            public Bitmap doInBackground(String... params) {
                // Runs on BACKGROUND_EXECUTOR, returned by getPreferredExecutor, so the UI thread
                // is not blocked while the blur is computed.
                return BlurUtils.blur(originalBitmap , radius);
            }

            @Override
            public void cancelAsyncTask(boolean mayInterruptIfRunning){}

             @Override
             public Executor getPreferredExecutor() {
                 return PreferredExecutorTask.ExecutorHolder.BACKGROUND_EXECUTOR;
             }

             @Override
            public void onPostExecute(Bitmap blurredBitmap) {
                //dismiss progress dialog
                activity.dismissProgressDialog();
                // The progress dialog is dismissed whatever the result, but a null result leaves
                // both the preview and the stored blurredBitmap unchanged.
                if (blurredBitmap != null) {
                    BlurDialogFragment.this.blurredBitmap = blurredBitmap;
                    imageView.setImageBitmap(blurredBitmap);
                }
            }

        }.executeOnPreferredExecutor();
    }

    public interface BlurResultListener {
        void onBlurred(Bitmap blurredBitmap);
        void onBlurCancelled();
    }


    public static BlurDialogFragment newInstance(Bitmap bitmap, BlurResultListener listener) {
        BlurDialogFragment fragment = new BlurDialogFragment();
        // Kept across configuration changes so the listener and bitmaps survive re-creation.
        fragment.setRetainInstance(true);
        fragment.listener = listener;
        fragment.originalBitmap = bitmap;
        fragment.blurredBitmap = null;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setPositiveButton("OK", new BlurOkListener())
                .setNegativeButton("Cancel", new BlurCancelListener());

        // Inflates rootView and titleView with no parent; this has to run before setCustomTitle
        // and setView, which read those two fields.
        createRootView(LayoutInflater.from(getActivity()), null);
        //set custom title
        builder.setCustomTitle(this.titleView);
        builder.setView(rootView);
        //bind events
        initViews();

        return builder.create();
    }

    public class BlurOkListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Bitmap processedBitmap = blurredBitmap;
            BlurResultListener listener = BlurDialogFragment.this.listener;

            // Null here means no blur has completed since newInstance cleared the field, so the
            // listener gets onBlurCancelled instead of a bitmap.
            if(processedBitmap == null) {
                listener.onBlurCancelled();
            } else {
                listener.onBlurred(processedBitmap);
            }
        }
    }


    public class BlurCancelListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only dismisses the dialog; the result listener gets no call on this path.
            dialog.dismiss();
        }
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container){
        this.rootView = inflater.inflate(R.layout.jk_fragment_simple_image_blur, container, false);
        this.titleView = inflater.inflate(R.layout.jk_simple_blur_title, container, false);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // A retained dialog must not be dismissed when its view is torn down on rotation.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void initControllers() {}

    @Override
    public void initViews() {
        initControllers();

        setupImageView();
        setupSeekBar();
    }
}
