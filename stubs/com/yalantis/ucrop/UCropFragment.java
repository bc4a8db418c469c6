// Stand-in for Yalantis uCrop (com.yalantis.ucrop, not served by Maven Central): the crop dialog.
// It shows the source image with a crop frame of the selected aspect ratio, one button per
// offered ratio, and Cancel and Done. Done writes the framed part to the destination URI in the
// chosen format and reports the result to the callback.
package com.yalantis.ucrop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the source image in a plain crop frame with one button per offered ratio plus Cancel and
 * Done; unlike uCrop, it has no scale or rotate controls, and the allowed-gestures option is never
 * read.
 */
public class UCropFragment extends DialogFragment {

    /** The outcome of a crop: resultCode and the data intent (output URI or error). */
    public static class UCropResult {
        public final int mResultCode;
        public final Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            this.mResultCode = resultCode;
            this.mResultData = data;
        }

        @Override
        public String toString() {
            return "UCropResult{resultCode=" + mResultCode + ", data=" + mResultData + (mResultData != null ? " " + mResultData.getExtras() : "") + "}";
        }
    }

    private UCropFragmentCallback callback;
    private CropImageView cropView;
    private TextView[] ratioButtons = new TextView[0];

    /**
     * A crop dialog for the arguments made by UCrop.getFragment(); extra is not used (the callers pass null).
     */
    public static UCropFragment newInstance(Bundle arguments, Object extra, UCropFragmentCallback callback) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(arguments);
        fragment.callback = callback;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = requireArguments();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);

        cropView = new CropImageView(context);
        layout.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        cropView.setImageBitmap(decode(context, (Uri) args.getParcelable(UCrop.EXTRA_INPUT_URI)));

        final String[] titles = args.getStringArray(UCrop.Options.EXTRA_RATIO_TITLES);
        final float[] ratioX = args.getFloatArray(UCrop.Options.EXTRA_RATIO_X);
        final float[] ratioY = args.getFloatArray(UCrop.Options.EXTRA_RATIO_Y);
        if (titles != null) {
            LinearLayout ratios = new LinearLayout(context);
            ratioButtons = new TextView[titles.length];
            for (int i = 0; i < titles.length; i++) {
                final int index = i;
                ratioButtons[i] = button(context, titles[i]);
                ratioButtons[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectRatio(index, ratioX[index], ratioY[index]);
                    }
                });
                ratios.addView(ratioButtons[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            layout.addView(ratios);
            int selected = Math.max(0, Math.min(titles.length - 1, args.getInt(UCrop.Options.EXTRA_SELECTED_RATIO)));
            selectRatio(selected, ratioX[selected], ratioY[selected]);
        }

        LinearLayout actions = new LinearLayout(context);
        TextView cancel = button(context, "Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCroppingCancelled();
                }
            }
        });
        TextView done = button(context, "Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSave();
            }
        });
        actions.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actions.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(actions);
        return layout;
    }

    private void selectRatio(int index, float x, float y) {
        for (int i = 0; i < ratioButtons.length; i++) {
            ratioButtons[i].setTextColor(i == index ? 0xFFFF9800 : Color.WHITE);
        }
        cropView.setAspectRatio(x, y);
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static Bitmap decode(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void cropAndSave() {
        Bundle args = requireArguments();
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        String formatName = args.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT, Bitmap.CompressFormat.JPEG.name());
        if (callback != null) {
            callback.loadingProgress(true);
        }
        UCropResult result;
        // The crop is taken and compressed synchronously on the main thread, whereas uCrop crops
        // in a background task.
        Bitmap cropped = cropView.getCroppedBitmap();
        if (cropped == null || output == null) {
            result = error("No image to crop");
        } else {
            try (OutputStream out = requireContext().getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.valueOf(formatName), 90, out);
                // Only the output URI, width and height are returned; uCrop's result also carries
                // the crop's aspect ratio and its X and Y offsets.
                result = new UCropResult(Activity.RESULT_OK, new Intent()
                        .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                        .putExtra("com.yalantis.ucrop.ImageWidth", cropped.getWidth())
                        .putExtra("com.yalantis.ucrop.ImageHeight", cropped.getHeight()));
            } catch (IOException | SecurityException e) {
                result = error(e.toString());
            }
        }
        if (callback != null) {
            callback.loadingProgress(false);
            callback.onCropFinish(result);
        }
    }

    /**
     * The error extra here is a String message, whereas uCrop stores a Throwable under this key
     * and reads it back with UCrop.getError.
     */
    private static UCropResult error(String message) {
        return new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, message));
    }
}
