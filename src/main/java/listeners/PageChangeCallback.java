package listeners;

/**
 * Told by a sticker list (LocalStickerFragment) that the user is busy with its content: a pack was
 * opened, or the list scrolled by more than a small step. The host screen implements it.
 */
public interface PageChangeCallback {

    /** The list's content was acted on (a pack opened, or the list moved). */
    void onContentChanged();

    /** The list scrolled by more than a small step. */
    void onScrollChanged();
}
