package krk.joker.jokerkeyboard.diy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.custom_views.JKMySimAnimView;
import krk.joker.jokerkeyboard.diy.models.JKStaticThemeModel;

/**
 * Activity behind the DIY keyboard theme screen. It loads theme images for preview and saves the
 * chosen theme. The static backgroundView, prefs and prefsEditor must be set before saveTheme
 * runs, and compactMode picks between its two save flows.
 */
public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener  {
    public static JKDiyActivity instance;
    public JKStaticThemeModel diyTheme;
    public static ImageView backgroundView;
    public static ImageView keyImage9;
    public static ImageView keyImage11;
    public JKMySimAnimView simAnimView;
    public JKStaticThemeModel staticTheme;
    public TextView keyLabelA;
    public TextView keyLabelS;
    public TextView keyLabelD;
    public TextView keyLabelF;
    public TextView keyLabelQ;
    public TextView keyLabelW;
    public static boolean compactMode;
    public NinePatchDrawable keyUnpressedPatchS;
    public NinePatchDrawable keyPressedPatch;
    public String customBgPath = "";
    public String customFontPath = "";
    public String themeSource;
    public long lastClickTime = 0L;
    private File themeDir;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public AThemeSdCard sdCardHelper;
    private File cacheFile;
    public String bgGifUrl;
    private BitmapDrawable backgroundDrawable;
    public static Bitmap backgroundBitmap;
    public Bitmap previewBitmap;
    public Bitmap previewBitmap2;
    public Bitmap bgBitmap;
    public Bitmap cachedBitmap1;
    public Bitmap cachedBitmap2;
    public Bitmap cachedBitmap3;
    public Bitmap bgBitmap2;
    public Bitmap gifBitmap;
    public Bitmap bigPreviewBitmap;
    public Bitmap previewBitmap3 = null;
    public CFAlertDialog.m_2 dialog = null;

    /**
     * When compactMode is false, this builds a full theme folder named themeName. When it is true,
     * themeSource must be non-null, since it is compared with equals, and it selects the flow. Any
     * unchecked exception after the try starts lands in the empty outer catch and silently ends
     * the method, skipping every later step.
     */
    public void saveTheme(Context context, String themeName, Bitmap resizeImage, Bitmap backgroundImage) {
        DiyPrefs.putBoolean(context, "isFontExternal", false);
        DiyPrefs.putBoolean(context, "isSoundExternal", false);
        DiyPrefs.putBoolean(context, "isSwipeColorExternal", false);

        if (!compactMode) {
            String path = AppPaths.getThemesRoot();
            // The root and name are joined with no separator added, so the themes root must end
            // with one. mkdir creates only the last level, so the root itself must already exist.
            themeDir = new File(path + themeName + "/");
            if (!themeDir.exists()) {
                themeDir.mkdir();
            }
            saveStringPref("themeName", themeName);
        } else {
            if (themeSource.equals("diy")) {
                String path = AppPaths.getThemesRoot();
                // The folder takes the last path segment of customBgPath. This folder is used only
                // for resources.json; the images in this flow go into customBgPath itself.
                String packName = new File(customBgPath).getName();
                themeDir = new File(path + packName);
                if (!themeDir.exists()) {
                    themeDir.mkdir();
                }
                saveStringPref("themeName", diyTheme.name);
            } else {
                saveStringPref("themeName", staticTheme.name);
            }
        }

        String resizeImagePath;
        String backgroundImagePath;

        if (!compactMode) {
            resizeImagePath = themeDir.getPath() + "/DiyResize.jpg";
            backgroundImagePath = themeDir.getPath() + "/DiyBg.jpg";

        } else {
            // Both paths name the same DiyBg.jpg. When both bitmaps are given, backgroundImage is
            // written second and is what the file ends up holding.
            if (themeSource.equals("online") || themeSource.equals("static")) {
                String path = AppPaths.getBaseDir();
                if (!new File(path + "DIYBackground/").exists()) {
                    path = AppPaths.getBaseDir();
                    new File(path + "DIYBackground/").mkdir();
                }
                path = AppPaths.getBaseDir();
                resizeImagePath = new File(path + "DIYBackground/").getPath() + "/DiyBg.jpg";
                path = AppPaths.getBaseDir();
                backgroundImagePath = new File(path + "DIYBackground/").getPath() + "/DiyBg.jpg";
            } else {
                resizeImagePath = new File(customBgPath).getPath() + "/DiyResize.jpg";
                backgroundImagePath = new File(customBgPath).getPath() + "/DiyBg.jpg";
            }
        }
        // This is committed before any image is written, so the preference names the path even if
        // a write below fails.
        prefsEditor.putString("diy_theme_path", backgroundImagePath);
        prefsEditor.commit();
        try {
            if (!compactMode) {
                // Copy the selected sound, effects and key resources into the theme folder
                if (!DiyConstants.settings.selectedSountID.equals("")) {
                    if (new File(AppPaths.getSoundDir(), DiyConstants.settings.selectedSountID).exists()) {
                        File file = new File(AppPaths.getSoundDir(), DiyConstants.settings.selectedSountID);
                        File dest = new File(themeDir, file.getName());
                        DiyConstants.settings.selectedSountID = dest.getAbsolutePath();
                        copyFile(file, dest);
                    }
                }
                if (new File(DiyConstants.settings.sparkle).exists()) {
                    File file = new File(DiyConstants.settings.sparkle);
                    File dest = new File(themeDir, file.getName());
                    DiyConstants.settings.sparkle = dest.getAbsolutePath();
                    copyFile(file, dest);
                }
                if (new File(DiyConstants.settings.animation).exists()) {
                    File file = new File(DiyConstants.settings.animation);
                    File dest = new File(themeDir, file.getName());
                    DiyConstants.settings.animation = dest.getAbsolutePath();
                    copyDirectory(file, dest);
                }

                if (new File(DiyConstants.settings.falling).exists()) {
                    File file = new File(DiyConstants.settings.falling);
                    File dest = new File(themeDir, file.getName());
                    DiyConstants.settings.falling = dest.getAbsolutePath();
                    copyFile(file, dest);
                }
                if (new File(DiyConstants.settings.effect_path).exists()) {
                    File scenario = new File(DiyConstants.settings.effect_path);
                    File file = new File(themeDir, scenario.getName());
                    DiyConstants.settings.effect_path = file.getAbsolutePath();
                    copyDirectory(scenario, file);
                }

                // effect_new_path holds a base name without ".json". After the copy it becomes
                // "/new_anim/<name>.json", a path relative to the theme folder rather than an
                // absolute one.
                if (new File(AppPaths.getAnimDir(), DiyConstants.settings.effect_new_path + ".json").exists()) {
                    File orginFile = new File(AppPaths.getAnimDir(), DiyConstants.settings.effect_new_path + ".json");
                    File file = new File(themeDir + "/new_anim/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File dest = new File(file.getPath(), orginFile.getName());
                    copyFile(orginFile, dest);
                    DiyConstants.settings.effect_new_path = ("/new_anim/" + orginFile.getName());
                }

                if (new File(AppPaths.getAssetsDir() + "opt_img").exists()) {
                    File scenario = new File(AppPaths.getAssetsDir() + "opt_img");
                    File file = new File(themeDir, scenario.getName());
                    copyDirectory(scenario, file);
                }
                // Custom keys are copied straight into the theme folder, not into a subfolder. The
                // flag is cleared even when the copy fails.
                if (prefs.getBoolean("key_select", false)) {
                    try {
                        String keyPath = prefs.getString("keyPath", "");
                        File file = new File(keyPath);
                        File dest = themeDir;
                        copyDirectory(file, dest);
                    } catch (IOException e) {
                    }
                    putBooleanPref("key_select", false);
                } else {
                    copyThemeResources();
                }
            }
            File file = new File(resizeImagePath);
            File backgroundImageFile = new File(backgroundImagePath);

            // The bytes are PNG even though the file is named .jpg. PNG is lossless, so the
            // quality argument 100 has no effect. The whole image is buffered in memory before it
            // is written.
            if (resizeImage != null) {
                try {
                    file.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    resizeImage.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(bos.toByteArray());
                    fos.close();
                    scanGalleryFile(context, file.getAbsolutePath());
                } catch (IOException e) {
                    Log.i("TAG", "There was an issue saving the image.");
                }
            }
            if (backgroundImage != null) {
                try {
                    backgroundImageFile.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    backgroundImage.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    FileOutputStream fos = new FileOutputStream(backgroundImageFile);
                    fos.write(bos.toByteArray());
                    fos.close();
                    scanGalleryFile(context, backgroundImageFile.getAbsolutePath());
                } catch (IOException e) {
                    Log.i("TAG", "There was an issue saving the image.");
                }
            }

            // Preview source priority: a picked background image, then a GIF, then the default
            // background image.
            if (!compactMode) {
                if (prefs.getBoolean("bg_select", false)) {

                    try {
                        // This requires backgroundView to hold a BitmapDrawable. A cast failure or
                        // null is swallowed by the catch, but keyboard_bg_path has already been
                        // saved by then.
                        backgroundDrawable = (BitmapDrawable) backgroundView.getDrawable();
                        Bitmap gifImageBitmap = backgroundDrawable.getBitmap();
                        File file1 = new File(themeDir.getPath(), "/DiyPreview.jpg");
                        saveStringPref("keyboard_bg_path", themeDir.getPath() + "/DiyPreview.jpg");
                        FileOutputStream fo1 = new FileOutputStream(file1);
                        gifImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fo1);
                        fo1.flush();
                        fo1.close();
                    } catch (Exception ignored) {
                    }

                } else if (prefs.getBoolean("gif_select", false)) {
                    // GIFs under the base dir come with their own small preview and still image.
                    // Otherwise the big preview is copied into both GIF files, and the still image
                    // comes from previewBitmap3.
                    if (getStringPref("keyboard_gif_bigPreview").startsWith(AppPaths.getBaseDir())) {

                        File gifFile = new File(themeDir.getPath(), "/DiyPreview.gif");
                        File smallGifFile = new File(themeDir.getPath(), "/DiySmallPreview.gif");
                        cacheFile = new File(themeDir.getPath(), "/DiyGifBg.png");
                        copyFile(new File(getStringPref("keyboard_gif_bigPreview")), gifFile);
                        copyFile(new File(getStringPref("keyboard_gif_smallPreview")), smallGifFile);
                        copyFile(new File(getStringPref("gif_bg_image")), cacheFile);
                    } else {

                        File gifFile = new File(themeDir.getPath(), "/DiyPreview.gif");
                        File smallGifFile = new File(themeDir.getPath(), "/DiySmallPreview.gif");
                        cacheFile = new File(themeDir.getPath(), "/DiyGifBg.png");
                        copyFile(new File(getStringPref("keyboard_gif_bigPreview")), gifFile);
                        copyFile(new File(getStringPref("keyboard_gif_bigPreview")), smallGifFile);
                        // Requires previewBitmap3 to be non-null. savePreviewBitmap catches only
                        // IOException, so a NullPointerException reaches the outer catch and the
                        // JSON files are not written.
                        savePreviewBitmap(cacheFile.getPath());
                    }

                } else {
                    try {

                        saveStringPref("keyboard_bg_path", AppPaths.getBgImagePath());
                        // decodeFile returns null for a missing or undecodable file. The compress
                        // below then throws outside this IOException catch.
                        Bitmap bgBitmap = BitmapFactory.decodeFile(AppPaths.getBgImagePath());

                        File nm = new File(themeDir.getPath(), "/DiyPreview.jpg");
                        FileOutputStream out = new FileOutputStream(nm);
                        bgBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                    }
                }
                // Write the theme description and resource lists
                try {
                    // This is the same folder as themeDir in this flow, rebuilt from the root and
                    // name.
                    String jsonPath = AppPaths.getThemesRoot() + themeName + "/";
                    String themeJsonObject = buildOnlineThemeJson(themeName);
                    NetworkUtils.writeJsonFile(jsonPath, themeJsonObject, "description.json");
                    String resoucesJsonObject = buildPreviewJson();
                    NetworkUtils.writeJsonFile(jsonPath, resoucesJsonObject, "resources.json");
                } catch (Exception e) {
                }
            }
            // Each source writes its own set of preferences, and compact mode stops at the return
            // below without running the non-compact steps.
            if (compactMode) {
                if (themeSource.equals("static")) {
                    DiyConstants.selectTheme(this, 0);
                    putBooleanPref("onlineThemeSelected", false);
                    putBooleanPref("DiyActivity.key", false);
                    putBooleanPref("diy_bg", false);
                    putIntPref("theme_no", 0);
                    saveStringPref("folderName", "");
                } else if (themeSource.equals("online")) {
                    DiyConstants.applyOnlineTheme(this, customFontPath);
                    putBooleanPref("key", false);
                    putBooleanPref("custom_theme", false);
                    saveStringPref("folderName", customFontPath);
                    saveStringPref("onlineTheme", customFontPath);
                    DiyConstants.onlineThemeName = customFontPath;
                    putBooleanPref("onlineThemeSelected", true);
                    putBooleanPref("diy_bg", false);


                } else if (themeSource.equals("diy")) {
                    if (!diyTheme.itemPath.endsWith(".gif")) {
                        try {
                            Log.w("msg", "itemPath== " + diyTheme.itemPath);
                            saveStringPref("keyboard_bg_path", diyTheme.itemPath);
                        } catch (Exception e) {
                        }
                    } else {
                        // These editor puts are not committed here. folderName is overwritten with
                        // customFontPath a few lines below.
                        saveStringPref("bg_name", getStringPref("gif_name_tmp"));
                        prefsEditor.putString("folderName", diyTheme.packName);
                        prefsEditor.putBoolean("onlineThemeSelected", true);
                        prefsEditor.putBoolean("diy_bg", true);
                        saveStringPref("keyboard_bg_path", diyTheme.itemPath);
                        saveStringPref("keyboardGif_bg_image", diyTheme.gif_bg_image);
                    }

                    putBooleanPref("custom_theme", false);
                    putBooleanPref("DiyActivity.key", true);
                    saveStringPref("onlineTheme", customFontPath);
                    saveStringPref("folderName", customFontPath);
                    putBooleanPref("onlineThemeSelected", true);
                    putBooleanPref("diy_bg", true);
                    // DIY themes keep key images and top-bar icons under customBgPath/Key.
                    loadKeyBitmaps(customBgPath + "/Key", "");
                    saveStringPref("ic_menu", customBgPath + "/Key/ic_menu.png");
                    saveStringPref("ic_emoji", customBgPath + "/Key/ic_emoji.png");
                    saveStringPref("ic_voice", customBgPath + "/Key/ic_voice.png");
                    saveStringPref("ic_trans", customBgPath + "/Key/ic_trans.png");
                    saveStringPref("ic_keyboard", customBgPath + "/Key/ic_keyboard.png");
                    putBooleanPref("menu_color_check", diyTheme.menu_color_check_save);
                    putBooleanPref("menu_color_check_save", diyTheme.menu_color_check_save);
                    putIntPref("menu_color_final", diyTheme.menu_color_final);
                    String jsonObjectPath = themeDir + "/";
                    String description = this.buildThemeInfoJson();
                    try {
                        NetworkUtils.writeJsonFile(jsonObjectPath, description, "resources.json");
                    } catch (Exception e) {
                    }
                } else if (themeSource.equals("sdcard")) {
                    // bg.gif is preferred. bg.webp is used whenever no GIF exists, without
                    // checking that the WebP exists.
                    String themePath = AppPaths.getSdCardThemesDir() + staticTheme.getName();
                    String ext = "/bg.gif";
                    if (!new File(themePath + ext).exists()) {
                        ext = "/bg.webp";
                    }
                    saveStringPref("keyboard_bg_path", themePath + ext);
                    putBooleanPref("custom_theme", true);
                    putBooleanPref("DiyActivity.key", false);
                    saveStringPref("onlineTheme", customFontPath);
                    saveStringPref("folderName", customFontPath);
                    putBooleanPref("onlineThemeSelected", true);
                    putBooleanPref("diy_bg", false);
                    // A drawable-xhdpi folder means the key images sit under the font folder name,
                    // so that name is passed as the subpath.
                    if (new File(customBgPath + "/drawable-xhdpi").exists()) {
                        loadKeyBitmaps(customBgPath, NetworkUtils.getFontFolderName(getApplicationContext()));
                    } else {
                        loadKeyBitmaps(customBgPath, "");
                    }
                    saveStringPref("ic_menu", customBgPath + "/Top_Icons/ic_menu11.webp");
                    saveStringPref("ic_emoji", customBgPath + "/Top_Icons/ic_emoji11.webp");
                    saveStringPref("ic_voice", customBgPath + "/Top_Icons/ic_voice11.webp");
                    saveStringPref("ic_trans", customBgPath + "/Top_Icons/ic_trans11.webp");
                    saveStringPref("ic_keyboard", customBgPath + "/Top_Icons/ic_keyboard11.webp");

                    saveStringPref("custom_theme_path", customBgPath);
                }
                return;
            }

        } catch (Exception e) {
        }
    }

    @SuppressLint("WrongConstant")
    public void loadThemeImages() {
        File assetsRoot = new File(AppPaths.getAssetsDir());
        String fontName = NetworkUtils.getFontFolderName(getApplicationContext());
        if (assetsRoot.exists()) {
            File[] files = assetsRoot.listFiles();
            if (files != null && files.length != 0) {
                File background = new File(assetsRoot.getPath(), sdCardHelper.background);
                // The background is loaded twice: once into the view through Picasso, and once as
                // a decoded bitmap kept in the static field.
                Picasso.with(instance).load(Uri.fromFile(background)).D().into(backgroundView);
                backgroundBitmap = BitmapFactory.decodeFile(background.getAbsolutePath());


                try {
                    // "/icons" is joined directly to the helper's name, so the sdCardHelper icon
                    // names must start with a separator.
                    String path = assetsRoot.getPath() + "/icons" + sdCardHelper.topMenuUp;
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    previewBitmap = bitmap;
                } catch (Exception e) {
                }
                try {
                    String path = assetsRoot.getPath() + "/icons" + sdCardHelper.topEmojiUp;
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    previewBitmap2 = bitmap;
                } catch (Exception e) {
                }
                try {
                    String path = assetsRoot.getPath() + "/icons" + sdCardHelper.topVoiceUp;
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    bgBitmap = bitmap;
                } catch (Exception e) {
                }

                try {
                    String path = assetsRoot.getPath() + "/icons" + sdCardHelper.topTransUp;
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    cachedBitmap1 = bitmap;
                } catch (Exception e) {
                }

                try {
                    String path = assetsRoot.getPath() + "/icons" + sdCardHelper.topHideUp;
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    cachedBitmap2 = bitmap;
                } catch (Exception e) {
                }

                try {
                    String path = assetsRoot.getPath() + "/icons"+"/kb_delete.png";
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    cachedBitmap3 = bitmap;
                } catch (Exception e) {
                }
                try {
                    String path = assetsRoot.getPath() + "/icons"+"/kb_enter.png";
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    bgBitmap2 = bitmap;
                } catch (Exception e) {
                }

                try {
                    String path = assetsRoot.getPath() + "/icons"+"/kb_space.png";
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    gifBitmap = bitmap;
                } catch (Exception e) {
                }
                try {
                    String path = assetsRoot.getPath() + "/icons"+"/shift_first.png";
                    FileInputStream fileInputStream = new FileInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    bigPreviewBitmap = bitmap;
                } catch (Exception e) {
                }

                // The root, font folder name and key image name are joined with no separator
                // added; the separators must already be part of those strings.
                StringBuilder keyNormalUp = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.normalKeyUp);
                StringBuilder keyNormalPressed = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.normalKeyPress);
                StringBuilder keySideUp = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.sideKeyUp);
                StringBuilder keySidePressed = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.sideKeyPress);
                StringBuilder spaceUp = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.spaceKeyUp);
                StringBuilder spacePressed = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.spaceKeyPress);
                StringBuilder keyPopup = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.keyPopup);
                StringBuilder suggBg = new StringBuilder().append(assetsRoot.getPath()).append(fontName + sdCardHelper.sugg_bg);
                try {
                    loadCustomTheme(keyNormalUp.toString(), keyNormalPressed.toString(), keySideUp.toString(), keySidePressed.toString(),
                            spaceUp.toString(), spacePressed.toString(), keyPopup.toString(), suggBg.toString());
                    // Argument order follows the field list above, for example the voice icon goes
                    // third as bgBitmap.
                    setPreviewBitmaps(previewBitmap, previewBitmap2, bgBitmap, cachedBitmap1, cachedBitmap2, cachedBitmap3, bgBitmap2, gifBitmap, bigPreviewBitmap);
                } catch (Exception e) {
                    Log.i("Exception:", e.getMessage());
                }


            }
        }
    }

    /**
     * Requires previewBitmap3 to be set, since it starts as null. PNG ignores the quality value
     * 80. Only IOException is caught here.
     */
    public void savePreviewBitmap(String imagePath) {
        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            previewBitmap3.compress(Bitmap.CompressFormat.PNG, 80, out);
        } catch (IOException e) {

        }
    }
}
