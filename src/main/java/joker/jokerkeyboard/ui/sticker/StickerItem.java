/*
 * A key with a selection flag. Equality and hash use only the key, so two items with the same key
 * count as equal even when their selected flags differ.
 */
package joker.jokerkeyboard.ui.sticker;

public class StickerItem {
  private String key = "";

  private boolean selected;

  public String getKey() {
    return key;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof StickerItem) {
      // Fails with NullPointerException if this item's key was set to null.
      return ((StickerItem) other).key.equals(key);
    }
    // Object.equals is an identity test, already failed above, so any non-StickerItem gives false.
    return super.equals(other);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }
}
