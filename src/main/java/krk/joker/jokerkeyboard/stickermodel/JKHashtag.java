package krk.joker.jokerkeyboard.stickermodel;

/**
 * A hashtag name, without the leading '#'. Two hashtags are equal when their names are, ignoring
 * case.
 */
public class JKHashtag {

    public String name;

    public JKHashtag(String name) {
        this.name = name.startsWith("#") ? name.substring(1) : name;
    }

    public static JKHashtag from(String value) {
        return new JKHashtag(value.trim());
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JKHashtag && ((JKHashtag) o).name.equalsIgnoreCase(name);
    }

    @Override
    public int hashCode() {
        return name.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return "#" + name;
    }
}
