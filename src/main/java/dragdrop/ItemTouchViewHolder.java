package dragdrop;

import ui.dragdrop.DraggableViewHolder;

/**
 * A sticker list row (LocalStickerFragment) that can be dragged to reorder packs; the drag
 * callback tells it when it is picked up and let go.
 */
public interface ItemTouchViewHolder extends DraggableViewHolder {
}
