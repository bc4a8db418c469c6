package krk.joker.jokerkeyboard.diy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jkpermission.PermissionHelper;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.custom_views.JKMySimAnimView;
import krk.joker.jokerkeyboard.custom_views.JKMySnowLayout;
import krk.joker.jokerkeyboard.diy.models.JKKeyboardThemeResources;
import krk.joker.jokerkeyboard.effects.KeyboardEffect;

/**
 * Main activity for keyboard theme customization and preview
 */
public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener {

    // ==================== VIEW REFERENCES ====================

    // Keyboard background and toolbar
    public static ImageView backgroundView;
    public static ImageView menuIcon, emojiIcon, voiceIcon, transIcon, menuRightIcon;
    public static LinearLayout toolbarLayout;

    // Keyboard key images (for dynamic theme support)
    public static ImageView keyButtonQ, keyImageA, keyImageB, keyImageC, keyImageD, keyImageE;
    public static ImageView keyImageF, keyImageG, keyImageH, keyImageI, keyImageJ, keyImageK;
    public static ImageView keyImageL, keyImageM, keyImageN, keyImageO, keyImageP, keyImageR;
    public static ImageView keyImageS, keyImageT, keyImageU, keyImageV, keyImageW, keyImageX;
    public static ImageView keyImageY, keyImageZ;
    public static ImageView spaceKeyImage, commaKeyImage, numKeyImage, dotKeyImage;
    public static ImageView enterKeyImage, shiftButton, deleteKeyImage;

    // Key labels (text views for dynamic theme support)
    public TextView keyLabelQ, keyLabelW, keyLabelE, keyLabelR, keyLabelT, keyLabelY, keyLabelU, keyLabelI, keyLabelO, keyLabelP;
    public TextView keyLabelA, keyLabelS, keyLabelD, keyLabelF, keyLabelG, keyLabelH, keyLabelJ, keyLabelK, keyLabelL;
    public TextView keyLabelZ, keyLabelX, keyLabelC, keyLabelV, keyBLabel, keyLabelN, keyLabelM;
    public TextView numKeyLabel, dotKeyLabel, commaKeyLabel;

    // Panel views
    public static RelativeLayout editPanel2, kbAnimationLayout;
    public RelativeLayout editPanel, previewPanel;
    public ImageView previewImage;

    // Buttons
    public JKMovableFloatingActionButton editButton, closeFab;

    // Preferences
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    // Whether the theme resources are applied instead of the SD card theme
    public static boolean compactMode;

    // Font and rendering
    public Typeface fontTypeface;

    // Paths
    public String bgPath = "";
    public String imagePath;
    public String imagePath2;
    public String animationPath;
    public String keyPathMenu;
    public String customBgPath;

    // Views for preview
    public JKMySimAnimView simAnimView;
    public JKMySnowLayout snowLayout;

    // Bitmaps
    public Bitmap previewBitmap3 = null;
    public Bitmap cachedBitmap2;
    public Bitmap cachedBitmap3;

    // Nine-patch drawables
    public NinePatchDrawable keyNinePatch;
    public NinePatchDrawable altKeyNinePatch;

    // Keyboard effect
    public KeyboardEffect keyboardEffect;

    // Helper classes
    public AThemeSdCard sdCardHelper;
    public AssetManager assets;
    public LayoutInflater layoutInflater;

    // Sensor and display access for the animation view
    private SensorManager sensorManager;
    private Display display;
    public WindowManager windowManager2;

    // Theme resources for dynamic image application
    public JKKeyboardThemeResources themeResources;
    public Drawable topBgDrawable;
    public static Drawable backgroundDrawable2;

    /**
     * Handles the normal click for edit mode.
     * Applies standard keyboard visuals (unpressed state) to the view
     * and triggers the key preview if enabled.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void getUnPressClickForEdit(View view) {
        dismissPopup();
        // Each letter, dot and comma branch pairs the key image with its own label for the popup,
        // and keyImageB goes with keyBLabel. The preview preference defaults to true, so previews
        // show until it is switched off.
        if (view.getId() == R.id.buttonq) {
            loadKeyDrawable(keyButtonQ);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyButtonQ, keyLabelQ);
            }
        } else if (view.getId() == R.id.buttonw) {
            loadKeyDrawable(keyImageW);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageW, keyLabelW);
            }
        } else if (view.getId() == R.id.buttone) {
            loadKeyDrawable(keyImageE);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageE, keyLabelE);
            }
        } else if (view.getId() == R.id.buttonr) {
            loadKeyDrawable(keyImageR);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageR, keyLabelR);
            }
        } else if (view.getId() == R.id.buttont) {
            loadKeyDrawable(keyImageT);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageT, keyLabelT);
            }
        } else if (view.getId() == R.id.buttony) {
            loadKeyDrawable(keyImageY);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageY, keyLabelY);
            }
        } else if (view.getId() == R.id.buttonu) {
            loadKeyDrawable(keyImageU);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageU, keyLabelU);
            }
        } else if (view.getId() == R.id.buttoni) {
            loadKeyDrawable(keyImageI);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageI, keyLabelI);
            }
        } else if (view.getId() == R.id.buttono) {
            loadKeyDrawable(keyImageO);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageO, keyLabelO);
            }
        } else if (view.getId() == R.id.buttonp) {
            loadKeyDrawable(keyImageP);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageP, keyLabelP);
            }
        } else if (view.getId() == R.id.buttona) {
            loadKeyDrawable(keyImageA);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageA, keyLabelA);
            }
        } else if (view.getId() == R.id.buttons) {
            loadKeyDrawable(keyImageS);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageS, keyLabelS);
            }
        } else if (view.getId() == R.id.buttond) {
            loadKeyDrawable(keyImageD);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageD, keyLabelD);
            }
        } else if (view.getId() == R.id.buttonf) {
            loadKeyDrawable(keyImageF);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageF, keyLabelF);
            }
        } else if (view.getId() == R.id.buttong) {
            loadKeyDrawable(keyImageG);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageG, keyLabelG);
            }
        } else if (view.getId() == R.id.buttonh) {
            loadKeyDrawable(keyImageH);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageH, keyLabelH);
            }
        } else if (view.getId() == R.id.buttonj) {
            loadKeyDrawable(keyImageJ);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageJ, keyLabelJ);
            }
        } else if (view.getId() == R.id.buttonk) {
            loadKeyDrawable(keyImageK);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageK, keyLabelK);
            }
        } else if (view.getId() == R.id.buttonl) {
            loadKeyDrawable(keyImageL);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageL, keyLabelL);
            }
        } else if (view.getId() == R.id.buttonz) {
            loadKeyDrawable(keyImageZ);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageZ, keyLabelZ);
            }
        } else if (view.getId() == R.id.buttonx) {
            loadKeyDrawable(keyImageX);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageX, keyLabelX);
            }
        } else if (view.getId() == R.id.buttonc) {
            loadKeyDrawable(keyImageC);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageC, keyLabelC);
            }
        } else if (view.getId() == R.id.buttonv) {
            loadKeyDrawable(keyImageV);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageV, keyLabelV);
            }
        } else if (view.getId() == R.id.buttonb) {
            loadKeyDrawable(keyImageB);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageB, keyBLabel);
            }
        } else if (view.getId() == R.id.buttonn) {
            loadKeyDrawable(keyImageN);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageN, keyLabelN);
            }
        } else if (view.getId() == R.id.buttonm) {
            loadKeyDrawable(keyImageM);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(keyImageM, keyLabelM);
            }
        } else if (view.getId() == R.id.buttondot) {
            loadKeyDrawable(dotKeyImage);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(dotKeyImage, dotKeyLabel);
            }
        } else if (view.getId() == R.id.buttoncomma) {
            loadKeyDrawable(commaKeyImage);

            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(commaKeyImage, commaKeyLabel);
            }
        } else if (view.getId() == R.id.buttonnum) {
            // getStateDrawable needs API 29, which is why this method carries RequiresApi Q. Index
            // 0 is the first state entry of the noPreview list. If that background is not a
            // StateListDrawable, or any reference on the way is null, the empty catch leaves the
            // key image as it was.
            try {
                numKeyImage.setImageDrawable(((StateListDrawable) themeResources.keyBackground.noPreview)
                        .getStateDrawable(0));
            } catch (Exception e) {
            }
            // The number key is the only wide key that shows a preview popup. Shift, delete, enter
            // and space only get their drawable reset.
            if (getBooleanPreference(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                showPreviewPopup(numKeyImage, numKeyLabel);
            }
        } else if (view.getId() == R.id.buttonshift) {
            try {
                shiftButton.setImageDrawable(((StateListDrawable) themeResources.keyBackground.noPreview)
                        .getStateDrawable(0));
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.buttonDel) {
            try {
                deleteKeyImage.setImageDrawable(((StateListDrawable) themeResources.keyBackground.noPreview).getStateDrawable(0));
            } catch (Exception eEnter) {
            }
        } else if (view.getId() == R.id.buttonENter) {
            try {
                enterKeyImage.setImageDrawable(((StateListDrawable) themeResources.keyBackground.noPreview).getStateDrawable(0));
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.buttonSpace1) {
            // The space key takes its unpressed state from the space background, not from
            // noPreview.
            try {
                spaceKeyImage.setImageDrawable(((StateListDrawable) themeResources.keyBackground.space).getStateDrawable(0));
            } catch (Exception eEnter) {
            }
        }
    }

    /**
     * Reads a boolean value from shared preferences.
     */
    public Boolean getBooleanPreference(String key, boolean defaultValue) {
        // There is no null check here, unlike getIntPreference, so prefs must be assigned before
        // this is called. The boxed result is unboxed where it is tested.
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Shows the edit panels again if they are hidden and restores the
     * default key label text sizes.
     */
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void resetKeyboardView() {

        // Panels are restored only when editPanel2 is hidden, that is, while the full preview is
        // shown. Otherwise only the label sizes are reset.
        if (editPanel2.getVisibility() == View.GONE) {
            krk.joker.jokerkeyboard.AppState.fullPreviewShown = false;
            editPanel2.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);

            // Here the toolbar follows the topBarEnabled flag, while showAnimation always makes it
            // visible.
            if (krk.joker.jokerkeyboard.AppState.topBarEnabled) {
                toolbarLayout.setVisibility(View.VISIBLE);
            } else {
                toolbarLayout.setVisibility(View.GONE);
            }
        }
        // setTextSize(float) uses sp, so each letter label returns to 24 sp. The number, dot and
        // comma labels keep their current size.
        keyLabelQ.setTextSize(24);
        keyLabelW.setTextSize(24);
        keyLabelE.setTextSize(24);
        keyLabelR.setTextSize(24);
        keyLabelT.setTextSize(24);
        keyLabelY.setTextSize(24);
        keyLabelU.setTextSize(24);
        keyLabelI.setTextSize(24);
        keyLabelO.setTextSize(24);
        keyLabelP.setTextSize(24);
        keyLabelA.setTextSize(24);
        keyLabelS.setTextSize(24);
        keyLabelD.setTextSize(24);
        keyLabelF.setTextSize(24);
        keyLabelG.setTextSize(24);
        keyLabelH.setTextSize(24);
        keyLabelJ.setTextSize(24);
        keyLabelK.setTextSize(24);
        keyLabelL.setTextSize(24);
        keyLabelZ.setTextSize(24);
        keyLabelX.setTextSize(24);
        keyLabelC.setTextSize(24);
        keyLabelV.setTextSize(24);
        keyBLabel.setTextSize(24);
        keyLabelN.setTextSize(24);
        keyLabelM.setTextSize(24);
    }

    /**
     * Applies the current theme's colors, background and drawables to the preview keyboard.
     */
    @SuppressLint("WrongConstant")
    public void applyTheme() {
        updateKeyboardLayout();

        // Apply theme-specific colors
        if (compactMode) {
            // In theme-resource mode the colors come straight from themeResources. The other
            // branch parses color strings, and Color.parseColor throws IllegalArgumentException on
            // an unparseable string, which leaves applyTheme at that point.
            setAllTextColors(themeResources.keyLabel.normal.getDefaultColor());
            setHintColor(themeResources.topbar.topbarTextColor);
            setPopupTextColor(themeResources.keyPreview.labelColor);
        } else {
            setPopupTextColor(Color.parseColor(sdCardHelper.keyPreviewTextColor));
            setAllTextColors(Color.parseColor(sdCardHelper.keyTextColor));
            setHintColor(Color.parseColor(sdCardHelper.colorSuggested));
            // In SD card mode the typeface is always reset to the default.
            fontTypeface = Typeface.DEFAULT;
            applyTypeface(fontTypeface);
        }

        // commit writes synchronously and blocks until the pending edits are stored.
        prefsEditor.commit();

        // Request storage permission before preparing theme files
        if (!compactMode) {
            // Theme files are prepared only after the storage permission is granted. On denial
            // nothing happens, and the files are not prepared.
            PermissionHelper.requestPermissions(0, JKDiyActivity.this, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    prepareThemeFiles();
                }

                @Override
                public void onDenied(boolean z) {

                }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }

        if(compactMode){
            ThemeSettings.onlineTheme = getStringPreference("onlineTheme");

            if (themeResources.isBgColorApply) {
                // The image is cleared first because an ImageView draws its image over its
                // background color.
                backgroundView.setImageResource(0);
                backgroundView.setBackgroundColor(themeResources.bg_color);
            } else {
                try {
                    // Glide loads asynchronously, so this catch only sees exceptions thrown while
                    // the request is built. In that case the bundled background is loaded instead.
                    Glide.with(this)
                            .n(themeResources.keyboardBackground)
                            .diskCacheStrategy(DiskCacheStrategy.b)
                            .V0(true)
                            .into(backgroundView);
                } catch (Exception e) {
                    Glide.with(this)
                            .load(R.drawable.background)
                            .V0(true)
                            .into(backgroundView);
                }
            }
        }

        if (compactMode) {
            backgroundDrawable2 = themeResources.keyPreview.background;
            topBgDrawable = themeResources.topbar.background;

            // With the background removed, the top bar drawable is the only thing drawn in the
            // preview image.
            previewImage.setBackground(null);
            previewImage.setImageDrawable(topBgDrawable);

            try {

                // Arguments are evaluated before the call, so a null shiftSymbol or actionSymbol
                // throws here. The empty catch swallows that, and the menu tint below still runs.
                setDrawables(
                        themeResources.keyBackground.normal,
                        themeResources.icon_menu,
                        themeResources.icon_emoji,
                        themeResources.icon_voice,
                        themeResources.icon_trans,
                        themeResources.icon_menu_right,
                        themeResources.keyBackground.noPreview,
                        themeResources.keyBackground.space,

                        themeResources.deleteSymbol,
                        themeResources.shiftSymbol.def,
                        themeResources.actionSymbol.enter,
                        themeResources.spaceSymbol
                );

            } catch (Exception e) {

            }

            if (themeResources.isMenuColorApply) {
                int menuColor = themeResources.topbar.topbarFunctionsColor;
                // SRC_IN keeps each icon's alpha shape and replaces its color with menuColor.
                menuIcon.setColorFilter(new PorterDuffColorFilter(menuColor, PorterDuff.Mode.SRC_IN));
                emojiIcon.setColorFilter(new PorterDuffColorFilter(menuColor, PorterDuff.Mode.SRC_IN));
                voiceIcon.setColorFilter(new PorterDuffColorFilter(menuColor, PorterDuff.Mode.SRC_IN));
                transIcon.setColorFilter(new PorterDuffColorFilter(menuColor, PorterDuff.Mode.SRC_IN));
                menuRightIcon.setColorFilter(new PorterDuffColorFilter(menuColor, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Helper method to get integer preference
     */
    public int getIntPreference(String key, int defaultValue) {
        // Before prefs is assigned, the caller gets defaultValue instead of a stored value.
        if (prefs != null) {
            return prefs.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Sets up and starts the keyboard animation view with the given animation path.
     */
    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void showAnimation(String animation) {

        // The toolbar is made visible here regardless of topBarEnabled.
        if (editPanel2.getVisibility() == View.GONE) {
            krk.joker.jokerkeyboard.AppState.fullPreviewShown = false;
            editPanel2.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
        }

        // The path is stored even when empty, so clearing the animation is recorded too. animation
        // must not be null, or equals throws.
        ThemeSettings.currentTheme.animation = animation;

        if (!animation.equals("")) {
            // The layout is emptied first, so the child count checked below is 0 and the new view
            // is added.
            kbAnimationLayout.removeAllViews();
            simAnimView = new JKMySimAnimView(getApplicationContext(), sensorManager, display, windowManager2, animation);
            simAnimView.setAlpha(ThemeSettings.animationAlpha);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            simAnimView.setLayoutParams(lp2);
            simAnimView.setBackgroundResource(android.R.color.transparent);

            if (kbAnimationLayout.getChildCount() == 0) {
                kbAnimationLayout.removeAllViews();
                kbAnimationLayout.addView(simAnimView);
            }

            simAnimView.j();

        } else {
            kbAnimationLayout.removeAllViews();
        }
    }

    /**
     * Retrieves a string preference value from the DiyPrefs manager.
     */
    public String getStringPreference(String key) {
        return DiyPrefs.getString(this, key);
    }

    /**
     * Configures and starts the keyboard animation view with a specific path and alpha.
     */
    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void showAnimationWithAlpha(String path, int alpha) {

        // Same setup as showAnimation, but the panels are not restored and the path is not stored
        // in ThemeSettings.
        if (!path.equals("")) {
            kbAnimationLayout.removeAllViews();
            simAnimView = new JKMySimAnimView(getApplicationContext(), sensorManager, display, windowManager2, path);
            simAnimView.setAlpha(ThemeSettings.animationAlpha);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            simAnimView.setLayoutParams(lp2);
            simAnimView.setBackgroundResource(android.R.color.transparent);

            if (kbAnimationLayout.getChildCount() == 0) {
                kbAnimationLayout.removeAllViews();
                kbAnimationLayout.addView(simAnimView);
            }

            // This second setAlpha replaces ThemeSettings.animationAlpha set above, so the alpha
            // argument is what takes effect.
            simAnimView.setAlpha(alpha);
            simAnimView.j(); // Start animation

        } else {
            kbAnimationLayout.removeAllViews();
        }
    }

    /**
     * Captures a view as a Bitmap.
     */
    public Bitmap captureViewBitmap(View v) {
        try {
            // The guard rejects views with no measured size. The bitmap itself uses the laid-out
            // size from getWidth and getHeight. A view that is measured but not yet laid out gives
            // 0 there, createBitmap throws, and the catch returns null.
            int w = v.getMeasuredHeight();
            int h = v.getMeasuredWidth();
            if (w <= 0 || h <= 0) return null;

            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            Drawable bg = v.getBackground();
            // Background pixels go onto the canvas before the view draws itself. Without this
            // fill, uncovered regions would stay transparent in the ARGB_8888 bitmap.
            if (bg != null) {
                bg.draw(c);
            } else {
                // Without a background, fill with white
                c.drawColor(Color.WHITE);
            }
            v.draw(c);

            return b;
        } catch (Exception | OutOfMemoryError e) {

        }

        // Any exception, or an OutOfMemoryError on a large view, ends here, so callers must handle
        // a null bitmap.
        return null;
    }
}
