package krk.joker.jokerkeyboard.diy;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.android.inputmethod.latin.utils.ResourceUtils;
import com.android.inputmethod.latin.utils.ViewLayoutUtils;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import java.io.File;
import krk.joker.jokerkeyboard.diy.models.JKThemeSaveModel;
import krk.joker.jokerkeyboard.diy.models.JKThemeSaveTmpModel;

/**
 * Preview screen for building a DIY keyboard theme. It holds the preview key views, the effect
 * helpers and the pending theme settings.
 */
public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener{
    public NinePatchDrawable keyUnpressedPatch, spaceKeyPressedPatch;
    public Bitmap gifBitmap , bgBitmap2, previewBitmap;
    public krk.joker.jokerkeyboard.effects.TouchEffect effectsHelper;
    public krk.joker.jokerkeyboard.effects.EffectView effectView;


    public static ImageView keyImageA, keyImageB, keyImageC, keyImageD, keyImageE, keyImageF, keyImageG, keyImageH, keyImageI, keyImageJ, keyImageK, keyImageL, keyImageM, keyImageN,
    keyImageO, keyImageP, keyImageQ, keyImageR, keyImageS, keyImageT, keyImageU, keyImageV, keyImageW, keyImageX, keyImageY, keyImageZ, commaKeyImage, spaceKeyImage, enterKeyImage,
    shiftKeyImage, deleteKeyImage, numKeyImage, dotKeyImage;
    public SharedPreferences.Editor prefsEditor2;
    public TextView keyLabelA, keyLabelS,  keyLabelD,  keyLabelF,  keyLabelG,  keyLabelH,  keyLabelJ, keyLabelK,  keyLabelL,
            keyLabelQ,  keyLabelW,  keyLabelE,  keyLabelR,  keyLabelT,  keyLabelY,   keyLabelU,
            keyLabelI, keyLabelO,  keyLabelP,  keyLabelZ,   keyLabelX,   keyLabelC,   keyLabelV, keyLabelB,
            keyLabelN, keyLabelM, enterLabel, numKeyLabel,   commaKeyLabel;
    public String[] fontNames;

    public PopupWindow popupWindow;
    private TextView popupText;

    public CFAlertDialog.m_2 dialog = null;
    public RelativeLayout adContainer;
    public RelativeLayout rootLayout;
    public int selectedIndex;
    public String selectedThemePath;


    /**
     * Copies each *_tmp pref onto its live key, then builds the saved theme model into
     * DiyConstants.themeSaveModel instead of returning it. The live keys are written first, so if
     * anything below throws, they stay updated while the model keeps its previous value.
     */
    public void saveDiyTheme(String themeName) {
        try {
            DiyPrefs.putBoolean(this,"keyboard_effect_on",
                    DiyPrefs.getBoolean(this,"effect_on_tmp",false));
            DiyPrefs.putInt(this,"effect_pos",DiyPrefs.getInt(this,
                    "effect_pos_tmp",0));
            DiyPrefs.putString(this,"effect_path",
                    DiyPrefs.getString(this,"effect_path_tmp"));

            DiyPrefs.putBoolean(this,"soundEnable",
                    DiyPrefs.getBoolean(this, "sound_on_tmp",false));
            DiyPrefs.putString(this,"sound_path",
                    DiyPrefs.getString(this,"sound_path_tmp"));

            DiyPrefs.putString(this,"sparkle_path",
                    DiyPrefs.getString(this,"sparkle_path_tmp"));

            DiyPrefs.putString(this,"animation_path",
                    DiyPrefs.getString(this,"animation_path_tmp"));

            DiyPrefs.putString(this,"falling_path",
                    DiyPrefs.getString(this,"falling_path_tmp"));

            String diy_image = DiyPrefs.getString(this,"bg_bitmap_tmp");
            // The default argument is evaluated even when "ColorCode" is set. A malformed
            // sdCardHelper color string therefore makes Color.parseColor throw and aborts the save
            // through the catch below.
            int textColor = DiyPrefs.getInt(this,"ColorCode",Color.parseColor
                    (sdCardHelper.keyTextColor));
            int previewTextColor = DiyPrefs.getInt(this,"preview_color",
                    Color.parseColor(sdCardHelper.keyPreviewTextColor));
            String fontPath = DiyPrefs.getString(this,"font_path_tmp");
            float textShadowValue = getFloatPref("text_shadow_value_tmp",0.0f);
            boolean isPreviewColorChanged = DiyPrefs.getBoolean(this,"preview_color_change",false);
            boolean isMenuColorChanged = DiyPrefs.getBoolean(this,"menu_color_check",false);
            boolean isTextShadow = DiyPrefs.getBoolean(this,"text_shadow",false);


            // Reads the same pref already copied to "keyboard_effect_on" above, so both hold the
            // same value.
            boolean isEffectOn = DiyPrefs.getBoolean(this,"effect_on_tmp",false);
            int livePreviewColor =  DiyPrefs.getInt(this,"live_preview_color_tmp",0);
            int menuColor = DiyPrefs.getInt(this,"menu_color_final_tmp",0);
            String soundName = DiyPrefs.getString(this,"sound_path_tmp");
            int effectPos = DiyPrefs.getInt(this,"effect_pos_tmp",0);
            int fontSize = DiyPrefs.getInt(this,"suggestion_size",0);
            String bigGifPath = getStringPref("keyboard_gif_bigPreview");
            String smallGifPath = getStringPref("keyboard_gif_smallPreview");
            String gifImagePath = DiyPrefs.getString(this,"gif_bg_image");
            String effectPath = DiyPrefs.getString(this, "effect_path_tmp");

            int textColorCode = DiyPrefs.getInt(this,"popup_text_color",Color.WHITE);


            // Argument order must match the JKThemeSaveModel constructor exactly. Most neighbours
            // are Strings or ints, so a swap still compiles.
            DiyConstants.themeSaveModel = new JKThemeSaveModel(this,themeName, diy_image, true, "diy",
                    "",textColor,previewTextColor,fontPath,isPreviewColorChanged,
                    isMenuColorChanged,isTextShadow,isEffectOn,
                    livePreviewColor,menuColor,DiyConstants.currentBackground,soundName,effectPos,
                    fontSize,
                    textShadowValue,bigGifPath,smallGifPath,gifImagePath,effectPath,
                    DiyPrefs.getString(this,"sparkle_path_tmp"),
                    DiyPrefs.getString(this,"animation_path_tmp"),
                    DiyPrefs.getString(this,"falling_path_tmp"),

                    DiyConstants.keyAlpha, DiyConstants.toolbarAlpha, DiyConstants.soundVolume,
                    DiyConstants.clickPreviewEnabled, textColorCode,DiyPrefs.getString(this,"effect_new_path_tmp"));

        } catch (Exception e) {
            Log.v("Error in Save Diy", e.getMessage());
        }
    }

    /**
     * Does nothing at all below SDK 21, not even the prefs. At 21 and above, the flag and radius
     * go to prefs and to the tmp model before any label changes. DiyConstants.themeSaveTmpModel
     * must be non-null.
     */
    public void applyTextShadow(float value){
        if (Build.VERSION.SDK_INT >= 21) {
            putBooleanPref("text_shadow",true);
            JKThemeSaveTmpModel model = DiyConstants.themeSaveTmpModel;
            model.text_shadow_value = value;
            model.text_shadow = true;
            putFloatPref("text_shadow_value_tmp",value);

            // The radius is the given value with a 0.5 px offset on both axes. A radius of 0
            // removes the shadow layer, while "text_shadow" stays true.
            keyLabelQ.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelW.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelE.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelR.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));

            keyLabelT.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelY.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelU.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelI.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));

            keyLabelO.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelP.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelA.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelS.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelD.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));

            keyLabelF.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelG.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelH.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelJ.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelK.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelL.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));

            keyLabelZ.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelX.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelC.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelV.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelB.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelN.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            keyLabelM.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));

            enterLabel.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            numKeyLabel.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
            commaKeyLabel.setShadowLayer(value,.5f,.5f,  getResources().getColor(krk.joker.jokerkeyboard.R.color.diy_setting_text_shadow_color));
        }
    }

    public AThemeSdCard sdCardHelper;

    public Bitmap previewBitmap3 = null;

    public void processImageUri(Uri selected_image_uri) {
        new CropImageTask(selected_image_uri).execute("");
    }

    @SuppressLint("WrongConstant")
    public void onCreateEffects() {

    }


    /**
     * Replaces whatever the root layout holds with a new EffectView for this density. Sample
     * effects are added 500 ms later.
     */
    public void changeEffect() {

        Log.w("msg", "changeEffect==");
        rootLayout.removeAllViews();
        effectView = new krk.joker.jokerkeyboard.effects.EffectView(JKDiyActivity.this,true,getDensityFolder(JKDiyActivity.this));
        rootLayout.addView(effectView);

        // Place sample effects on the preview at positions tuned per screen density
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {

                // The coordinates are in pixels for each exact density bucket. Any other density,
                // such as 400 or 560, falls to the default set, which repeats the XHIGH values.
                int densityDpi = getResources().getDisplayMetrics().densityDpi;

                switch (densityDpi) {
                    case DisplayMetrics.DENSITY_MEDIUM:
                        effectView.addEffect(162,262,true);
                        effectView.addEffect(360,381,true);
                        effectView.addEffect(569,175,true);
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                        effectView.addEffect(109,190,true);
                        effectView.addEffect(239,266,true);
                        effectView.addEffect(375,110,true);
                        break;
                    case DisplayMetrics.DENSITY_XHIGH:
                        effectView.addEffect(156,273,true);
                        effectView.addEffect(302,379,true);
                        effectView.addEffect(484,146,true);
                        break;
                    case DisplayMetrics.DENSITY_420:
                        effectView.addEffect(198,402,true);
                        effectView.addEffect(486,570,true);
                        effectView.addEffect(741,279,true);
                        break;
                    case DisplayMetrics.DENSITY_440:
                        effectView.addEffect(226,432,true);
                        effectView.addEffect(482,644,true);
                        effectView.addEffect(739,253,true);
                        break;
                    case DisplayMetrics.DENSITY_XXHIGH:
                        effectView.addEffect(247,337,true);
                        effectView.addEffect(489,572,true);
                        effectView.addEffect(775,198,true);
                        break;
                    case DisplayMetrics.DENSITY_XXXHIGH:
                        effectView.addEffect(214,448,true);
                        effectView.addEffect(488,626,true);
                        effectView.addEffect(758,284,true);
                        break;

                    default:
                        effectView.addEffect(156,273,true);
                        effectView.addEffect(302,379,true);
                        effectView.addEffect(484,146,true);
                        break;
                }

            }
        }, 500);

    }

    /**
     * Records in prefs the file path of each key and background image for one density. The path
     * and density are joined with no separator, so path must end with one: for example "themes/a/"
     * plus "xxhdpi" gives "themes/a/xxhdpi/key_presed.9.png". A nine-patch is stored when it
     * exists on disk. Otherwise the plain .png path is stored without checking that it exists.
     */
    public void loadKeyBitmaps(String path, String density) {
        //************* Load Keys Bitmaps *********************

        StringBuilder keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/key_presed.9.png").exists()) {
            keyPresedName.append("/key_presed.9.png");
        } else {
            keyPresedName.append("/key_presed.png");
        }
        // Readers must use these exact pref keys, spelling included. The key names differ in
        // pattern from one image to the next.
        saveStringPref("key_presed_bitmap", keyPresedName.toString());

        // A fresh builder is needed because the previous one already ends in a file name.
        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/key_unpresed.9.png").exists()) {
            keyPresedName.append("/key_unpresed.9.png");
        } else {
            keyPresedName.append("/key_unpresed.png");
        }
        saveStringPref("key_unpresed_bitmap", keyPresedName.toString());


        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/sidekey_unpresed.9.png").exists()) {
            keyPresedName.append("/sidekey_unpresed.9.png");
        } else {
            keyPresedName.append("/sidekey_unpresed.png");
        }
        saveStringPref("side_unpresed_bitmap", keyPresedName.toString());

        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/sidekey_presed.9.png").exists()) {
            keyPresedName.append("/sidekey_presed.9.png");
        } else {
            keyPresedName.append("/sidekey_presed.png");
        }
        saveStringPref("sidekey_presed_bitmap", keyPresedName.toString());

        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/spacekey_unpresed.9.png").exists()) {
            keyPresedName.append("/spacekey_unpresed.9.png");
        } else {
            keyPresedName.append("/spacekey_unpresed.png");
        }
        saveStringPref("spacekey_unpresed", keyPresedName.toString());

        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/spacekey_presed.9.png").exists()) {
            keyPresedName.append("/spacekey_presed.9.png");
        } else {
            keyPresedName.append("/spacekey_presed.png");
        }
        saveStringPref("spacekey_presed", keyPresedName.toString());


        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/popup_bg.9.png").exists()) {
            keyPresedName.append("/popup_bg.9.png");
        } else {
            keyPresedName.append("/popup_bg.png");
        }
        saveStringPref("popup_bg", keyPresedName.toString());

        keyPresedName = new StringBuilder();
        keyPresedName.append(path).append(density);
        if (new File(keyPresedName.toString() + "/top_bg.9.png").exists()) {
            keyPresedName.append("/top_bg.9.png");
        } else {
            keyPresedName.append("/top_bg.png");
        }
        saveStringPref("top_bg", keyPresedName.toString());

    }

    /**
     * Maps screen density to an asset folder. At 320 dpi or below, or if the density can't be
     * read, it is "xhdpi". From 321 to 639 it is "xxhdpi" (so 420 and 480 both land here), and
     * from 640 up it is "xxxhdpi".
     */
    public String getDensityFolder(Activity context) {
        int densityDpi;
        try {
            densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            if (densityDpi <= 320) {
                return "xhdpi";
            }
        } catch (Exception e) {
            return "xhdpi";
        }
        return densityDpi >= 640 ? "xxxhdpi" : "xxhdpi";
    }

    /**
     * The key image views are static and shared by every instance of this activity. All of them
     * must be assigned before this runs, or it throws on the first null one.
     */
    public void clearPreviewImages(){

        keyImageQ.setImageBitmap(null);
        keyImageW.setImageBitmap(null);
        keyImageE.setImageBitmap(null);
        keyImageR.setImageBitmap(null);
        keyImageT.setImageBitmap(null);
        keyImageY.setImageBitmap(null);
        keyImageU.setImageBitmap(null);
        keyImageI.setImageBitmap(null);
        keyImageO.setImageBitmap(null);
        keyImageP.setImageBitmap(null);
        keyImageA.setImageBitmap(null);
        keyImageS.setImageBitmap(null);
        keyImageD.setImageBitmap(null);
        keyImageF.setImageBitmap(null);
        keyImageG.setImageBitmap(null);
        keyImageH.setImageBitmap(null);
        keyImageJ.setImageBitmap(null);
        keyImageK.setImageBitmap(null);
        keyImageL.setImageBitmap(null);
        keyImageZ.setImageBitmap(null);
        keyImageX.setImageBitmap(null);
        keyImageC.setImageBitmap(null);
        keyImageV.setImageBitmap(null);
        keyImageB.setImageBitmap(null);
        keyImageN.setImageBitmap(null);
        keyImageM.setImageBitmap(null);
        dotKeyImage.setImageBitmap(null);
        spaceKeyImage.setImageBitmap(null);
        shiftKeyImage.setImageBitmap(null);
        deleteKeyImage.setImageBitmap(null);
        numKeyImage.setImageBitmap(null);
        enterKeyImage.setImageBitmap(null);
        commaKeyImage.setImageBitmap(null);

    }

    /**
     * Plays the effect's Lottie animation over a touched key, centred horizontally on that key. A
     * new view is added to adContainer on every touch and removed when the animation ends or is
     * cancelled.
     */
    public void playTouchAnimation(final View view, final MotionEvent motionEvent) {
        final View targetView = view;
        final int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        final int targetViewScreenX = location[0];
        final int targetViewScreenY = location[1];
        // The animation box is a third of the effect size, scaled by density. For example, a width
        // of 300 at density 3 gives 100 * 3 = 300 px.
        final int maxWidth = (int) (effectsHelper.getWidth() / 3 * getResources().getDisplayMetrics().density);
        final int maxHeight = (int) (effectsHelper.getHeight() / 3 * getResources().getDisplayMetrics().density);



        final LottieAnimationView lottieAnimationView = new LottieAnimationView(this);
        lottieAnimationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        adContainer.addView(lottieAnimationView, ViewLayoutUtils.newLayoutParam(adContainer, 0, 0));
        // x = keyX - (maxWidth/2 - keyWidth/2). With keyX 200, maxWidth 300 and keyWidth 100, that
        // is 200 - (150 - 50) = 100, so the box spans 100..400 around the key centre 250. y rises
        // maxHeight/1.9 above the key top: a maxHeight of 380 gives 200.
        ViewLayoutUtils.placeAnimViewAt(
                lottieAnimationView,
                targetViewScreenX - (maxWidth / 2 - targetView.getMeasuredWidth() / 2),
                targetViewScreenY -
                        (int) (maxHeight / 1.9),
                maxWidth,
                maxHeight,
                DiyUtils.getScreenWidth(this),
                ResourceUtils.getDefaultKeyboardHeight(getResources())
        );
        // The pivot x is half the key's screen x, not a point inside the box. The pivot y is the
        // box's bottom edge.
        lottieAnimationView.setPivotX(targetViewScreenX / (float) 2);
        lottieAnimationView.setPivotY((float) (maxHeight));
        lottieAnimationView.o(new Animator.AnimatorListener() {
            // Makes sure the view is removed only once per run
            public boolean active = true;
            @Override
            public void onAnimationCancel(Animator animator) {
                if (active) {
                    active = false;
                    adContainer.removeView(lottieAnimationView);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (active) {
                    active = false;
                    adContainer.removeView(lottieAnimationView);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                active = true;
            }

            @Override
            public void onAnimationStart(Animator animator) {
                active = true;
            }
        });
        // The animation JSON must be set before playback starts on the next line.
        lottieAnimationView.setAnimationFromJson(effectsHelper.getAnimationJson());
        lottieAnimationView.K();
    }

}
