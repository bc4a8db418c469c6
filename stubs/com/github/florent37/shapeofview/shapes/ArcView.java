// Stand-in for florent37 ShapeOfView (com.github.florent37.shapeofview): clips one edge to an arc
// of the given height (px). Position 1 is the bottom edge, 2 the top (as in the library: 1
// bottom, 2 top, 3 left, 4 right); crop direction 1 cuts the arc in, 2 bulges it out.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Path;

import com.github.florent37.shapeofview.ShapeOfView;

import org.json.JSONException;
import org.json.JSONObject;

public class ArcView extends ShapeOfView {

    public static final int POSITION_BOTTOM = 1;
    public static final int POSITION_TOP = 2;
    public static final int POSITION_LEFT = 3;
    public static final int POSITION_RIGHT = 4;
    public static final int CROP_INSIDE = 1;
    public static final int CROP_OUTSIDE = 2;

    private int arcHeight;
    private int cropDirection = CROP_INSIDE;
    private int arcPosition = POSITION_BOTTOM;

    public ArcView(Context context) {
        super(context);
    }

    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
        requiresShapeUpdate();
    }

    public int getArcHeight() {
        return arcHeight;
    }

    public void setCropDirection(int cropDirection) {
        this.cropDirection = cropDirection;
        requiresShapeUpdate();
    }

    public void setArcPosition(int arcPosition) {
        this.arcPosition = arcPosition;
        requiresShapeUpdate();
    }

    @Override
    protected void createPath(Path path, int w, int h) {
        // The straight edge sits arcHeight in from the side; the arc's middle reaches the side
        // (outside) or comes arcHeight further in (inside).
        boolean inside = cropDirection == CROP_INSIDE;
        float a = arcHeight;
        switch (arcPosition) {
            case POSITION_TOP:
                path.moveTo(0, inside ? 0 : a);
                path.quadTo(w / 2f, inside ? 2 * a : -a, w, inside ? 0 : a);
                path.lineTo(w, h);
                path.lineTo(0, h);
                break;
            case POSITION_LEFT:
                path.moveTo(inside ? 0 : a, 0);
                path.quadTo(inside ? 2 * a : -a, h / 2f, inside ? 0 : a, h);
                path.lineTo(w, h);
                path.lineTo(w, 0);
                break;
            case POSITION_RIGHT:
                path.moveTo(inside ? w : w - a, 0);
                path.quadTo(inside ? w - 2 * a : w + a, h / 2f, inside ? w : w - a, h);
                path.lineTo(0, h);
                path.lineTo(0, 0);
                break;
            default:
                path.moveTo(0, inside ? h : h - a);
                path.quadTo(w / 2f, inside ? h - 2 * a : h + a, w, inside ? h : h - a);
                path.lineTo(w, 0);
                path.lineTo(0, 0);
                break;
        }
        path.close();
    }

    @Override
    protected void writeConfig(JSONObject json) throws JSONException {
        json.put("arcHeight", arcHeight);
        json.put("cropDirection", cropDirection);
        json.put("arcPosition", arcPosition);
    }

    @Override
    protected void readConfig(JSONObject json) {
        arcHeight = json.optInt("arcHeight", arcHeight);
        cropDirection = json.optInt("cropDirection", cropDirection);
        arcPosition = json.optInt("arcPosition", arcPosition);
    }
}
