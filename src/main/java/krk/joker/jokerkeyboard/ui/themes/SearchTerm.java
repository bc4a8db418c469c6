/*
 * Holds one autocomplete suggestion string; equality is Object identity.
 */
package krk.joker.jokerkeyboard.ui.themes;

public class SearchTerm {
    public String term;

    public SearchTerm(String term) {
        this.term = term;
    }

    public String getTerm() {
        return this.term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
