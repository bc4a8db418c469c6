// Stand-in for florent37 ShapeOfView (com.github.florent37.shapeofview): cuts one edge on a
// slant of the given angle (degrees). Position 1 bottom, 2 top, 3 left, 4 right; direction 1
// lowers the cut towards the left, 2 towards the right.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Path;

import com.github.florent37.shapeofview.ShapeOfView;

import org.json.JSONException;
import org.json.JSONObject;

public class DiagonalView extends ShapeOfView {

    public static final int POSITION_BOTTOM = 1;
    public static final int POSITION_TOP = 2;
    public static final int POSITION_LEFT = 3;
    public static final int POSITION_RIGHT = 4;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;

    private int diagonalAngle;
    private int diagonalDirection = DIRECTION_LEFT;
    private int diagonalPosition = POSITION_BOTTOM;

    public DiagonalView(Context context) {
        super(context);
    }

    public void setDiagonalAngle(int diagonalAngle) {
        this.diagonalAngle = diagonalAngle;
        requiresShapeUpdate();
    }

    public int getDiagonalAngle() {
        return diagonalAngle;
    }

    public void setDiagonalDirection(int diagonalDirection) {
        this.diagonalDirection = diagonalDirection;
        requiresShapeUpdate();
    }

    public int getDiagonalDirection() {
        return diagonalDirection;
    }

    public void setDiagonalPosition(int diagonalPosition) {
        this.diagonalPosition = diagonalPosition;
        requiresShapeUpdate();
    }

    public int getDiagonalPosition() {
        return diagonalPosition;
    }

    @Override
    protected void createPath(Path path, int w, int h) {
        double tan = Math.tan(Math.toRadians(diagonalAngle));
        boolean left = diagonalDirection == DIRECTION_LEFT;
        switch (diagonalPosition) {
            case POSITION_TOP: {
                float d = (float) (w * tan);
                path.moveTo(0, left ? d : 0);
                path.lineTo(w, left ? 0 : d);
                path.lineTo(w, h);
                path.lineTo(0, h);
                break;
            }
            case POSITION_LEFT: {
                float d = (float) (h * tan);
                path.moveTo(left ? d : 0, 0);
                path.lineTo(w, 0);
                path.lineTo(w, h);
                path.lineTo(left ? 0 : d, h);
                break;
            }
            case POSITION_RIGHT: {
                float d = (float) (h * tan);
                path.moveTo(0, 0);
                path.lineTo(left ? w - d : w, 0);
                path.lineTo(left ? w : w - d, h);
                path.lineTo(0, h);
                break;
            }
            default: {
                float d = (float) (w * tan);
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w, left ? h : h - d);
                path.lineTo(0, left ? h - d : h);
                break;
            }
        }
        path.close();
    }

    @Override
    protected void writeConfig(JSONObject json) throws JSONException {
        json.put("diagonalAngle", diagonalAngle);
        json.put("diagonalDirection", diagonalDirection);
        json.put("diagonalPosition", diagonalPosition);
    }

    @Override
    protected void readConfig(JSONObject json) {
        diagonalAngle = json.optInt("diagonalAngle", diagonalAngle);
        diagonalDirection = json.optInt("diagonalDirection", diagonalDirection);
        diagonalPosition = json.optInt("diagonalPosition", diagonalPosition);
    }
}
