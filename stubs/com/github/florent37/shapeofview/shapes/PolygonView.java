// Stand-in for florent37 ShapeOfView (com.github.florent37.shapeofview): clips to a regular
// polygon with the given number of sides, inscribed in the view.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Path;

import com.github.florent37.shapeofview.ShapeOfView;

import org.json.JSONException;
import org.json.JSONObject;

public class PolygonView extends ShapeOfView {

    private int noOfSides = 4;

    public PolygonView(Context context) {
        super(context);
    }

    public void setNoOfSides(int noOfSides) {
        this.noOfSides = noOfSides;
        requiresShapeUpdate();
    }

    public int getNoOfSides() {
        return noOfSides;
    }

    @Override
    protected void createPath(Path path, int w, int h) {
        float cx = w / 2f, cy = h / 2f, r = Math.min(w, h) / 2f;
        for (int i = 0; i < noOfSides; i++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * i / noOfSides;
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
        json.put("noOfSides", noOfSides);
    }

    @Override
    protected void readConfig(JSONObject json) {
        noOfSides = json.optInt("noOfSides", noOfSides);
    }
}
