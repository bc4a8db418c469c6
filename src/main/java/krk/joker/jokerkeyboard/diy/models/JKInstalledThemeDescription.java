package krk.joker.jokerkeyboard.diy.models;

import android.net.Uri;

/**
 * A theme installed on the device: the Uri of its thumbnail file, its name, its kind (e.g.
 * "diy_simple"), a placeholder preview resource and the time it was installed, in milliseconds.
 */
public class JKInstalledThemeDescription {
    private Uri thumbnailUri;
    private String name;
    private String type;
    private int previewResId;
    private long installTime;

    public JKInstalledThemeDescription(Uri thumbnailUri, String name, String type, int previewResId, long installTime) {
        this.thumbnailUri = thumbnailUri;
        this.name = name;
        this.type = type;
        this.previewResId = previewResId;
        this.installTime = installTime;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getPreviewResId() {
        return previewResId;
    }

    public long getInstallTime() {
        return installTime;
    }
}
