package krk.joker.jokerkeyboard.diy.models;

/**
 * An animated (GIF) background: its name, a still preview image and the small and big GIFs, as
 * paths relative to the content server's base URL. isDownloaded is true once its files are saved.
 */
public class JKGifBackgroundThemeModel {
    private String name;
    private String imgPreview;
    private String GIF_Small_Bg;
    private String GIF_Big_Bg;
    public boolean isDownloaded;

    public JKGifBackgroundThemeModel(String name, String imgPreview, String GIF_Small_Bg, String GIF_Big_Bg, boolean isDownloaded) {
        this.name = name;
        this.imgPreview = imgPreview;
        this.GIF_Small_Bg = GIF_Small_Bg;
        this.GIF_Big_Bg = GIF_Big_Bg;
        this.isDownloaded = isDownloaded;
    }

    public String getName() {
        return name;
    }

    public String getImgPreview() {
        return imgPreview;
    }

    public String getGIF_Small_Bg() {
        return GIF_Small_Bg;
    }

    public String getGIF_Big_Bg() {
        return GIF_Big_Bg;
    }
}
