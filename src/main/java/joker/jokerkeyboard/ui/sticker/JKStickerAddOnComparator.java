/*
 * Orders sticker add-ons for sorting: nulls go last, equal indexes put the more recently modified
 * file first, and otherwise indexes ascend, except that the order reverses when either index
 * equals DEFAULT_INDEX.
 */
package joker.jokerkeyboard.ui.sticker;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class JKStickerAddOnComparator implements Serializable, Comparator<StickerAddOn> {

    public static final long serialVersionUID = 1276823L;

    public JKStickerAddOnComparator() {
        // Each construction sets a JVM-wide system property asking Arrays.sort to use the legacy
        // merge sort.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
    }

    @Override
    public int compare(StickerAddOn stickerAddOn1, StickerAddOn stickerAddOn2) {
        if (stickerAddOn1 == null && stickerAddOn2 == null) {
            return 0;
        } else if (stickerAddOn1 == null) {
            return 1;
        } else if (stickerAddOn2 == null) {
            return -1;
        }

        // Same index: most recently modified file first
        if (stickerAddOn1.getIndex() == stickerAddOn2.getIndex()) {
            return Long.compare(new File(stickerAddOn2.getFilePath()).lastModified(), new File(stickerAddOn1.getFilePath()).lastModified());
        } else {
            if (stickerAddOn1.getIndex() == StickerAddOn.DEFAULT_INDEX || stickerAddOn2.getIndex() == StickerAddOn.DEFAULT_INDEX) {
                return stickerAddOn2.getIndex() - stickerAddOn1.getIndex();
            }
            return stickerAddOn1.getIndex() - stickerAddOn2.getIndex();
        }
    }
}
