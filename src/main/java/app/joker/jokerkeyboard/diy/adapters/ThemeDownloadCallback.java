/*
 * Handles a theme tap once storage permission is granted: it either downloads the theme or applies
 * the copy already on disk. A theme whose folder is missing is fetched as a zip into the download
 * directory, with DownloadProgressListener driving the progress bar and ThemeDownloadListener
 * finishing the job. A theme already present has its key image paths and icon bitmaps written onto
 * the shared adapter fields, which applyTheme then reads, so those fields must be set first. The
 * chosen name is saved as key_name_tmp and the grid is refreshed on the UI thread.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.graphics.BitmapFactory;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.jkpermission.PermissionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.models.JKKeysThemeModel;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

class ThemeDownloadCallback implements PermissionHelper.PermissionCallback {
    /**
     * Owns the path fields, bitmaps and preference editor that this callback fills in.
     */
    public final ThemeGridAdapter adapter;
    public final JKKeysThemeModel model;
    /**
     * Progress bar of the tapped grid cell; shown during download and hidden by the download
     * listener.
     */
    public final CircleProgressBar progressBar;

    public ThemeDownloadCallback(ThemeGridAdapter adapter, JKKeysThemeModel model, CircleProgressBar progressBar) {
        this.adapter = adapter;
        this.model = model;
        this.progressBar = progressBar;
    }

    /**
     * A denial starts no download and leaves the grid and preferences untouched.
     */
    @Override
    public void onPermissionDenied(boolean permanently) {
    }

    /**
     * Checks that name, appended to baseDir, still resolves inside that directory after
     * canonicalization. Appending an underscore and taking the parent yields the canonical
     * directory itself: with base /sdcard/themes/, the name blue gives /sdcard/themes/blue and
     * passes, while ../x gives /sdcard/x and fails. An empty name resolves to the directory itself
     * and fails, since it lacks the prefix's trailing separator.
     */
    private static boolean isInsideThemeDir(String baseDir, String name) {
        try {
            File dir = new File(baseDir + "_").getCanonicalFile().getParentFile();
            File target = new File(baseDir + name).getCanonicalFile();
            if (dir == null) {
                return false;
            }
            // The trailing separator keeps a sibling such as /sdcard/themes2 from matching
            // /sdcard/themes.
            String prefix = dir.getPath().endsWith(File.separator) ? dir.getPath() : dir.getPath() + File.separator;
            return target.getPath().startsWith(prefix);
        } catch (IOException e) {
            // Canonicalization errors count as outside the directory.
            return false;
        }
    }

    @Override
    public void onPermissionGranted() {
        // Names that escape the download directory stop here, before any download or file read.
        if (!isInsideThemeDir(AppPaths.getThemeDownloadDir(), model.name)) {
            return;
        }
        // Folder suffix from NetworkUtils, appended to the theme folder when building the key
        // image paths below; the icon paths do not use it.
        String suffix = NetworkUtils.getKeyFolderSuffix(adapter.context);
        // The unzipped theme folder doubles as the downloaded marker: if it is missing, the zip is
        // fetched and all remaining work happens in ThemeDownloadListener once the download
        // completes.
        if (!(new File(AppPaths.getThemeDownloadDir() + model.name)).exists()) {
            String keysZipDownloadPath = "" + model.key_data;
            // The listener receives the same suffix, so both paths resolve key images under the
            // same subfolder.
            AndroidNetworking.download(keysZipDownloadPath, AppPaths.getThemeDownloadDir(), model.name + ".zip").setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener(new DownloadProgressListener(this)).startDownload(new ThemeDownloadListener(this, suffix));
            return;
        }
        String baseDir = AppPaths.getThemeDownloadDir();
        // Each key image prefers the .9.png nine-patch and otherwise takes the .png name without
        // checking that it exists, e.g. theme folder plus suffix plus /normal_key_up.png when
        // normal_key_up.9.png is absent.
        String normalUp = baseDir + model.name + suffix;
        normalUp += (new File(normalUp + "/normal_key_up.9.png").exists()) ? "/normal_key_up.9.png" : "/normal_key_up.png";
        adapter.normalKeyUpPath = normalUp;
        String normalPress = baseDir + model.name + suffix;
        normalPress += (new File(normalPress + "/normal_key_press.9.png").exists()) ? "/normal_key_press.9.png" : "/normal_key_press.png";
        adapter.normalKeyPressPath = normalPress;
        String sideUp = baseDir + model.name + suffix;
        sideUp += (new File(sideUp + "/side_key_up.9.png").exists()) ? "/side_key_up.9.png" : "/side_key_up.png";
        adapter.sideKeyUpPath = sideUp;
        String sidePress = baseDir + model.name + suffix;
        sidePress += (new File(sidePress + "/side_key_press.9.png").exists()) ? "/side_key_press.9.png" : "/side_key_press.png";
        adapter.sideKeyPressPath = sidePress;
        String spaceUp = baseDir + model.name + suffix;
        spaceUp += (new File(spaceUp + "/space_key_up.9.png").exists()) ? "/space_key_up.9.png" : "/space_key_up.png";
        adapter.spaceKeyUpPath = spaceUp;
        String spacePress = baseDir + model.name + suffix;
        spacePress += (new File(spacePress + "/space_key_press.9.png").exists()) ? "/space_key_press.9.png" : "/space_key_press.png";
        adapter.spacePressedPath = spacePress;
        String popup = baseDir + model.name + suffix;
        popup += (new File(popup + "/key_popup.9.png").exists()) ? "/key_popup.9.png" : "/key_popup.png";
        adapter.popupPath = popup;
        String suggestion = baseDir + model.name + suffix;
        suggestion += (new File(suggestion + "/suggestion_strip_bg.9.png").exists()) ? "/suggestion_strip_bg.9.png" : "/suggestion_strip_bg.png";
        adapter.suggestionBgPath = suggestion;
        // Icons come from the theme's icons folder without the suffix. When an icon file is
        // missing the path stays at the folder, FileInputStream rejects a directory, and the
        // stream is set to null before decoding.
        String iconPath = baseDir + model.name + "/icons";
        if (new File(iconPath + "/top_menu_up.png").exists()) {
            iconPath += "/top_menu_up.png";
        }
        try {
            // currentStream is a shared adapter field reused for each of the nine icons; each
            // stream is closed quietly right after its bitmap is decoded.
            adapter.currentStream = new FileInputStream(iconPath);
        } catch (FileNotFoundException e) {
            adapter.currentStream = null;
        }
        adapter.topMenuBitmap = BitmapFactory.decodeStream(adapter.currentStream);
        StickerUtils.closeQuietly(adapter.currentStream);
        String emojiPath = baseDir + model.name + "/icons";
        if (new File(emojiPath + "/top_emoji_up.png").exists()) {
            emojiPath += "/top_emoji_up.png";
        }
        try {
            adapter.currentStream = new FileInputStream(emojiPath);
        } catch (FileNotFoundException e) {
            adapter.currentStream = null;
        }
        adapter.topEmojiBitmap = BitmapFactory.decodeStream(adapter.currentStream);
        StickerUtils.closeQuietly(adapter.currentStream);
        String voicePath = baseDir + model.name + "/icons";
        if (new File(voicePath + "/top_voice_up.png").exists()) {
            voicePath += "/top_voice_up.png";
        }
        try {
            adapter.currentStream = new FileInputStream(voicePath);
        } catch (FileNotFoundException e) {
            adapter.currentStream = null;
        }
        adapter.topVoiceBitmap = BitmapFactory.decodeStream(adapter.currentStream);
        StickerUtils.closeQuietly(adapter.currentStream);
        String transPath = baseDir + model.name + "/icons";
        // Same rule as the other icons, written as a conditional expression.
        transPath = new File(transPath + "/top_trans_up.png").exists() ? transPath + "/top_trans_up.png" : transPath;
        try {
            adapter.currentStream = new FileInputStream(transPath);
        } catch (FileNotFoundException e) {
            adapter.currentStream = null;
        }
        adapter.topTransBitmap = BitmapFactory.decodeStream(adapter.currentStream);
        StickerUtils.closeQuietly(adapter.currentStream);
        String hidePath = baseDir + model.name + "/icons";
        if (new File(hidePath + "/top_hide_up.png").exists()) {
            hidePath += "/top_hide_up.png";
        }
        try {
            adapter.currentStream = new FileInputStream(hidePath);
        } catch (FileNotFoundException e) {
            adapter.currentStream = null;
        }
        adapter.topHideBitmap = BitmapFactory.decodeStream(adapter.currentStream);
        StickerUtils.closeQuietly(adapter.currentStream);
        String deletePath = baseDir + model.name + "/icons";
        if (new File(deletePath + "/kb_delete.png").exists()) {
            deletePath += "/kb_delete.png";
        }
        try {
            adapter.currentStream = new FileInputStream(deletePath);
        } catch (FileNotFoundException e) {
            adapter.currentStream = null;
        }
        adapter.deleteKeyBitmap = BitmapFactory.decodeStream(adapter.currentStream);
        StickerUtils.closeQuietly(adapter.currentStream);
        String enterPath = baseDir + model.name + "/icons";
        if (new File(enterPath + "/kb_enter.png").exists()) {
            enterPath += "/kb_enter.png";
        }
        try {
            adapter.currentStream = new FileInputStream(enterPath);
        } catch (FileNotFoundException e) {
            adapter.currentStream = null;
        }
        adapter.enterKeyBitmap = BitmapFactory.decodeStream(adapter.currentStream);
        StickerUtils.closeQuietly(adapter.currentStream);
        String spaceIcon = baseDir + model.name + "/icons";
        if (new File(spaceIcon + "/kb_space.png").exists()) {
            spaceIcon += "/kb_space.png";
        }
        try {
            adapter.currentStream = new FileInputStream(spaceIcon);
        } catch (FileNotFoundException e) {
            adapter.currentStream = null;
        }
        adapter.spaceKeyBitmap = BitmapFactory.decodeStream(adapter.currentStream);
        StickerUtils.closeQuietly(adapter.currentStream);
        String shiftPath = baseDir + model.name + "/icons";
        if (new File(shiftPath + "/shift_normal.png").exists()) {
            shiftPath += "/shift_normal.png";
        }
        try {
            adapter.currentStream = new FileInputStream(shiftPath);
        } catch (FileNotFoundException e) {
            adapter.currentStream = null;
        }
        adapter.shiftKeyBitmap = BitmapFactory.decodeStream(adapter.currentStream);
        StickerUtils.closeQuietly(adapter.currentStream);
        // Runs only after all eight paths and nine bitmaps are set, since applyTheme pushes those
        // adapter fields to the activity.
        adapter.applyTheme(baseDir + model.name);
        // Saving the name lets getView draw the tick on this theme's cell after the refresh.
        adapter.prefsEditor.putString("key_name_tmp", model.name);
        adapter.prefsEditor.commit();
        try {
            // Any exception here, such as a null static activity instance, is swallowed, and the
            // grid is then simply not refreshed.
            JKDiyActivity.instance.runOnUiThread(new RefreshAdapterRunnable(this));
        } catch (Exception e) {
        }
    }
}
