package krk.joker.jokerkeyboard.diy.models;

/**
 * One option of a diy settings page: its icon, the option key it stands for ("text_color",
 * "blur", "key_volume", ...) and the position of the page it was built for.
 */
public class JKCustomBgClass {
    private int image;
    private String from;
    private int position;

    public JKCustomBgClass(int image, String from, int position) {
        this.image = image;
        this.from = from;
        this.position = position;
    }

    public int getImage() {
        return image;
    }

    public String getFrom() {
        return from;
    }

    public int getPosition() {
        return position;
    }
}
