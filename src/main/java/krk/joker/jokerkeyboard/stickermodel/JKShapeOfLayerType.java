package krk.joker.jokerkeyboard.stickermodel;

import krk.joker.jokerkeyboard.R;

/**
 * Shapes a layer's content can be cut to (each one a ShapeOfView of the same name).
 */
public enum JKShapeOfLayerType {
    CIRCLE(R.drawable.jk_shape_of_layer_circle),
    ARC(R.drawable.jk_shape_of_layer_arc),
    DIAGONAL(R.drawable.jk_shape_of_layer_diagonal),
    POLYGON(R.drawable.jk_shape_of_layer_polygon),
    STAR(R.drawable.jk_shape_of_layer_star);

    private final int thumbnailResource;

    JKShapeOfLayerType(int thumbnailResource) {
        this.thumbnailResource = thumbnailResource;
    }

    /** From the name toString() gives (any case); an unknown or null name gives null. */
    public static JKShapeOfLayerType from(String value) {
        if (value == null) return null;
        for (JKShapeOfLayerType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    public int getThumbnailResource() {
        return thumbnailResource;
    }

    @Override
    public String toString() {
        return name();
    }
}
