/*
 * Draws a 140-degree arc inside a square centred in the view. While running, each onDraw moves the
 * arc's start 8 degrees and asks for the next animation frame, so the drawing loops by itself.
 * stop() only clears the flag, so the arc stays still from the next frame on, and setColor still
 * redraws it.
 */
package krk.joker.jokerkeyboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A turning smile drawn while an image loads; stop() ends the turning. */
public class JKSmileyLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;
    private boolean running = true;

    public JKSmileyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void stop() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller side sets the square. A quarter inset on each side leaves a circle half that
        // size: a 200x100 view gives an oval from (75,25) to (125,75) and a stroke of about 8.3.
        float size = Math.min(getWidth(), getHeight());
        paint.setStrokeWidth(size / 12f);
        float inset = size / 4f;
        oval.set((getWidth() - size) / 2f + inset, (getHeight() - size) / 2f + inset,
                (getWidth() + size) / 2f - inset, (getHeight() + size) / 2f - inset);
        canvas.drawArc(oval, angle + 20, 140, false, paint);
        if (running) {
            // The modulo keeps the angle between 0 and 360.
            angle = (angle + 8) % 360;
            postInvalidateOnAnimation();
        }
    }
}
