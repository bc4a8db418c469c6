// Stand-in for florent37 ShapeOfView (com.github.florent37.shapeofview): clips to the largest
// centred circle and draws a border ring of the given width and colour.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.florent37.shapeofview.ShapeOfView;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleView extends ShapeOfView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;
    private int borderColor = Color.WHITE;

    /**
     * This stub declares only this constructor; with no (Context, AttributeSet) constructor it
     * cannot be inflated from layout XML, unlike the library's CircleView, which can be declared
     * in a layout and read its border from XML attributes.
     */
    public CircleView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** Border width in px. */
    public void setBorderWidthPx(float borderWidth) {
        this.borderWidth = borderWidth;
        requiresShapeUpdate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        requiresShapeUpdate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    @Override
    protected void createPath(Path path, int width, int height) {
        path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                    (Math.min(getWidth(), getHeight()) - borderWidth) / 2f, borderPaint);
        }
    }

    @Override
    protected void writeConfig(JSONObject json) throws JSONException {
        json.put("borderWidth", borderWidth);
        json.put("borderColor", borderColor);
    }

    @Override
    protected void readConfig(JSONObject json) {
        borderWidth = (float) json.optDouble("borderWidth", borderWidth);
        borderColor = json.optInt("borderColor", borderColor);
    }
}
