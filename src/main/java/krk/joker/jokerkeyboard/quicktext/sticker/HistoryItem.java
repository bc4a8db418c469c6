/*
 * Holds one recent-sticker record; equals and hashCode both use only code, so two records with the
 * same code count as one whatever their label or path.
 */
package krk.joker.jokerkeyboard.quicktext.sticker;

public class HistoryItem {
    public String label;
    public int code;
    public String path;

    public HistoryItem(String label, int code, String path) {
        this.label = label;
        this.code = code;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof HistoryItem) {
            return ((HistoryItem) o).code == this.code;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return ("" + code).hashCode();
    }
}
