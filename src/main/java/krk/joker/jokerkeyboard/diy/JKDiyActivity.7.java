package krk.joker.jokerkeyboard.diy;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.bumptech.glide.Glide;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.custom_views.JKMySimAnimView;
import krk.joker.jokerkeyboard.custom_views.JKMySnowLayout;
import krk.joker.jokerkeyboard.diy.models.JKStaticThemeModel;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most preview views and the prefs are static fields, so they are shared by every instance of this
 * activity rather than owned by one.
 */
public class JKDiyActivity extends androidx.fragment.app.FragmentActivity implements View.OnTouchListener {

    public RelativeLayout rootLayout;
    public static ImageView backgroundView;
    private ProgressDialog loadingDialog;
    public PopupWindow popupWindow;
    private TextView popupText;
    public static TextView defPopupText;
    public static TextView diyHintText;
    public  TextView keyLabelA;
    public  TextView keyBLabel;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public JKStaticThemeModel diyTheme;
    public JKMySnowLayout snowLayout;
    public Bitmap bigPreviewBitmap, previewBitmap2;
    public Bitmap bgBitmap2;
    public JKMySimAnimView simAnimView;
    public RelativeLayout editPanel;
    public RelativeLayout previewPanel;
    public static RelativeLayout editPanel2;
    public Bitmap cachedBitmap1, cachedBitmap2, cachedBitmap3;
    public NinePatchDrawable keyUnpressedPatch, keyPressedPatch, sideKeyUnpressedPatch, sideKeyPressedPatch,
            spaceKeyPressedPatch;
    public static ImageView menuRightIcon, menuIcon, voiceIcon, emojiIcon, transIcon;
    public JKMovableFloatingActionButton editButton, closeFab;
    public static LinearLayout toolbarLayout;

    public static ImageView auxImage9,auxImage11,auxImage8,auxImage10;
    public krk.joker.jokerkeyboard.effects.EffectView effectView;
    public static ImageView keyImageA, keyImageB, keyImageC, keyImageD, keyImageE, keyImageF, keyImageG, keyImageH,
            keyImageI;
    public static ImageView keyImageJ, keyImageK, keyImageL, keyImageM, keyImageN, keyImageO, keyImageP, keyImageQ,
            keyImageR;
    public static ImageView keyImageS, keyImageT, keyImageU, keyImageV, keyImageW, keyImageX, keyImageY, keyImageZ;
    public static ImageView commaKeyImage, dotKeyImage, spaceKeyImage, enterKeyImage, deleteKeyImage, shiftKeyImage,
            numKeyImage;

    @SuppressLint("WrongConstant")
    public void setDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4,
                             Drawable drawable5, Drawable drawable6, Drawable drawable7, Drawable drawable8, Drawable drawable9,
                             Drawable drawable10, Drawable drawable11, Drawable drawable12) {
        keyImageC.setImageDrawable(drawable);
        keyImageW.setImageDrawable(drawable);
        keyImageQ.setImageDrawable(drawable);
        keyImageR.setImageDrawable(drawable);
        keyImageT.setImageDrawable(drawable);
        keyImageY.setImageDrawable(drawable);
        keyImageU.setImageDrawable(drawable);
        keyImageI.setImageDrawable(drawable);
        keyImageO.setImageDrawable(drawable);
        keyImageP.setImageDrawable(drawable);
        keyImageA.setImageDrawable(drawable);
        keyImageS.setImageDrawable(drawable);
        keyImageD.setImageDrawable(drawable);
        keyImageF.setImageDrawable(drawable);
        keyImageG.setImageDrawable(drawable);
        keyImageH.setImageDrawable(drawable);
        keyImageJ.setImageDrawable(drawable);
        keyImageK.setImageDrawable(drawable);
        keyImageL.setImageDrawable(drawable);
        keyImageX.setImageDrawable(drawable);
        keyImageN.setImageDrawable(drawable);
        keyImageM.setImageDrawable(drawable);
        keyImageB.setImageDrawable(drawable);
        keyImageZ.setImageDrawable(drawable);
        keyImageV.setImageDrawable(drawable);
        keyImageE.setImageDrawable(drawable);
        // The backgrounds are cleared so only the supplied images show on the top-row icons.
        menuIcon.setBackground(null);
        emojiIcon.setBackground(null);
        voiceIcon.setBackground(null);
        transIcon.setBackground(null);
        menuRightIcon.setBackground(null);
        // Parameters 9 to 12 go to aux images 10, 11, 9 and 8 in that order, not in numeric order.
        auxImage10.setImageDrawable(drawable9);
        auxImage11.setImageDrawable(drawable10);
        auxImage8.setImageDrawable(drawable12);
        auxImage9.setImageDrawable(drawable11);
        menuIcon.setImageDrawable(drawable2);
        try {
            // A null drawable4 falls back to the built-in voice icon, and so does any failure
            // while setting it.
            if (drawable4 != null) {
                voiceIcon.setImageDrawable(drawable4);
            } else {
                voiceIcon.setImageResource(R.drawable.ic_voice28);
            }
        } catch (Exception e) {
            voiceIcon.setImageResource(R.drawable.ic_voice28);
        }
        emojiIcon.setImageDrawable(drawable3);
        transIcon.setImageDrawable(drawable5);
        menuRightIcon.setImageDrawable(drawable6);
        // The dot and comma share the letter-key drawable. Delete, enter, number and shift share
        // drawable7, and space uses drawable8.
        dotKeyImage.setImageDrawable(drawable);
        commaKeyImage.setImageDrawable(drawable);
        deleteKeyImage.setImageDrawable(drawable7);
        enterKeyImage.setImageDrawable(drawable7);
        numKeyImage.setImageDrawable(drawable7);
        shiftKeyImage.setImageDrawable(drawable7);
        spaceKeyImage.setImageDrawable(drawable8);
    }

    public String buildPreviewJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            // The suffix check is case-sensitive: only a bgPath ending in lower-case ".gif"
            // selects the gif preview name, and anything else gets the jpg name.
            jSONObject.put("background", DiyConstants.themeSettings.bgPath.endsWith(".gif") ? "/DiyPreview.gif" : "/DiyPreview.jpg");
            // The mask 16777215 (0xFFFFFF) drops the alpha byte, and "%06X" zero-pads to six
            // upper-case hex digits. For example, 0xFF00FF00 becomes "#00FF00" and 0x000000FF
            // becomes "#0000FF". Any transparency in the colour is lost in the preview JSON.
            String format = String.format("#%06X", new Object[]{Integer.valueOf(DiyConstants.themeSettings.textColor & 16777215)});
            jSONObject.put("keyTextColor", format);
            jSONObject.put("functionalTextColor", format);
            jSONObject.put("spaceTextColor", format);
            jSONObject.put("spaceSideIndicatorColor", format);
            jSONObject.put("keyHintLabelColor", format);
            jSONObject.put("keyHintLetterColor", format);
            jSONObject.put("keyPreviewTextColor", String.format("#%06X", new Object[]{Integer.valueOf(DiyConstants.themeSettings.popTextColor & 16777215)}));
            String format2 = String.format("#%06X", new Object[]{Integer.valueOf(DiyConstants.themeSettings.hintColor & 16777215)});
            jSONObject.put("colorSuggested", format2);
            jSONObject.put("colorAutoCorrect", format2);
            jSONObject.put("colorTypedWord", format2);
            jSONObject.put("colorValidTypedWord", format2);
            jSONObject.put("gestureTrailColor", format2);
            // The shadow and key-state colours are copied from sdCardHelper as stored, without the
            // hex formatting used for the text colours above.
            jSONObject.put("textShadowColor", this.sdCardHelper.textShadowColor);
            jSONObject.put("textShadowRadius", DiyConstants.themeSettings.text_shadow_value);
            jSONObject.put("keyTextInactivatedColor", this.sdCardHelper.keyTextInactivatedColor);
            jSONObject.put("shiftedLetterHintActivatedColor", this.sdCardHelper.shiftedLetterHintActivatedColor);
            jSONObject.put("shiftedLetterHintInactivatedColor", this.sdCardHelper.shiftedLetterHintInactivatedColor);
            jSONObject.put("normalKeyUp", this.sdCardHelper.normalKeyUp);
            jSONObject.put("normalKeyPress", this.sdCardHelper.normalKeyPress);
            jSONObject.put("sideKeyUp", this.sdCardHelper.sideKeyUp);
            jSONObject.put("sideKeyPress", this.sdCardHelper.sideKeyPress);
            jSONObject.put("spaceKeyUp", this.sdCardHelper.spaceKeyUp);
            jSONObject.put("spaceKeyPress", this.sdCardHelper.spaceKeyPress);
            jSONObject.put("longPressDataBg", this.sdCardHelper.longPressDataBg);
            jSONObject.put("longPressDataKeyUp", this.sdCardHelper.longPressDataKeyUp);
            jSONObject.put("longPressDataKeyPress", this.sdCardHelper.longPressDataKeyPress);
            jSONObject.put("keyPopup", this.sdCardHelper.keyPopup);
            jSONObject.put("topEmojiUp", this.sdCardHelper.topEmojiUp);
            jSONObject.put("topEmojiPress", this.sdCardHelper.topEmojiPress);
            jSONObject.put("topMenuPress", this.sdCardHelper.topMenuPress);
            jSONObject.put("topMenuUp", this.sdCardHelper.topMenuUp);
            jSONObject.put("topVoicePress", this.sdCardHelper.topVoicePress);
            jSONObject.put("topVoiceUp", this.sdCardHelper.topVoiceUp);
            jSONObject.put("topTransPress", this.sdCardHelper.topTransPress);
            jSONObject.put("topTransUp", this.sdCardHelper.topTransUp);
            jSONObject.put("topHideUp", this.sdCardHelper.topHideUp);
            jSONObject.put("topHidePress", this.sdCardHelper.topHidePress);
            jSONObject.put("sugg_bg", this.sdCardHelper.sugg_bg);
            jSONObject.put("sugg_divider", this.sdCardHelper.sugg_divider);
            jSONObject.put("clear_hint_up", this.sdCardHelper.clear_hint_up);
            jSONObject.put("clear_hint_press", this.sdCardHelper.clear_hint_press);
            jSONObject.put("paletteBgColor", this.sdCardHelper.paletteBgColor);
            jSONObject.put("paletteContentColor", this.sdCardHelper.paletteContentColor);
            jSONObject.put("setting_indicator_color", this.sdCardHelper.setting_indicator_color);
            jSONObject.put("keyTextSize", this.sdCardHelper.keyTextSize);
            jSONObject.put("moreHintKeyTextSize", this.sdCardHelper.moreHintKeyTextSize);
            jSONObject.put("keyTopTextRightPadding", this.sdCardHelper.keyTopTextRightPadding);
            jSONObject.put("keyPadding", this.sdCardHelper.keyPadding);
            jSONObject.put("fontStyle", DiyConstants.themeSettings.fontPath);
            jSONObject.put("soundPath", DiyConstants.themeSettings.selectedSountID);
            // 0.3f is used when the sound preference has never been saved.
            jSONObject.put("SoundVolume", prefs.getFloat(getResources().getString(R.string.pref_key_sound), 0.3f));
            jSONObject.put("isMenuColorApply", DiyConstants.themeSettings.menu_color_check_save);
            // The same alpha-dropping mask applies here, so the menu colour is written as opaque
            // "#RRGGBB".
            jSONObject.put("topMenuColor", String.format("#%06X", new Object[]{Integer.valueOf(DiyConstants.themeSettings.menu_color_final & 16777215)}));
            jSONObject.put("isBgColorApply", DiyConstants.themeSettings.isPreviewColorChange);
            jSONObject.put("bgColor", DiyConstants.themeSettings.preview_color);
            jSONObject.put("is_text_shadow", DiyConstants.themeSettings.text_shadow);
            jSONObject.put("KeyTrans", DiyConstants.themeSettings.KeyTrans);
            jSONObject.put("TopTrans", DiyConstants.themeSettings.TopTrans);
            jSONObject.put("SparkleTrans", DiyConstants.themeSettings.SparkleTrans);
            jSONObject.put("AnimationTrans", DiyConstants.themeSettings.AnimationTrans);
            jSONObject.put("FallingTrans", DiyConstants.themeSettings.FallingTrans);
            jSONObject.put("is_effect_on", DiyConstants.themeSettings.effect_on);
            jSONObject.put("effect_path", DiyConstants.themeSettings.effect_path);
            jSONObject.put("effect_new_path", DiyConstants.themeSettings.effect_new_path);
            jSONObject.put("sparkle_path", DiyConstants.themeSettings.sparkle);
            jSONObject.put("animation_path", DiyConstants.themeSettings.animation);
            jSONObject.put("falling_path", DiyConstants.themeSettings.falling);
            jSONObject.put("effect_pos", DiyConstants.themeSettings.effect_pos);
            jSONObject.put("suggestiontextsize", DiyConstants.themeSettings.suggestiontextsize);
            // The preview JSON always carries an empty package name and isEdited false.
            jSONObject.put("package_name", "");
            jSONObject.put("isEdited", false);
            return jSONObject.toString();
        } catch (JSONException e) {
            Log.w("msg", "Error in createJsonFile== " + e.getMessage());
            return null;
        }
    }
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void applyAnimationAlpha(int i) {
        // When the edit panel is hidden, the activity is in preview mode. The edit layout is
        // restored before the alpha is applied.
        if(editPanel2.getVisibility()==View.GONE)
        {
            AppPaths.previewMode=false;
            editPanel2.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            if(AppPaths.showToolbar){
                toolbarLayout.setVisibility(View.VISIBLE);
            }else{
                toolbarLayout.setVisibility(View.GONE);
            }
        }
        try {
            // The setting is stored before the view is touched, so the value survives even if
            // setAlpha throws.
            DiyConstants.editSettings.AnimationTrans=i;
          simAnimView.setAlpha(i);
        } catch (Exception ignored) {
        }
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void showEffectView(){
        // The edit button takes the close button's horizontal position so it appears in the same
        // place once the panels switch.
        editButton.setX(closeFab.getX());
        AppPaths.previewMode=false;
        if(editPanel2.getVisibility()!=View.VISIBLE)
        {
            editPanel2.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
            // The root is emptied before the new EffectView is added, so effect views do not pile
            // up. This only happens when editPanel2 was not already visible.
            rootLayout.removeAllViews();
            effectView=new krk.joker.jokerkeyboard.effects.EffectView(this,true,getDensityFolder(this));
            rootLayout.addView(effectView);
        }
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void applyFallingAlpha(int i){
        if(editPanel2.getVisibility()==View.GONE)
        {
            AppPaths.previewMode=false;
            editPanel2.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            if(AppPaths.showToolbar){
                toolbarLayout.setVisibility(View.VISIBLE);
            }else{
                toolbarLayout.setVisibility(View.GONE);
            }
        }
        try {
            DiyConstants.editSettings.FallingTrans=i;
        } catch (Exception ignored) {
        }
        // This call is outside the try, so an exception here propagates to the caller.
        snowLayout.setAlpha(i);;
    }

    public void dismissLoadingDialog() {
        ProgressDialog progressDialog = this.loadingDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public void dismissPopup() {
        try {
            // A popup is not dismissed on a finishing activity, and any failure while dismissing
            // is ignored.
            if (!isFinishing()) {
                PopupWindow popupWindow2 = this.popupWindow;
                if (popupWindow2 != null && popupWindow2.isShowing()) {
                    this.popupWindow.dismiss();
                }
            }
        } catch (Exception unused) {
        }
    }


    public void setHintColor(int i) {
        try {
            // The view is updated first. If it throws, the prefs and editSettings are left
            // unchanged because the catch skips the remaining steps.
            this.diyHintText.setTextColor(i);
            putBooleanPref("preview_color_select", true);
            // This uses the same "preview_color" key that buildThemeInfoJson writes, so whichever
            // runs last wins.
            putIntPref("preview_color", i);
            DiyConstants.editSettings.hintColor = i;
        } catch (Exception unused) {
        }
    }

    public void setPopupTextColor(int i) {
        try {
            // Both popup labels are recoloured before persisting. Any exception leaves
            // popTextColor and the pref at their previous values.
            this.popupText.setTextColor(i);
            defPopupText.setTextColor(i);
            DiyConstants.editSettings.popTextColor = i;
            putIntPref("popup_text_color", i);
        } catch (Exception unused) {
        }
    }


    @SuppressLint("WrongConstant")
    public void setPreviewBitmaps(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4, Bitmap bitmap5, Bitmap bitmap6, Bitmap bitmap7, Bitmap bitmap8, Bitmap bitmap9) {
        emojiIcon.setBackground(null);
        voiceIcon.setBackground(null);
        transIcon.setBackground(null);
        menuIcon.setBackground(null);
        menuRightIcon.setBackground(null);
        // The right menu icon is blanked first, so a failed load below still leaves no stale
        // image.
        menuRightIcon.setImageBitmap(null);
// A null bitmap clears the icon instead of falling back, because the fallback runs only on an
// exception.
try {
    menuIcon.setImageBitmap(bitmap);
}catch (Exception e){
    menuIcon.setImageResource(R.drawable.ic_menu28);
}
try {
    emojiIcon.setImageBitmap(bitmap2);
}catch (Exception e){
    emojiIcon.setImageResource(R.drawable.ic_emoji28);
}
try {
    voiceIcon.setImageBitmap(bitmap3);
}catch (Exception e){
    voiceIcon.setImageResource(R.drawable.ic_voice28);
}
try {
    transIcon.setImageBitmap(bitmap4);
}catch (Exception e){
    transIcon.setImageResource(R.drawable.ic_trans28);
}
try {
    menuRightIcon.setImageBitmap(bitmap5);
}catch (Exception e){
    menuRightIcon.setImageResource(R.drawable.ic_menu_right28);
}
        // All four aux images share one try, so one failure skips the ones after it. The
        // parameters map 6 to 10, 7 to 9, 8 to 8 and 9 to 11.
        try {
            auxImage10.setImageBitmap(bitmap6);
            auxImage9.setImageBitmap(bitmap7);
            auxImage8.setImageBitmap(bitmap8);
            auxImage11.setImageBitmap(bitmap9);
        }catch (Exception ignored){
        }
    }

    // Copies the theme's icon and density drawable folders into themeDir.
    public void copyThemeResources() {
        // One try covers all the copies, so the first exception silently skips every folder after
        // it.
        try {
            // The icons copy is gated only on the theme directory existing, while each density
            // folder is gated on its own existence. The folder names are appended directly to
            // getThemeDir(), so that path must end with a separator.
            if (new File(AppPaths.getThemeDir()).exists()) {
                File file = new File(AppPaths.getThemeDir() + "icons");
                // Each folder is copied under themeDir with its own name, so the source layout is
                // kept.
                copyDirectory(file, new File(this.themeDir, file.getName()));
            }
            if (new File(AppPaths.getThemeDir() + "drawable-hdpi").exists()) {
                File file2 = new File(AppPaths.getThemeDir() + "drawable-hdpi");
                copyDirectory(file2, new File(this.themeDir, file2.getName()));
            }
            if (new File(AppPaths.getThemeDir() + "drawable-mdpi").exists()) {
                File file3 = new File(AppPaths.getThemeDir() + "drawable-mdpi");
                copyDirectory(file3, new File(this.themeDir, file3.getName()));
            }
            if (new File(AppPaths.getThemeDir() + "drawable-xhdpi").exists()) {
                File file4 = new File(AppPaths.getThemeDir() + "drawable-xhdpi");
                copyDirectory(file4, new File(this.themeDir, file4.getName()));
            }
            if (new File(AppPaths.getThemeDir() + "drawable-xxhdpi").exists()) {
                File file5 = new File(AppPaths.getThemeDir() + "drawable-xxhdpi");
                copyDirectory(file5, new File(this.themeDir, file5.getName()));
            }
            if (new File(AppPaths.getThemeDir() + "drawable-xxxhdpi").exists()) {
                File file6 = new File(AppPaths.getThemeDir() + "drawable-xxxhdpi");
                copyDirectory(file6, new File(this.themeDir, file6.getName()));
            }
        } catch (Exception unused) {
        }
    }

    public String buildOnlineThemeJson(String str) {

        try {
            JSONObject jSONObject = new JSONObject();
            // The id is the text after the last space, so "My Theme 12" gives "12". With no space,
            // lastIndexOf returns -1, the substring starts at 0, and the id is the whole name. A
            // null str throws NullPointerException, which the JSONException catch does not handle.
            jSONObject.put("id", str.substring(str.lastIndexOf(" ") + 1));
            jSONObject.put("name", str);
            jSONObject.put("package_name", this.getPackageName());
            // is_live is stored as the string "true" or "false", not a JSON boolean. The check is
            // case-sensitive, so a ".GIF" path counts as not live.
            jSONObject.put("is_live", DiyConstants.themeSettings.bgPath.endsWith(".gif") ? "true" : "false");
            jSONObject.put("preview", "DiyResize.jpg");
            jSONObject.put("type", "diy");
            String packageName = this.getPackageName();
            // The prefs are written only after every put has succeeded. If a put throws, nothing
            // is stored and null is returned. commit() writes synchronously before the JSON is
            // handed back.
            this.prefsEditor.putString("folderName", packageName + '.' + str);
            this.prefsEditor.putBoolean("onlineThemeSelected", true);
            this.prefsEditor.putBoolean("diy_bg", true);
            this.prefsEditor.commit();
            return jSONObject.toString();
        } catch (JSONException unused) {

        }
        return null;
    }

    public String buildThemeInfoJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", "1");
            jSONObject.put("name", this.diyTheme.name);
            jSONObject.put("pkg_name", this.diyTheme.packName);
            // Colours are stored here as raw ints with alpha kept, unlike buildPreviewJson, which
            // writes masked "#RRGGBB" strings.
            jSONObject.put("text_color", DiyConstants.themeSettings.textColor);
            jSONObject.put("hint_color", DiyConstants.themeSettings.hintColor);
            jSONObject.put("popup_text_color", DiyConstants.themeSettings.popTextColor);
            jSONObject.put("font_path", DiyConstants.themeSettings.fontPath);
            jSONObject.put("isPreviewColorChange", DiyConstants.themeSettings.isPreviewColorChange);
            // Building this JSON also writes the preview colour settings to prefs, so calling it
            // has side effects even when the result is discarded.
            putBooleanPref("image_preview_color", DiyConstants.themeSettings.isPreviewColorChange);
            jSONObject.put("preview_color", DiyConstants.themeSettings.preview_color);
            putIntPref("preview_color", DiyConstants.themeSettings.preview_color);
            jSONObject.put("menu_color_check_save", DiyConstants.themeSettings.menu_color_check_save);
            jSONObject.put("menu_color_final", DiyConstants.themeSettings.menu_color_final);
            jSONObject.put("text_shadow_value", DiyConstants.themeSettings.text_shadow_value);
            jSONObject.put("text_shadow", DiyConstants.themeSettings.text_shadow);
            jSONObject.put("keyboard_gif_bigPreview", DiyConstants.themeSettings.keyboard_gif_bigPreview);
            jSONObject.put("keyboard_gif_smallPreview", DiyConstants.themeSettings.keyboard_gif_smallPreview);
            jSONObject.put("gif_bg_image", DiyConstants.themeSettings.gif_bg_image);
            jSONObject.put("KeyTrans", DiyConstants.themeSettings.KeyTrans);
            jSONObject.put("TopTrans", DiyConstants.themeSettings.TopTrans);
            jSONObject.put("SparkleTrans", DiyConstants.themeSettings.SparkleTrans);
            jSONObject.put("AnimationTrans", DiyConstants.themeSettings.AnimationTrans);
            jSONObject.put("FallingTrans", DiyConstants.themeSettings.FallingTrans);
            jSONObject.put("keyboard_effect_on", DiyConstants.themeSettings.effect_on);
            jSONObject.put("effect_path", DiyConstants.themeSettings.effect_path);
            jSONObject.put("soundPath", DiyConstants.themeSettings.selectedSountID);
            jSONObject.put("sparkle_path", DiyConstants.themeSettings.sparkle);
            jSONObject.put("animation_path", DiyConstants.themeSettings.animation);
            jSONObject.put("falling_path", DiyConstants.themeSettings.falling);
            jSONObject.put("effect_pos", DiyConstants.themeSettings.effect_pos);
            jSONObject.put("suggestiontextsize", DiyConstants.themeSettings.suggestiontextsize);
            return jSONObject.toString();
        } catch (JSONException e) {
            Log.w("msg", e.getMessage());
            return null;
        }
    }

    public void saveStringPref(String str, String str2) {
        this.prefsEditor.putString(str, str2);
        // commit() writes synchronously, so the value is on disk when this returns.
        this.prefsEditor.commit();
    }

    public Bitmap decodeSampledBitmap(String str, int i, int i2) {
        File file = new File(str);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            // This first pass only reads the image dimensions into options. If the file is
            // missing, both decodes are skipped through their catches, bitmap stays null, and the
            // method returns null.
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException unused) {
        }
        // i2 is passed before i, so the order here differs from this method's own parameter order.
        options.inSampleSize = calculateInSampleSize(options, i2, i);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException unused2) {
        }
        if (bitmap != null) {
            // With an identity Matrix over the full width and height, this keeps the decoded
            // pixels unchanged in size and orientation.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), new Matrix(), true);
        }
        return null;
    }

    public void showLoadingDialog() {
        // The dialog is created and configured only once and then reused. Later calls only show it
        // again.
        if (this.loadingDialog == null) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            this.loadingDialog = progressDialog;
            progressDialog.setTitle("Downloading Gif Background");
            this.loadingDialog.setMessage("Loading...");
            // A style of 0 is ProgressDialog.STYLE_SPINNER, an indeterminate spinner.
            this.loadingDialog.setProgressStyle(0);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.setCancelable(false);
        }
        // Showing a dialog on a finishing activity can fail with a bad window token, so it is
        // skipped then.
        if (!isFinishing() && this.loadingDialog != null) {
            this.loadingDialog.show();
        }
    }
@SuppressLint({"RestrictedApi", "WrongConstant"})
    public void loadBackgroundGif(String imageUrl) {
    if(editPanel2.getVisibility()==View.GONE)
    {
        AppPaths.previewMode=false;
        editPanel2.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);
        editPanel.setVisibility(View.VISIBLE);
        previewPanel.setVisibility(View.GONE);
        closeFab.setVisibility(View.GONE);
        toolbarLayout.setVisibility(View.VISIBLE);
    }
    // The colour-change flag is cleared and the filter removed so the gif shows with its own
    // colours.
    putBooleanPref("preview_color_change", false);
    backgroundView.setColorFilter(null);
    Glide.with(this)
            .load(imageUrl)
            .into(backgroundView);
}

    public String bgGifUrl;
    private File themeDir;
    public AThemeSdCard sdCardHelper;
    public DiyPagerAdapter pagerAdapter;
    public CFAlertDialog.m_2 dialog = null;
}
