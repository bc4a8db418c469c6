package listeners;

import android.view.View;

import joker.jokerkeyboard.ui.sticker.StickerAddOn;

/**
 * Told by the installed-sticker list's adapter what the user did with a row.
 */
public interface StickerListener {

    /** The row at position, showing sticker, was tapped. */
    void onStickerClick(View view, int position, StickerAddOn sticker);

    /** A row was long-pressed. */
    void onStickerLongClick();
}
