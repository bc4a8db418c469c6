/*
 * Manages the keyboard's image background, which can come from three sources: a gallery photo
 * chosen after a storage permission check, a GIF used as it is, or a ready-made background from
 * one of two browse screens. Still photos go through a crop screen first. Every source ends in
 * onActivityResult, which dispatches on request code (100 for the picker, 92 for cropping, 101 for
 * the browse screens). It stores the path and enabled flag in KeyboardPreferences, then refreshes
 * the preview and the host ThemeEditorFragment. The static selectorUse view marks whether an image
 * background is active, and the use and remove buttons check it.
 */
package app.joker.jokerkeyboard.diy_simple.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.isseiaoki.simplecropview.CropActivity;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy_simple.KeyboardPreferences;
import krk.joker.jokerkeyboard.diy_simple.ThemeEditorFragment;
import krk.joker.jokerkeyboard.diy_simple.image_backgrounds.JKBackgroundsActivity;

public class BackgroundImageFragment extends Fragment {


    /**
     * Static so that the color fragments can hide it when they switch to a solid background; it is
     * reassigned each time this fragment builds its view and is null before that.
     */
    public static View selectorUse;

    /**
     * Receives refreshTheme after every background change; it is set by the constructor or, when
     * the fragment is re-created, from the parent fragment in onAttach.
     */
    public ThemeEditorFragment host;

    public View rootView;
    public ImageView galleryButton;
    public ImageView removeButton;
    public ImageView useButton;

    public ImageView gifBgButton;
public ImageView simpleBgButton;



    public Context context;



    /**
     * Default shared preferences; the key simple_gif_bg is read and then emptied when a background
     * comes back from the picker or a browse screen.
     */
    public SharedPreferences prefs;


    public BackgroundImageFragment() {
    }

    /**
     * Fills only the fields that are unset; prefs is created here only when the constructor did
     * not already receive a context and create prefs itself.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        Object parent = getParentFragment();
        if (this.host == null && parent instanceof ThemeEditorFragment) {
            this.host = (ThemeEditorFragment) parent;
        }
    }

    @SuppressLint("ValidFragment")
    public BackgroundImageFragment(ThemeEditorFragment host, Context context)
    {
        this.context = context;
        this.host = host;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private int getColorCompat(@ColorRes int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    /**
     * Shows the stored background in useButton; when there is no drawable, the button keeps
     * whatever image it already had.
     */
    private void showCurrentBackground()
    {
        Drawable bgDrawable = KeyboardPreferences.getInstance().getBackgroundDrawable();
        if (bgDrawable != null) {
            useButton.setImageDrawable(bgDrawable);
        }
    }

    /**
     * Explanation dialog: the positive button runs liste and the negative button only dismisses,
     * so declining leaves the permission unrequested.
     */
    private void showPermissionRationale(String stringResponse, MaterialDialog.SingleButtonCallback liste) {
        new MaterialDialog.Builder(getActivity())
                .content(stringResponse)
                .negativeText(R.string.generic_cancel)
                .positiveText(R.string.generic_ok).onPositive(liste)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Opens a single-image picker with camera and folder view; request code 100 routes its result
     * to the picker branch of onActivityResult.
     */
    private void openImagePicker() {
        ImagePicker.with(BackgroundImageFragment.this)
                .setShowCamera(true)

                .setCameraOnly(false)
                .setFolderTitle("Album")
           .setMultipleMode(false)
                .setMaxSize(10)
                .setFolderMode(true)
                .setRequestCode(100)
                .setKeepScreenOn(true)
                .setAlwaysShowDoneButton(true)
                .start();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {

            // Each handled case updates KeyboardPreferences and then breaks to the shared UI
            // refresh below; unknown codes return without touching the UI.
            switch (requestCode) {
                // 92 comes from the crop screen started in case 100; only the enabled flag is set
                // here, because the path was stored before cropping began.
                case 92: {
                    KeyboardPreferences.getInstance().setBackgroundEnabled(true);


                    break;
                }

                case 100: {

                    // Only the first entry is used, since the picker is opened with multiple mode
                    // off.
                    ArrayList<Image> filelist = intent.getParcelableArrayListExtra("ImagePickerImages");


                    Image path=  filelist.get(0);


                    // Still images go through cropping and GIFs are used as they are; for example,
                    // photo.jpg takes this branch, while anim.gif takes the else branch.
                    if(!path.getPath().endsWith(".gif")) {
                        // The path is set from simple_gif_bg (empty when the key is absent) before
                        // KeyboardPreferences is asked for its file; a null file aborts without
                        // cropping or refreshing the UI.
                        KeyboardPreferences.getInstance().setBackgroundPath(prefs.getString("simple_gif_bg",""));
                        File lastFile = KeyboardPreferences.getInstance().getBackgroundFile();

                        if (lastFile == null) {
                            return;
                        }
                        Intent cropIntent = new Intent(context, CropActivity.class);


                      // The crop screen receives the picked image path and the absolute path of
                      // the current background file.
                      cropIntent.putExtra("image_uri", path.getPath());
                        cropIntent.putExtra("fromFile", lastFile.getAbsolutePath());
                      startActivityForResult(cropIntent, 92);
                      // the crop result arrives later with request code 92
                      return;
                    } else {
                        // The GIF path is stored directly, and simple_gif_bg is emptied so that a
                        // later result does not reuse an old value.
                        KeyboardPreferences.getInstance().setBackgroundEnabled(true);
                            KeyboardPreferences.getInstance().setBackgroundPath(path.getPath());
                        prefs.edit().putString("simple_gif_bg","").commit();
                    }
                    break;
                }
                // Both browse buttons use 101; the path is read from simple_gif_bg, not from the
                // returned intent, and the key is emptied once it has been read.
                case 101:
                {
                    KeyboardPreferences.getInstance().setBackgroundEnabled(true);
                    KeyboardPreferences.getInstance().setBackgroundPath(prefs.getString("simple_gif_bg",""));
                    prefs.edit().putString("simple_gif_bg","").commit();
                    break;
                }
                default:
                    return;
            }


            // Shared finish for every handled result: mark the image background as active, show
            // its preview and apply it, which also refreshes the host.
            selectorUse.setVisibility(View.VISIBLE);
            useButton.setVisibility(View.VISIBLE);
            showCurrentBackground();
            applyImageBackground();
        }
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jk_simple_bg_image_fragment, container, false);

        galleryButton = rootView.findViewById(R.id.image_gallery);
        // Reassigning the static field here makes it point at this fragment's current view.
        selectorUse = rootView.findViewById(R.id.selector_use);
        removeButton =  rootView.findViewById(R.id.image_remove);
        useButton =  rootView.findViewById(R.id.image_use);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestStoragePermission();
            }
        });

        // Initial state: with no stored image, only the remove button is shown; otherwise the
        // preview is shown, and selectorUse is visible only for a GIF background.
        if (!KeyboardPreferences.getInstance().hasBackgroundImage()) {
            selectorUse.setVisibility(View.GONE);
            useButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.VISIBLE);
        } else {
            useButton.setVisibility(View.VISIBLE);
            showCurrentBackground();

            if(KeyboardPreferences.getInstance().isGifBackground())
            {
                selectorUse.setVisibility(View.VISIBLE);
            }
            else {
                selectorUse.setVisibility(View.GONE);
            }

        }

        // Acts only while selectorUse is hidden, so tapping again on an active background does
        // nothing; the enabled flag is stored before the image is applied and the host is redrawn.
        useButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (selectorUse.getVisibility() != View.VISIBLE) {
                    selectorUse.setVisibility(View.VISIBLE);
                    KeyboardPreferences.getInstance().setBackgroundEnabled(true);
                    applyImageBackground();


                    host.refreshTheme();
                }
            }
        });
        // Mirrors the use button: it acts only while selectorUse is visible, then disables the
        // image and resets the theme to a solid background.
        removeButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (selectorUse.getVisibility() == View.VISIBLE) {
                    selectorUse.setVisibility(View.GONE);

                    KeyboardPreferences.getInstance().setBackgroundEnabled(false);
                  resetBackground();

                    host.refreshTheme();
                }
            }
        });

        gifBgButton = rootView.findViewById(R.id.image_gif_bg);
        gifBgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched by class name rather than by a class reference; its result uses code
                // 101, the same code as the simple backgrounds screen.
                Intent myIntent = new Intent().setClassName(getActivity(), "krk.joker.jokerkeyboard.diy_simple.gif_backgrounds.JKGifBackgroundsActivity");
                startActivityForResult(myIntent,101);
            }
        });

        simpleBgButton = rootView.findViewById(R.id.image_simple_bg);
        simpleBgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), JKBackgroundsActivity.class);
                startActivityForResult(myIntent,101);
            }
        });

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 2 is the storage request code used below.
        if (requestCode == 2) {
            // A denial, or an empty grant array from an interrupted request, shows the denied
            // message instead of opening the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                Toast.makeText(getActivity(), getString(R.string.personalize_snack_permission_denied), Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @SuppressLint("WrongConstant")
    public void requestStoragePermission() {
        // Before Android M, storage access is granted at install time, so the picker opens at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openImagePicker();
        } else if (getActivity().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // When the system reports that no rationale is needed, the app's own explanation
            // dialog appears first and the request is made from its positive button; otherwise the
            // request is made directly. Both ways use code 2.
            if (!shouldShowRequestPermissionRationale( "android.permission.READ_EXTERNAL_STORAGE")) {
                showPermissionRationale(getString(R.string.personalize_dialog_request_permission), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        BackgroundImageFragment.this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
                    }
                });
            } else {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
            }
        } else {
            openImagePicker();
        }
    }

    /**
     * Lets KeyboardPreferences apply the image background to the current theme, then redraws the
     * host.
     */
    public void applyImageBackground() {
        KeyboardPreferences.getInstance().applyBackgroundImage();
        host.refreshTheme();
    }

    public void resetBackground() {
        // switches the theme back to a solid background
        KeyboardPreferences.getInstance().getCurrentTheme().background.setBackgroundSolid();
        host.refreshTheme();
    }

}
