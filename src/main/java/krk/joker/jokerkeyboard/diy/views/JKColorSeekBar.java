/*
 * Keeps the selection as colorBarPosition, an integer from 0 to 100 that touch events set, onDraw
 * uses to place the thumb, and getColor turns into a colour by blending neighbouring COLORS stops.
 * The listener is called from notifyColor once in the first onSizeChanged, while initializing is
 * still true, and on every touch event after that. The alpha argument it receives is always 0.
 */
package krk.joker.jokerkeyboard.diy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal colour bar: black, the hues from red to magenta, then white. Touching or dragging
 * picks the colour under the finger and reports it; the report at the end of a drag comes with
 * {@link #isDragging()} false, and the one made while the bar is being laid out for the first
 * time with {@link #isInitializing()} true.
 */
public class JKColorSeekBar extends View {

    public interface ColorChangeListener {
        void onColorChanged(int colorBarPosition, int alphaBarPosition, int color);
    }

    /**
     * Eight stops spread evenly along the bar, so each of the seven segments covers about 14.3
     * positions. The same order feeds both the shader and getColor, which keeps the thumb over the
     * colour it reports.
     */
    private static final int[] COLORS = {
            Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE
    };
    private static final int MAX_POSITION = 100;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private ColorChangeListener listener;
    private int colorBarPosition;
    private boolean dragging;
    /**
     * Cleared after the first onSizeChanged; since colorBarPosition starts at 0 and nothing else
     * sets it before then, that first report is position 0, black.
     */
    private boolean initializing = true;

    public JKColorSeekBar(Context context) {
        this(context, null);
    }

    public JKColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnColorChangeListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isInitializing() {
        return initializing;
    }

    /** The colour at position 0..100 along the bar. */
    public int getColor(int position) {
        // Expects 0..100, the range touch handling clamps to. Position 50 gives scaled 3.5, index
        // 3 and fraction 0.5, halfway from GREEN to CYAN: rgb(0,255,127). Position 100 gives
        // scaled 7; clamping index to 6 makes fraction 1, which returns WHITE without reading past
        // the array.
        float scaled = position / (float) MAX_POSITION * (COLORS.length - 1);
        int index = Math.min((int) scaled, COLORS.length - 2);
        float fraction = scaled - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.rgb(
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }

    public int getColor() {
        return getColor(colorBarPosition);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a height of 32dp, which resolveSize keeps unless the parent's spec forces
        // another height; the width takes the parent's offered size.
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets the bar by a quarter of the height on every side, so a 32dp view gets a 16dp bar;
        // the thumb circle's radius equals the bar height, so its diameter matches the view
        // height.
        float inset = h / 4f;
        barRect.set(inset, inset, w - inset, h - inset);
        // Rebuilt on each size change because the gradient's endpoints depend on the bar's size;
        // null positions spread the stops evenly, as getColor assumes.
        barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, COLORS, null, Shader.TileMode.CLAMP));
        if (initializing) {
            notifyColor();
            initializing = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = barRect.height() / 2;
        canvas.drawRoundRect(barRect, radius, radius, barPaint);
        // Position 0 puts the thumb on the bar's left edge and 100 on its right edge.
        float x = barRect.left + barRect.width() * colorBarPosition / MAX_POSITION;
        canvas.drawCircle(x, barRect.centerY(), barRect.height(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first layout the bar has no width to map touches against, so they are
        // ignored.
        if (barRect.width() <= 0) {
            return false;
        }
        // Maps x to 0..100 from the bar's left edge, then clamps, so touches in the inset or
        // beyond the bar pick the end positions. For example, a 200px bar starting at 8px maps
        // x=108 to 50.
        int position = (int) ((event.getX() - barRect.left) / barRect.width() * MAX_POSITION);
        colorBarPosition = Math.max(0, Math.min(MAX_POSITION, position));
        // Down and move mark a drag in progress; up, cancel and any other action end it, so a
        // listener can act only on the final value by checking isDragging().
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                break;
            default:
                dragging = false;
                break;
        }
        invalidate();
        notifyColor();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private void notifyColor() {
        if (listener != null) {
            listener.onColorChanged(colorBarPosition, 0, getColor());
        }
    }
}
