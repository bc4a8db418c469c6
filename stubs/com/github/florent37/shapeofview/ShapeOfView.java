// Stand-in for florent37 ShapeOfView (com.github.florent37.shapeofview; Maven Central serves only
// io.github.florent37:shapeofview, another package without the JSON configuration and with other
// setters): a FrameLayout that clips its children to the path its subclass builds, and saves its
// settings to JSON and loads them back.
package com.github.florent37.shapeofview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ShapeOfView extends FrameLayout {

    private final Path clipPath = new Path();

    public ShapeOfView(Context context) {
        this(context, null);
    }

    public ShapeOfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Builds the clip path for a view of the given size. */
    protected abstract void createPath(Path path, int width, int height);

    /** Writes this shape's settings into json. */
    protected abstract void writeConfig(JSONObject json) throws JSONException;

    /** Reads this shape's settings from json; missing keys keep their value. */
    protected abstract void readConfig(JSONObject json);

    /** Rebuilds the clip path after a setting changed. */
    protected void requiresShapeUpdate() {
        clipPath.reset();
        if (getWidth() > 0 && getHeight() > 0) {
            createPath(clipPath, getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        requiresShapeUpdate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    /** The shape's settings as JSON. */
    public JSONObject getConfiguration() throws JSONException {
        JSONObject json = new JSONObject();
        writeConfig(json);
        return json;
    }

    /** Applies settings saved by {@link #getConfiguration()}; null changes nothing. */
    public void setConfiguration(JSONObject json) {
        if (json != null) {
            readConfig(json);
            requiresShapeUpdate();
        }
    }
}
