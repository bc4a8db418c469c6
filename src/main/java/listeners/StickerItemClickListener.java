package listeners;

import android.view.View;

import joker.jokerkeyboard.ui.sticker.StickerPackInfo;

/** Told when a sticker pack row of a list is tapped, with the list's source type. */
public interface StickerItemClickListener {
    void onStickerItemClick(View view, int position, StickerPackInfo pack, int sourceType);
}
