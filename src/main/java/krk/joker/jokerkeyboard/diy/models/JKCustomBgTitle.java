package krk.joker.jokerkeyboard.diy.models;

/**
 * One title of the diy settings carousel. {@code from} names the page kind the title belongs to
 * ("from_bg", "from_font", "from_sound", "from_effect", ...), and the pages built for a list of
 * titles take their kind from it.
 */
public class JKCustomBgTitle {
    private String title;
    private String from;

    public JKCustomBgTitle(String title, String from) {
        this.title = title;
        this.from = from;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
