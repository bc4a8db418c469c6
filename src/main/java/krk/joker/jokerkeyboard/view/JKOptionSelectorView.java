/*
 * The view draws a round pad and turns touches into option clicks. partAt maps a point to a part
 * code, and the same code is kept in pressed between the down and up events so onDraw can
 * highlight the part being pressed. The drawing and hit-testing must agree on angles, so both
 * centre item 0 at the bottom and step clockwise by 360/size degrees. Every setter calls
 * invalidate so the next frame shows the change.
 */
package krk.joker.jokerkeyboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A round pad of options: the items added with {@link #addItem} share the ring, one quarter each,
 * starting at the bottom and going clockwise (down, left, up, right), each with its icon turned to
 * point outwards; the labeled item fills the centre. A tap on a part runs its listener. "Core menu
 * select" marks the centre as switched on.
 */
public class JKOptionSelectorView extends View {
    public static class OptionItem {
        public Bitmap icon;
        public int keyCode;
        public View.OnClickListener listener;
    }

    private final List<OptionItem> items = new ArrayList<>();
    private String centerLabel;
    /**
     * Stays 0 until addLabeledItem sets it; it is the centre disc's radius, the inner end of the
     * dividers, and the inner bound for placing icons.
     */
    private double centerRatio;
    private View.OnClickListener centerListener;
    private boolean coreMenuSelect;
    /**
     * Uses partAt's codes, so -2 means nothing is pressed.
     */
    private int pressed = -2;

    private int ringColor = Color.TRANSPARENT;
    private int dividerColor = Color.BLACK;
    private int iconColor = Color.BLACK;
    private int pressedColor = Color.GRAY;
    private int centerColor = Color.TRANSPARENT;
    private int centerBorderColor = Color.BLACK;
    private int labelColor = Color.BLACK;
    private int selectedLabelColor = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JKOptionSelectorView(Context context) {
        super(context);
    }

    public JKOptionSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItem(OptionItem item) {
        items.add(item);
        invalidate();
    }

    /** The centre option: its label, its radius as a share of the pad's, and its action. */
    public void addLabeledItem(String label, double ratio, View.OnClickListener listener) {
        centerLabel = label;
        centerRatio = ratio;
        centerListener = listener;
        invalidate();
    }

    public boolean isCoreMenuSelect() {
        return coreMenuSelect;
    }

    public void setCoreMenuSelect(boolean select) {
        coreMenuSelect = select;
        invalidate();
    }

    public void setColors(int ring, int divider, int icon, int pressed, int center, int centerBorder, int label,
                          int selectedLabel) {
        ringColor = ring;
        dividerColor = divider;
        iconColor = icon;
        pressedColor = pressed;
        centerColor = center;
        centerBorderColor = centerBorder;
        labelColor = label;
        selectedLabelColor = selectedLabel;
        invalidate();
    }

    /** The part under a point: -1 the centre, an item's index, or -2 outside the pad. */
    public int partAt(float x, float y) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        // A view with no size yet has radius 0, so no point falls inside it.
        if (distance > radius || radius == 0) {
            return -2;
        }
        // Without a centre listener the middle belongs to the ring sectors.
        if (distance <= radius * centerRatio && centerListener != null) {
            return -1;
        }
        if (items.isEmpty()) {
            return -2;
        }
        // 0 degrees points down; angles grow clockwise on the screen (down, left, up, right).
        double angle = Math.toDegrees(Math.atan2(-dx, dy));
        // This shifts by half a sector so item 0's sector is centred on 0. With 4 items, a point
        // straight left gives 90 + 360 + 45 = 495, then 135 after % 360, so 135 / 90 = 1 and item
        // 1 is chosen; a point at -30 gives 15, so item 0.
        angle = (angle + 360 + 180.0 / items.size()) % 360;
        return (int) (angle / (360.0 / items.size()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = partAt(event.getX(), event.getY());
                invalidate();
                // Returning false for a touch outside the pad lets the rest of that gesture go to
                // other views.
                return pressed != -2;
            case MotionEvent.ACTION_UP:
                int part = partAt(event.getX(), event.getY());
                // A press that slides onto another part before lifting runs no listener.
                if (part == pressed) {
                    View.OnClickListener listener = part == -1 ? centerListener : part >= 0 ? items.get(part).listener : null;
                    if (listener != null) {
                        listener.onClick(this);
                    }
                }
                pressed = -2;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressed = -2;
                invalidate();
                return true;
        }
        // Other actions such as moves are consumed but leave pressed as set on the down event.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two pixels are taken off so the 2-pixel outline stays inside the view's bounds.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2;
        if (radius <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ringColor);
        canvas.drawCircle(cx, cy, radius, paint);
        // With no items there are no sectors, and the loops below do nothing.
        float sweep = items.isEmpty() ? 0 : 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            // Canvas angles start at 3 o'clock; item 0 is centred at 6 o'clock (90 degrees).
            float middle = 90 + i * sweep;
            if (pressed == i) {
                paint.setColor(pressedColor);
                // The wedge is filled from the centre; when there is a centre disc, it is drawn
                // later on top of the wedge's inner part.
                canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, middle - sweep / 2, sweep, true, paint);
            }
            Bitmap icon = items.get(i).icon;
            if (icon != null) {
                // The icon sits midway between the centre disc's rim and the outer rim: with
                // radius 100 and ratio 0.4, that is 70 from the centre.
                float distance = radius * (1 + (float) centerRatio) / 2;
                float ix = cx + (float) Math.cos(Math.toRadians(middle)) * distance;
                float iy = cy + (float) Math.sin(Math.toRadians(middle)) * distance;
                Matrix matrix = new Matrix();
                // The order matters: the icon's centre is moved to the origin, rotated there by
                // the sector's angle, then moved to its spot, so it turns about its own centre.
                matrix.postTranslate(-icon.getWidth() / 2f, -icon.getHeight() / 2f);
                matrix.postRotate(middle);
                matrix.postTranslate(ix, iy);
                // SRC_IN paints iconColor wherever the bitmap is opaque and keeps its alpha; the
                // filter is cleared afterwards so later shapes are not tinted.
                paint.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(icon, matrix, paint);
                paint.setColorFilter(null);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(dividerColor);
        canvas.drawCircle(cx, cy, radius, paint);
        for (int i = 0; i < items.size(); i++) {
            // Each divider lies on a sector's edge, half a sweep before its middle, and runs from
            // the centre disc's rim to the outer rim.
            double edge = Math.toRadians(90 + i * sweep - sweep / 2);
            float inner = radius * (float) centerRatio;
            canvas.drawLine(cx + (float) Math.cos(edge) * inner, cy + (float) Math.sin(edge) * inner,
                    cx + (float) Math.cos(edge) * radius, cy + (float) Math.sin(edge) * radius, paint);
        }
        if (centerListener != null) {
            float inner = radius * (float) centerRatio;
            paint.setStyle(Paint.Style.FILL);
            // The centre is filled with the border colour while it is switched on or held down.
            paint.setColor(coreMenuSelect || pressed == -1 ? centerBorderColor : centerColor);
            canvas.drawCircle(cx, cy, inner, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(centerBorderColor);
            canvas.drawCircle(cx, cy, inner, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(coreMenuSelect ? selectedLabelColor : labelColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(inner / 2.5f);
            // Shifting the baseline by -(descent + ascent) / 2 centres the text vertically: with
            // ascent -30 and descent 8 the baseline is moved 11 down.
            canvas.drawText(centerLabel, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
