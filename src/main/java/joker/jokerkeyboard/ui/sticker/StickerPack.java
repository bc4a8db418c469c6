/*
 * Holds one sticker pack's store data (ids, prices, URLs, counts, tags, author, stickers, raw pack
 * JSON, purchase and display flags, key) and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same nineteen fields in the same order, so
 * each must change together with the other. The three local paths are left out of the Parcel, so
 * they come back null after parcelling. toString leaves out key and the paths.
 */
package joker.jokerkeyboard.ui.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StickerPack implements Parcelable {
    /**
     * Used by Android and by nested readParcelable calls to rebuild packs from a Parcel, and
     * through newArray to build arrays of them.
     */
    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
    private int id;
    private String name;
    private String price;
    private String origPrice;
    private String iconUrl;

    /**
     * isBanner has a setter but no getter; it still travels through the Parcel and toString.
     */
    private boolean isBanner;
    private String bannerUrl;

    private int likes;
    private int downloads;
    private int version;
    /**
     * Tags, author and stickers are nested Parcelables, each read back with its own CREATOR or
     * class loader.
     */
    private List<StickerTag> tags;
    private Author author;
    private List<Sticker> stickers;
    private String packJson;

    private String tabIcon;
    private boolean free;
    private String playPurchaseId;
    private boolean showAuthor;

    /**
     * The last field in the Parcel, and absent from toString.
     */
    private String key;
    /**
     * Where an installed pack lies on this device (pack folder, its icon and its preview image),
     * set by StickerLoader from the folder it reads; not parcelled.
     */
    private String filePath;
    private String iconPath;
    private String previewPath;

    public StickerPack() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * field. Booleans come back from bytes, where any non-zero value is true.
     */
    public StickerPack(Parcel in) {
        id = in.readInt();
        name = in.readString();
        price = in.readString();
        origPrice = in.readString();
        iconUrl = in.readString();
        isBanner = in.readByte() != 0;
        bannerUrl = in.readString();
        likes = in.readInt();
        downloads = in.readInt();
        version = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given null, so tags and
        // stickers may be null after reading.
        tags = in.createTypedArrayList(StickerTag.CREATOR);
        // Author's class loader lets the nested Parcelable be found; a null author is written and
        // read back as null.
        author = in.readParcelable(Author.class.getClassLoader());
        stickers = in.createTypedArrayList(Sticker.CREATOR);
        packJson = in.readString();
        tabIcon = in.readString();
        free = in.readByte() != 0;
        playPurchaseId = in.readString();
        showAuthor = in.readByte() != 0;
        key = in.readString();
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigPrice(String origPrice) {
        this.origPrice = origPrice;
    }

    public void setPackJson(String packJson) {
        this.packJson = packJson;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPlayPurchaseId(String playPurchaseId) {
        this.playPurchaseId = playPurchaseId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShowAuthor(boolean showAuthor) {
        this.showAuthor = showAuthor;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    public void setTabIcon(String tabIcon) {
        this.tabIcon = tabIcon;
    }

    public void setTags(List<StickerTag> tags) {
        this.tags = tags;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Author getAuthor() {
        return author;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getDownloads() {
        return downloads;
    }

    /**
     * 0 because the pack holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    public String getName() {
        return name;
    }

    public String getOrigPrice() {
        return origPrice;
    }

    public String getPackJson() {
        return packJson;
    }

    public String getKey() {
        return key;
    }

    public String getPlayPurchaseId() {
        return playPurchaseId;
    }

    public String getPrice() {
        return price;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public String getTabIcon() {
        return tabIcon;
    }

    public List<StickerTag> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return "StickerPack{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", origPrice='" + origPrice + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", isBanner=" + isBanner +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", likes=" + likes +
                ", downloads=" + downloads +
                ", version=" + version +
                ", tags=" + tags +
                ", author=" + author +
                ", stickers=" + stickers +
                ", packJson='" + packJson + '\'' +
                ", tabIcon='" + tabIcon + '\'' +
                ", free=" + free +
                ", playPurchaseId='" + playPurchaseId + '\'' +
                ", showAuthor=" + showAuthor +
                '}';
    }

    public int getVersion() {
        return version;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isShowAuthor() {
        return showAuthor;
    }

    /**
     * Each boolean is written as one byte, 1 or 0, to match the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(origPrice);
        dest.writeString(iconUrl);
        dest.writeByte((byte) (isBanner ? 1 : 0));
        dest.writeString(bannerUrl);
        dest.writeInt(likes);
        dest.writeInt(downloads);
        dest.writeInt(version);
        dest.writeTypedList(tags);
        dest.writeParcelable(author, flags);
        dest.writeTypedList(stickers);
        dest.writeString(packJson);
        dest.writeString(tabIcon);
        dest.writeByte((byte) (free ? 1 : 0));
        dest.writeString(playPurchaseId);
        dest.writeByte((byte) (showAuthor ? 1 : 0));
        dest.writeString(key);
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    /**
     * Not parcelled, so null on any copy rebuilt from a Parcel.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }
}
