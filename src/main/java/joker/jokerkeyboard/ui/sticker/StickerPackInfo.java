package joker.jokerkeyboard.ui.sticker;

import java.util.List;

/**
 * Unlike StickerPack, this class is not Parcelable, so it cannot go into a Bundle or Intent extra
 * as it is.
 */
public class StickerPackInfo {
    private int id;
    private String name;
    private String iconUrl;
    private String tabIcon;
    private String bannerUrl;
    private List<Sticker> stickers;
    private String coverUrl;
    private String freeTag = "";
    private String previewUrl;
    /**
     * Kept as text. StickerDetailAdapter parses it with Integer.parseInt in its preview mode, so
     * it must hold a decimal integer there.
     */
    private String stickerCount;

    /**
     * In StickerDetailAdapter's preview mode, this must contain a "/", because preview file URLs
     * are built from the part before the last one.
     */
    private String baseUrl;

    /**
     * The folder the pack is unpacked into, <sticker dir>/<pack name>; it exists once the pack is
     * downloaded.
     */
    private String path;
    /** The pack's icon file in that folder, or null when it has none. */
    private String iconPath;
    /**
     * A pack of the server's sticker list (StickerFragment): its zip ("stk_zip", kept as the base
     * URL that the preview URLs are cut from), its preview images ("stk_preview_image",
     * "stk_small_preview", "stk_big_preview", as full URLs), its sticker count ("total_stk", kept
     * as stickerCount) and its "is_show" flag, all kept as the server's text.
     */
    private String previewImage;
    private String smallPreview;
    private String bigPreview;
    private String show;

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getId() {
        return id;
    }

    public String getFreeTag() {
        return freeTag;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTabIcon() {
        return tabIcon;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getStickerCount() {
        return stickerCount;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFreeTag(String freeTag) {
        this.freeTag = freeTag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setTabIcon(String tabIcon) {
        this.tabIcon = tabIcon;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setStickerCount(String stickerCount) {
        this.stickerCount = stickerCount;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getZipUrl() {
        return baseUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.baseUrl = zipUrl;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public void setSmallPreview(String smallPreview) {
        this.smallPreview = smallPreview;
    }

    public void setBigPreview(String bigPreview) {
        this.bigPreview = bigPreview;
    }

    public void setTotal(String total) {
        this.stickerCount = total;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
