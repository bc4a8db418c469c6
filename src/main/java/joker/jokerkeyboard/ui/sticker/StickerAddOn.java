/*
 * Describes one locally stored sticker pack: its folder path, icon, preview image, and a
 * StickerPackInfo group holding the pack's stickers. index starts at DEFAULT_INDEX unless setIndex
 * sets it, and toString shows only id, name, index, filePath and iconPath.
 */
package joker.jokerkeyboard.ui.sticker;

public class StickerAddOn {
    private int id;
    /**
     * Public and not final, so it can be reassigned. Each new instance takes the value it holds at
     * the moment it is constructed.
     */
    public static int DEFAULT_INDEX = 1000000;
    private int index = DEFAULT_INDEX;
    private String name;
    private String filePath;
    private String iconPath;
    private String previewPath;
    private StickerPack category;
    private boolean enabled;
    /**
     * The sticker list that the detail screen opens for this pack.
     */
    private StickerPackInfo group;

    public String getFilePath() {
        return filePath;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public StickerPack getCategory() {
        return category;
    }

    public StickerPackInfo getGroup() {
        return group;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(StickerPack category) {
        this.category = category;
    }

    public void setGroup(StickerPackInfo group) {
        this.group = group;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    @Override
    public String toString() {
        return "StickerAddOn{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", index=" + index +
                ", filePath='" + filePath + '\'' +
                ", iconPath='" + iconPath + '\'' +
                '}';
    }
}
