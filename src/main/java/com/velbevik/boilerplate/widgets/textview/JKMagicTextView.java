package com.velbevik.boilerplate.widgets.textview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

/**
 * TextView that draws its text with extra effects: outer shadows (one pass each), inner shadows,
 * an outline (stroke) under the fill, a drawable that fills the glyphs instead of the text color,
 * and an optional curve (the text follows an arc of the given angle in degrees; positive bends
 * up, negative bends down).
 */
public class JKMagicTextView extends AppCompatTextView {

    /** One shadow pass: blur radius, offsets and color. */
    public static class Shadow {
        public final float radius;
        public final float dx;
        public final float dy;
        public final int color;

        public Shadow(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }

    private final ArrayList<Shadow> outerShadows = new ArrayList<>();
    private final ArrayList<Shadow> innerShadows = new ArrayList<>();
    private float strokeWidth = 0;
    private int strokeColor = 0;
    private Drawable foregroundDrawable;
    private int curvingAngle = 0;
    private boolean drawingPass = false;

    public JKMagicTextView(Context context) {
        super(context);
    }

    public JKMagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JKMagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param owner kept as the view's tag (the layer that shows this view)
     */
    public JKMagicTextView(Context context, Object owner) {
        super(context);
        setTag(owner);
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        // A zero radius would draw nothing with setShadowLayer, so the smallest blur is used.
        outerShadows.add(new Shadow(radius == 0 ? 0.0001f : radius, dx, dy, color));
        invalidate();
    }

    public void addInnerShadow(float radius, float dx, float dy, int color) {
        innerShadows.add(new Shadow(radius, dx, dy, color));
        invalidate();
    }

    public void clearOuterShadows() {
        outerShadows.clear();
        invalidate();
    }

    public void clearInnerShadows() {
        innerShadows.clear();
        invalidate();
    }

    /** Outline drawn under the text fill; a width of 0 removes it. */
    public void setStroke(float width, int color) {
        this.strokeWidth = width;
        this.strokeColor = color;
        invalidate();
    }

    public void setOutline(float width, int color) {
        setStroke(width, color);
    }

    /** Drawable that fills the glyphs (instead of the text color); null removes it. */
    public void setForegroundDrawable(Drawable drawable) {
        this.foregroundDrawable = drawable;
        invalidate();
    }

    public Drawable getForegroundDrawable() {
        return foregroundDrawable;
    }

    public void setCurvingAngle(int angle) {
        this.curvingAngle = angle;
        requestLayout();
        invalidate();
    }

    public int getCurvingAngle() {
        return curvingAngle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (curvingAngle != 0) {
            // The arc rises by r(1 - cos(a/2)) over the text width, so room is made for it.
            float width = getMeasuredWidth();
            double half = Math.toRadians(Math.abs(curvingAngle)) / 2;
            double radius = width / (2 * Math.sin(Math.max(half, 0.01)));
            int rise = (int) Math.ceil(radius * (1 - Math.cos(half)));
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + Math.min(rise, getMeasuredWidth()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawingPass) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        int textColor = getCurrentTextColor();

        if (curvingAngle != 0) {
            drawCurved(canvas, paint, textColor);
            return;
        }

        // Outer shadows, each as a pass of the text with its shadow layer.
        for (Shadow shadow : outerShadows) {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            drawPass(canvas);
        }
        paint.clearShadowLayer();

        // Outline under the fill.
        if (strokeWidth > 0) {
            Paint.Style style = paint.getStyle();
            float oldWidth = paint.getStrokeWidth();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            setTextColorQuietly(strokeColor);
            drawLayoutPass(canvas);
            paint.setStyle(style);
            paint.setStrokeWidth(oldWidth);
            setTextColorQuietly(textColor);
        }

        // Fill, or the foreground drawable clipped to the glyphs.
        if (foregroundDrawable != null) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            drawPass(canvas);
            Paint xfer = new Paint();
            xfer.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            int inner = canvas.saveLayer(0, 0, getWidth(), getHeight(), xfer);
            foregroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            foregroundDrawable.draw(canvas);
            canvas.restoreToCount(inner);
            canvas.restoreToCount(save);
        } else {
            drawPass(canvas);
        }

        // Inner shadows, kept inside the glyphs: the shadow color less the glyphs moved by the
        // offset and blurred by the radius, so only the glyphs' inner edges darken.
        for (Shadow shadow : innerShadows) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            drawPass(canvas);
            Paint xfer = new Paint();
            xfer.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            int inner = canvas.saveLayer(0, 0, getWidth(), getHeight(), xfer);
            canvas.drawColor(shadow.color);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            if (shadow.radius > 0) {
                paint.setMaskFilter(new BlurMaskFilter(shadow.radius, BlurMaskFilter.Blur.NORMAL));
            }
            canvas.translate(shadow.dx, shadow.dy);
            drawLayoutPass(canvas);
            paint.setXfermode(null);
            paint.setMaskFilter(null);
            canvas.restoreToCount(inner);
            canvas.restoreToCount(save);
        }
    }

    private void drawPass(Canvas canvas) {
        drawingPass = true;
        super.onDraw(canvas);
        drawingPass = false;
    }

    /**
     * Draws the text layout with the paint as it is now (its color is not reset from the text
     * color, unlike TextView.onDraw), at the same place TextView draws it.
     */
    private void drawLayoutPass(Canvas canvas) {
        android.text.Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        int available = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int offset = 0;
        int vertical = getGravity() & android.view.Gravity.VERTICAL_GRAVITY_MASK;
        if (layout.getHeight() < available) {
            if (vertical == android.view.Gravity.BOTTOM) {
                offset = available - layout.getHeight();
            } else if (vertical == android.view.Gravity.CENTER_VERTICAL) {
                offset = (available - layout.getHeight()) / 2;
            }
        }
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + offset);
        layout.draw(canvas);
        canvas.restore();
    }

    private void setTextColorQuietly(int color) {
        getPaint().setColor(color);
    }

    private void drawCurved(Canvas canvas, TextPaint paint, int textColor) {
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            return;
        }
        String value = text.toString();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        double half = Math.toRadians(Math.abs(curvingAngle)) / 2;
        float radius = (float) (width / (2 * Math.sin(Math.max(half, 0.01))));
        float centerX = getWidth() / 2f;
        float textHeight = paint.getFontSpacing();
        Path path = new Path();
        RectF oval;
        float sweep = Math.abs(curvingAngle);
        if (curvingAngle > 0) {
            float top = getPaddingTop() + textHeight;
            oval = new RectF(centerX - radius, top, centerX + radius, top + 2 * radius);
            path.addArc(oval, 270 - sweep / 2, sweep);
        } else {
            float bottom = getHeight() - getPaddingBottom() - textHeight / 3;
            oval = new RectF(centerX - radius, bottom - 2 * radius, centerX + radius, bottom);
            path.addArc(oval, 90 + sweep / 2, -sweep);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float offset = 0;
        for (Shadow shadow : outerShadows) {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            canvas.drawTextOnPath(value, path, offset, 0, paint);
        }
        paint.clearShadowLayer();
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawTextOnPath(value, path, offset, 0, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(textColor);
        canvas.drawTextOnPath(value, path, offset, 0, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
