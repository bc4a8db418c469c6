// Stand-in for florent37 ShapeOfView (com.github.florent37.shapeofview): clips to a star with
// the given number of points, inscribed in the view.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Path;

import com.github.florent37.shapeofview.ShapeOfView;

import org.json.JSONException;
import org.json.JSONObject;

public class StarView extends ShapeOfView {

    private int noOfPoints = 5;

    public StarView(Context context) {
        super(context);
    }

    public void setNoOfPoints(int noOfPoints) {
        this.noOfPoints = noOfPoints;
        requiresShapeUpdate();
    }

    public int getNoOfPoints() {
        return noOfPoints;
    }

    @Override
    protected void createPath(Path path, int w, int h) {
        float cx = w / 2f, cy = h / 2f, outer = Math.min(w, h) / 2f, inner = outer / 2f;
        for (int i = 0; i < 2 * noOfPoints; i++) {
            double angle = -Math.PI / 2 + Math.PI * i / noOfPoints;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    protected void writeConfig(JSONObject json) throws JSONException {
        json.put("noOfPoints", noOfPoints);
    }

    @Override
    protected void readConfig(JSONObject json) {
        noOfPoints = json.optInt("noOfPoints", noOfPoints);
    }
}
