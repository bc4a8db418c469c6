/*
 * Callback that hands one boolean result back to its caller.
 */
package krk.joker.jokerkeyboard;

public interface BooleanCallback {
    void onResult(boolean isFav);
}
