// Stand-in for the SimpleCropView crop screen (com.isseiaoki.simplecropview, not served by Maven
// Central), its sample's BasicFragment: a fragment that loads the activity's
// "image_uri" extra (a file path or a URI) into a CropImageView with a free frame. Done writes the
// framed part as a PNG to the "fromFile" extra's path (or, without one, to a new file in the
// app's cache), reports it as the activity's RESULT_OK data and hands its URI to the activity
// through Host.applyCropUri (an activity that is no Host is just finished).
package com.isseiaoki.simplecropview;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BasicFragment extends Fragment {

    /** The activity that takes the cropped image. */
    public interface Host {
        void applyCropUri(Uri uri);
    }

    private CropImageView cropView;

    /** A new crop screen. */
    public static BasicFragment newInstance() {
        return new BasicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);
        cropView = new CropImageView(context);
        layout.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView done = new TextView(context);
        done.setText("Done");
        done.setTextColor(Color.WHITE);
        done.setTextSize(18);
        done.setGravity(Gravity.CENTER);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        done.setPadding(pad, pad, pad, pad);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
        layout.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cropView.setImageBitmap(loadBitmap(context, requireActivity().getIntent().getStringExtra("image_uri")));
        return layout;
    }

    private static Bitmap loadBitmap(Context context, String source) {
        if (source == null) {
            return null;
        }
        int maxSide = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(context, source, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return decode(context, source, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap decode(Context context, String source, BitmapFactory.Options options) throws IOException {
        if (source.startsWith("content:") || source.startsWith("file:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
        return BitmapFactory.decodeFile(source, options);
    }

    private void saveCrop() {
        Bitmap cropped = cropView.getCroppedBitmap();
        if (cropped == null) {
            Toast.makeText(getContext(), "Could not load the image", Toast.LENGTH_SHORT).show();
            return;
        }
        String target = requireActivity().getIntent().getStringExtra("fromFile");
        File out = target != null ? new File(target)
                : new File(requireContext().getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            Toast.makeText(getContext(), "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.fromFile(out);
        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
        if (activity instanceof Host) {
            ((Host) activity).applyCropUri(uri);
        } else {
            activity.finish();
        }
    }
}
