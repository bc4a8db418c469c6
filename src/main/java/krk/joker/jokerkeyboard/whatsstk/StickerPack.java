/*
 * A value holder for one sticker pack. The constructor sets thirteen final fields, which the
 * getters then return unchanged. Only the two store links can change after construction, through
 * their setters. The stickers list is kept by reference, so the pack and whoever built it share
 * one list.
 */
package krk.joker.jokerkeyboard.whatsstk;

import java.io.File;
import java.util.List;

/**
 * A sticker pack on disk as {@link StickerContentProvider} hands it to WhatsApp: its identifier
 * and texts, the folder that holds its files, the tray icon's file name and its stickers.
 */
public class StickerPack {

    private final String identifier;
    private final String name;
    private final String publisher;
    private final String trayImageFile;
    private final String publisherEmail;
    private final String publisherWebsite;
    private final String privacyPolicyWebsite;
    private final String licenseAgreementWebsite;
    private final String imageDataVersion;
    private final boolean avoidCache;
    private final boolean animatedStickerPack;
    private final File folder;
    private final List<Sticker> stickers;

    /**
     * Both store links start as empty text, not null, so readers get "" until the matching setter
     * is called.
     */
    private String androidPlayStoreLink = "";
    private String iosAppStoreLink = "";

    /**
     * Each argument is stored as given, with no null, empty or duplicate checks, so a bad value
     * surfaces only where a getter's caller uses it.
     */
    public StickerPack(String identifier, String name, String publisher, String trayImageFile,
                       String publisherEmail, String publisherWebsite, String privacyPolicyWebsite,
                       String licenseAgreementWebsite, String imageDataVersion, boolean avoidCache,
                       boolean animatedStickerPack, File folder, List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.imageDataVersion = imageDataVersion;
        this.avoidCache = avoidCache;
        this.animatedStickerPack = animatedStickerPack;
        this.folder = folder;
        this.stickers = stickers;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTrayImageFile() {
        return trayImageFile;
    }

    public String getPublisherEmail() {
        return publisherEmail;
    }

    public String getPublisherWebsite() {
        return publisherWebsite;
    }

    public String getPrivacyPolicyWebsite() {
        return privacyPolicyWebsite;
    }

    public String getLicenseAgreementWebsite() {
        return licenseAgreementWebsite;
    }

    public String getImageDataVersion() {
        return imageDataVersion;
    }

    public boolean isAvoidCache() {
        return avoidCache;
    }

    public boolean isAnimatedStickerPack() {
        return animatedStickerPack;
    }

    /** The folder holding the tray icon and the sticker images. */
    public File getFolder() {
        return folder;
    }

    /**
     * Returns the same list instance the constructor received, so adding or removing through it
     * changes this pack's stickers.
     */
    public List<Sticker> getStickers() {
        return stickers;
    }

    public String getAndroidPlayStoreLink() {
        return androidPlayStoreLink;
    }

    /**
     * Apart from changing the stickers list, this setter and setIosAppStoreLink are the only ways
     * to alter a pack after it is built.
     */
    public void setAndroidPlayStoreLink(String androidPlayStoreLink) {
        this.androidPlayStoreLink = androidPlayStoreLink;
    }

    public String getIosAppStoreLink() {
        return iosAppStoreLink;
    }

    public void setIosAppStoreLink(String iosAppStoreLink) {
        this.iosAppStoreLink = iosAppStoreLink;
    }
}
