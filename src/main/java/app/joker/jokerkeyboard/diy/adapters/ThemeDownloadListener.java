/*
 * Finishes a theme download: the zip is unpacked into a folder named after the theme, the zip is
 * deleted, and the same key image paths and icon bitmaps as in ThemeDownloadCallback are set on
 * the adapter. The theme is applied at once when all six checked key images are present, otherwise
 * ApplyThemeRunnable applies it after a one second delay. The progress bar is hidden, the name is
 * saved as key_name_tmp and NotifyChangedRunnable redraws the grid on the UI thread. A failed
 * download only hides the progress bar.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

class ThemeDownloadListener implements DownloadListener {
    public final ThemeDownloadCallback callback;
    /**
     * Key image subfolder passed from the callback; used for the key image paths but not for the
     * icon paths.
     */
    public final String suffix;

    public ThemeDownloadListener(ThemeDownloadCallback callback, String suffix) {
        this.callback = callback;
        this.suffix = suffix;
    }

    @Override
    public void onDownloadComplete() {
        String dirPath = AppPaths.getThemeDownloadDir();
        // Zip and folder names must match what ThemeDownloadCallback uses, since the folder's
        // existence decides what later taps do.
        String zipPath = dirPath + callback.model.name + ".zip";
        String unzipPath = dirPath + callback.model.name;
        // File handle for the zip, created outside the try so the failure path can delete it too.
        File file = new File(zipPath);
        try {
            DiyConstants.unzip(zipPath, unzipPath);
            // The zip is removed only after unzipping returns; the unpacked folder remains as the
            // record of this download.
            file.delete();
            // Each key image prefers the .9.png nine-patch and falls back to the .png name, e.g.
            // normal_key_up.9.png if present, else normal_key_up.png, both under the theme folder
            // plus suffix.
            String normalUp = dirPath + (callback.model.name) + suffix;
            String normalUpFile = normalUp + "/normal_key_up.9.png";
            if (!(new File(normalUpFile).exists())) {
                normalUpFile = normalUp + "/normal_key_up.png";
                callback.adapter.normalKeyUpPath = normalUpFile;
            } else {
                callback.adapter.normalKeyUpPath = normalUpFile;
            }
            String normalPress = dirPath + (callback.model.name) + suffix;
            String normalPressFile = normalPress + "/normal_key_press.9.png";
            if (!(new File(normalPressFile).exists())) {
                normalPressFile = normalPress + "/normal_key_press.png";
                callback.adapter.normalKeyPressPath = normalPressFile;
            } else {
                callback.adapter.normalKeyPressPath = normalPressFile;
            }
            String sideUp = dirPath + (callback.model.name) + suffix;
            String sideUpFile = sideUp + "/side_key_up.9.png";
            if (!(new File(sideUpFile).exists())) {
                sideUpFile = sideUp + "/side_key_up.png";
                callback.adapter.sideKeyUpPath = sideUpFile;
            } else {
                callback.adapter.sideKeyUpPath = sideUpFile;
            }
            String sidePress = dirPath + (callback.model.name) + suffix;
            String sidePressFile = sidePress + "/side_key_press.9.png";
            if (new File(sidePressFile).exists()) {
                callback.adapter.sideKeyPressPath = sidePressFile;
            } else {
                callback.adapter.sideKeyPressPath = sidePress + "/side_key_press.png";
            }
            String spaceKeyUp = dirPath + (callback.model.name) + suffix;
            String spaceUpFile = spaceKeyUp + "/space_key_up.9.png";
            if (new File(spaceUpFile).exists()) {
                callback.adapter.spaceKeyUpPath = spaceUpFile;
            } else {
                callback.adapter.spaceKeyUpPath = spaceKeyUp + "/space_key_up.png";
            }
            String spaceKeyPress = dirPath + (callback.model.name) + suffix;
            String spacePressFile = spaceKeyPress + "/space_key_press.9.png";
            if (new File(spacePressFile).exists()) {
                callback.adapter.spacePressedPath = spacePressFile;
            } else {
                callback.adapter.spacePressedPath = spaceKeyPress + "/space_key_press.png";
            }
            String popupPath = dirPath + (callback.model.name) + suffix;
            String popupFile = popupPath + "/key_popup.9.png";
            if (new File(popupFile).exists()) {
                callback.adapter.popupPath = popupFile;
            } else {
                callback.adapter.popupPath = popupPath + "/key_popup.png";
            }
            String suggestionPath = dirPath + (callback.model.name) + suffix;
            String suggestionFile = suggestionPath + "/suggestion_strip_bg.9.png";
            if (new File(suggestionFile).exists()) {
                callback.adapter.suggestionBgPath = suggestionFile;
            } else {
                callback.adapter.suggestionBgPath = suggestionPath + "/suggestion_strip_bg.png";
            }
            // Icons are read from the theme's icons folder. A missing icon leaves the folder path,
            // which FileInputStream rejects as a directory, so the stream becomes null before
            // decoding.
            String iconBase = dirPath + (callback.model.name) + "/icons";
            String topMenu = iconBase + "/top_menu_up.png";
            if (new File(topMenu).exists()) {
                iconBase += "/top_menu_up.png";
            }
            try {
                // Streams go through the adapter's shared currentStream field and are closed
                // quietly right after each decode, before the next icon reuses the field.
                callback.adapter.currentStream = new FileInputStream(iconBase);
            } catch (FileNotFoundException e) {
                callback.adapter.currentStream = null;
            }
            callback.adapter.topMenuBitmap = BitmapFactory.decodeStream(callback.adapter.currentStream);
            StickerUtils.closeQuietly(callback.adapter.currentStream);
            String topEmoji = dirPath + (callback.model.name) + "/icons";
            String topEmojiFile = topEmoji + "/top_emoji_up.png";
            if (new File(topEmojiFile).exists()) {
                topEmoji += "/top_emoji_up.png";
            }
            try {
                callback.adapter.currentStream = new FileInputStream(topEmoji);
            } catch (FileNotFoundException e) {
                callback.adapter.currentStream = null;
            }
            callback.adapter.topEmojiBitmap = BitmapFactory.decodeStream(callback.adapter.currentStream);
            StickerUtils.closeQuietly(callback.adapter.currentStream);
            String topVoice = dirPath + (callback.model.name) + "/icons";
            String topVoiceFile = topVoice + "/top_voice_up.png";
            if (new File(topVoiceFile).exists()) {
                topVoice += "/top_voice_up.png";
            }
            try {
                callback.adapter.currentStream = new FileInputStream(topVoice);
            } catch (FileNotFoundException e) {
                callback.adapter.currentStream = null;
            }
            callback.adapter.topVoiceBitmap = BitmapFactory.decodeStream(callback.adapter.currentStream);
            StickerUtils.closeQuietly(callback.adapter.currentStream);
            String topTrans = dirPath + (callback.model.name) + "/icons";
            String topTransFile = topTrans + "/top_trans_up.png";
            if (new File(topTransFile).exists()) {
                topTrans += "/top_trans_up.png";
            }
            try {
                callback.adapter.currentStream = new FileInputStream(topTrans);
            } catch (FileNotFoundException e) {
                callback.adapter.currentStream = null;
            }
            callback.adapter.topTransBitmap = BitmapFactory.decodeStream(callback.adapter.currentStream);
            StickerUtils.closeQuietly(callback.adapter.currentStream);
            String topHide = dirPath + (callback.model.name) + "/icons";
            String topHideFile = topHide + "/top_hide_up.png";
            if (new File(topHideFile).exists()) {
                topHide += "/top_hide_up.png";
            }
            try {
                callback.adapter.currentStream = new FileInputStream(topHide);
            } catch (FileNotFoundException e) {
                callback.adapter.currentStream = null;
            }
            callback.adapter.topHideBitmap = BitmapFactory.decodeStream(callback.adapter.currentStream);
            StickerUtils.closeQuietly(callback.adapter.currentStream);
            String deleteKey = dirPath + (callback.model.name) + "/icons";
            String deleteKeyFile = deleteKey + "/kb_delete.png";
            if (new File(deleteKeyFile).exists()) {
                deleteKey += "/kb_delete.png";
            }
            try {
                callback.adapter.currentStream = new FileInputStream(deleteKey);
            } catch (FileNotFoundException e) {
                callback.adapter.currentStream = null;
            }
            callback.adapter.deleteKeyBitmap = BitmapFactory.decodeStream(callback.adapter.currentStream);
            StickerUtils.closeQuietly(callback.adapter.currentStream);
            String enterKey = dirPath + (callback.model.name) + "/icons";
            String enterKeyFile = enterKey + "/kb_enter.png";
            if (new File(enterKeyFile).exists()) {
                enterKey += "/kb_enter.png";
            }
            try {
                callback.adapter.currentStream = new FileInputStream(enterKey);
            } catch (FileNotFoundException e) {
                callback.adapter.currentStream = null;
            }
            callback.adapter.enterKeyBitmap = BitmapFactory.decodeStream(callback.adapter.currentStream);
            StickerUtils.closeQuietly(callback.adapter.currentStream);
            String spaceKey = dirPath + (callback.model.name) + "/icons";
            String spaceKeyFile = spaceKey + "/kb_space.png";
            if (new File(spaceKeyFile).exists()) {
                spaceKey += "/kb_space.png";
            }
            try {
                callback.adapter.currentStream = new FileInputStream(spaceKey);
            } catch (FileNotFoundException e) {
                callback.adapter.currentStream = null;
            }
            callback.adapter.spaceKeyBitmap = BitmapFactory.decodeStream(callback.adapter.currentStream);
            StickerUtils.closeQuietly(callback.adapter.currentStream);
            String shiftKey = dirPath + (callback.model.name) + "/icons";
            String shiftKeyFile = shiftKey + "/shift_normal.png";
            if (new File(shiftKeyFile).exists()) {
                shiftKey += "/shift_normal.png";
            }
            try {
                callback.adapter.currentStream = new FileInputStream(shiftKey);
            } catch (FileNotFoundException e) {
                callback.adapter.currentStream = null;
            }
            callback.adapter.shiftKeyBitmap = BitmapFactory.decodeStream(callback.adapter.currentStream);
            StickerUtils.closeQuietly(callback.adapter.currentStream);
            // Only the six key images are checked; popup and suggestion strip images are not
            // required. If any one of the six is missing, the theme is applied once after a one
            // second delay, with no second check.
            if ((new File(callback.adapter.normalKeyUpPath).exists()) && (new File(callback.adapter.normalKeyPressPath).exists()) && (new File(callback.adapter.sideKeyUpPath).exists()) && (new File(callback.adapter.sideKeyPressPath).exists()) && (new File(callback.adapter.spaceKeyUpPath).exists()) && (new File(callback.adapter.spacePressedPath).exists())) {
                callback.adapter.applyTheme(dirPath + callback.model.name);
                Log.w("msg", "key_unpresed_imagefile==");
            } else {
                // The Handler binds to the looper of the thread running this callback;
                // ApplyThemeRunnable rebuilds the theme path from dirPath and the model name.
                new Handler().postDelayed(new ApplyThemeRunnable(this, dirPath), 1000);
            }
            // These steps run whether the theme was applied now or deferred, so the tick can move
            // before a delayed application happens.
            callback.progressBar.setVisibility(View.GONE);
            callback.adapter.prefsEditor.putString("key_name_tmp", callback.model.name);
            callback.adapter.prefsEditor.commit();
            try {
                // Exceptions such as a null static activity instance are ignored; the grid is then
                // not redrawn.
                JKDiyActivity.instance.runOnUiThread(new NotifyChangedRunnable(this));
            } catch (Exception e) {
            }
        } catch (Exception e) {
            // Any failure while unzipping or resolving paths removes the zip. The progress
            // bar is hidden and the user is told.
            file.delete();
            callback.progressBar.setVisibility(View.GONE);
            Toast.makeText(callback.adapter.context, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(ANError anError) {
        // A network or server error hides the progress bar; nothing is unzipped, saved or applied.
        callback.progressBar.setVisibility(View.GONE);
    }
}
