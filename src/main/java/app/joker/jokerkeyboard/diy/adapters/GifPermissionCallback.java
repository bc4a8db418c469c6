/*
 * Applies the GIF background tapped in the adapter once storage permission is granted. It marks
 * the GIF as the pending selection in prefs. Then, for the preview image, the large GIF and the
 * small GIF, it records a local path and downloads the file only if it is absent, building each
 * URL from BASE_URL plus the theme's unstripped path. Only the large GIF's outcome is acted on:
 * DownloadResultCallback, or the already-cached branch, applies it to the keyboard view and
 * dismisses the dialog shown at the start.
 */
package app.joker.jokerkeyboard.diy.adapters;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.jkpermission.PermissionHelper;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.fragments.BackgroundsFragment;

class GifPermissionCallback implements PermissionHelper.PermissionCallback {
    public final GifClickListener clickListener;

    public GifPermissionCallback(GifClickListener gifClickListener) {
        this.clickListener = gifClickListener;
    }

    @Override
    public void onGranted() {
// Write selection state into SharedPreferences
        GifBackgroundAdapter.gifPicked = true;
        this.clickListener.adapter.prefsEditor.putBoolean("gif_select", true);
        this.clickListener.adapter.prefsEditor.putBoolean("bg_select", false);
        this.clickListener.adapter.prefsEditor.putString("gif_name_tmp", this.clickListener.adapter.themes.get(this.clickListener.position).getName());
        this.clickListener.adapter.prefsEditor.putString("from_bg", "sdcard");
        this.clickListener.adapter.prefsEditor.commit();
// Resolve target directory for GIF cache files
        this.clickListener.adapter.gifDir = new File(AppPaths.getBasePath() + "DIYGIFBackground");
        this.clickListener.adapter.gifDir.mkdirs();
// Notify dialog that download is beginning
        this.clickListener.adapter.dialog.show();
// -- DOWNLOAD 1: preview image ("Animated" is stripped from the file name) --
        String previewFileName = this.clickListener.adapter.themes.get(this.clickListener.position).getImgPreview().replace("Animated", "");
        new File(AppPaths.getBasePath() + "DIYGIFBackground").mkdir();
        File previewFile = new File(AppPaths.getBasePath() + "DIYGIFBackground", previewFileName);
        this.clickListener.adapter.prefsEditor.putString("gif_bg_image", AppPaths.getBasePath() + "DIYGIFBackground" + previewFileName);
        this.clickListener.adapter.prefsEditor.commit();
        String gifDirPath = AppPaths.getBasePath() + "DIYGIFBackground/";
        DiyEditState.isEdited = true;
        if (!previewFile.exists()) {
            String token = this.clickListener.adapter.prefs.getString(DiyConstants.BASE_URL, "");
            // The preview and small GIF downloads run at IMMEDIATE priority, and their listeners
            // ignore both progress and result.
            AndroidNetworking.download(token + this.clickListener.adapter.themes.get(this.clickListener.position).getImgPreview(), gifDirPath, previewFileName.replace("/", "")).setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener(new IgnoringProgressListener(this)).startDownload(new IgnoringDownloadCallback(this));
        }
// -- DOWNLOAD 2: large background GIF ("Animated" stripped, same pattern as above) --
        String bigFileName = this.clickListener.adapter.themes.get(this.clickListener.position).getGIF_Big_Bg().replace("Animated", "");
        // Stored on the shared adapter so DownloadResultCallback, which runs later, loads the same
        // path; another tap before the download ends overwrites it.
        this.clickListener.adapter.bigPreviewPath = AppPaths.getBasePath() + "DIYGIFBackground" + bigFileName;
        File bigFile = new File(AppPaths.getBasePath() + "DIYGIFBackground", bigFileName);
        this.clickListener.adapter.prefsEditor.putString("keyboard_gif_bigPreview", this.clickListener.adapter.bigPreviewPath);
        this.clickListener.adapter.prefsEditor.putString("bg_bitmap_tmp", this.clickListener.adapter.bigPreviewPath);
        this.clickListener.adapter.prefsEditor.commit();
        if (!bigFile.exists()) {
            String token = this.clickListener.adapter.prefs.getString(DiyConstants.BASE_URL, "");
            String bigUrlPart = this.clickListener.adapter.themes.get(this.clickListener.position).getGIF_Big_Bg();
            // Only this branch touches ads: showFullAd runs before the download and maybeShowAd
            // runs from DownloadResultCallback after it; the cached branch below calls neither.
            GifBackgroundAdapter.showFullAdStatic(this.clickListener.adapter);
            AndroidNetworking.download(token + bigUrlPart, gifDirPath, bigFileName.replace("/", "")).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new IgnoringProgressListenerTwo(this)).startDownload(new DownloadResultCallback(this));
        } else {
            ((JKDiyActivity) this.clickListener.adapter.activity).loadBackgroundGif(this.clickListener.adapter.bigPreviewPath);
            this.clickListener.adapter.dialog.dismiss();
            this.clickListener.adapter.notifyDataSetChanged();
            AppPaths.needsRefresh = true;
        }
// -- DOWNLOAD 3: small preview GIF ("Animated" stripped) --
        String smallFileName = this.clickListener.adapter.themes.get(this.clickListener.position).getGIF_Small_Bg().replace("Animated", "");
        this.clickListener.adapter.prefsEditor.putString("keyboard_gif_smallPreview", AppPaths.getBasePath() + "DIYGIFBackground" + smallFileName);
        this.clickListener.adapter.prefsEditor.commit();
        File smallFile = new File(AppPaths.getBasePath() + "DIYGIFBackground", smallFileName);
        if (!smallFile.exists()) {
            String token = this.clickListener.adapter.prefs.getString(DiyConstants.BASE_URL, "");
            AndroidNetworking.download(token + this.clickListener.adapter.themes.get(this.clickListener.position).getGIF_Small_Bg(), gifDirPath, smallFileName.replace("/", "")).setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener(new IgnoringProgressListenerThree(this)).startDownload(new IgnoringDownloadCallbackTwo(this));
        }
        // Clears the still-image background name; the static still-background adapter, if it has
        // been created, is then redrawn so its tick reflects the change.
        JKDiyActivity.instance.saveStringPref("bg_name_tmp", "");
        if (BackgroundsFragment.backgroundAdapter != null) {
            BackgroundsFragment.backgroundAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A denial does nothing: no prefs change and no dialog is shown.
     */
    @Override
    public void onDenied(boolean permanently) {
    }
}
