/*
 * Runs an endless snowfall of one bitmap on a timer. startFalling clears the flakes and posts the
 * frame runnable, which calls step and invalidate every FRAME_MS until falling is cleared. step
 * builds the flakes on the first frame that has a size and an image, then moves and sways each
 * one. A flake that passes the bottom is respawned, and onDraw paints each flake scaled.
 */
package krk.joker.jokerkeyboard.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * The falling layer over the keyboard: copies of one image fall from the top at their own speed
 * and sway a little, starting over above the view when they leave it.
 */
public class JKMySnowLayout extends View {
    private static final int FLAKES = 20;
    private static final long FRAME_MS = 30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bitmap flake;
    /**
     * Per-flake state: the top-left position, pixels fallen per frame, a sway phase in radians,
     * and a scale from 0.5 to 1.
     */
    private float[] xs, ys, speeds, phases, scales;
    private boolean falling = false;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!falling) {
                return;
            }
            step();
            invalidate();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public JKMySnowLayout(Context context) {
        super(context);
    }

    public JKMySnowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.flake = bitmap;
        invalidate();
    }

    /** Alpha of the flakes, 0 (hidden) to 255 (opaque). */
    public void setAlpha(int alpha) {
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        invalidate();
    }

    public void startFalling() {
        // Null makes the next step respawn every flake with fresh positions.
        xs = null;
        falling = true;
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    public void stopFalling() {
        falling = false;
        handler.removeCallbacks(frame);
        // Clearing positions and invalidating empties the view right away.
        xs = null;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        falling = false;
        handler.removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    private void step() {
        int w = getWidth();
        int h = getHeight();
        // nextInt(0) would throw, and reset reads the flake's height.
        if (flake == null || w == 0 || h == 0) {
            return;
        }
        if (xs == null) {
            xs = new float[FLAKES];
            ys = new float[FLAKES];
            speeds = new float[FLAKES];
            phases = new float[FLAKES];
            scales = new float[FLAKES];
            for (int i = 0; i < FLAKES; i++) {
                reset(i, w);
                // Replaces reset's start above the top, so the first frame already shows flakes
                // spread over the whole height.
                ys[i] = random.nextInt(h);
            }
        }
        for (int i = 0; i < FLAKES; i++) {
            // At 0.05 rad per frame one sway cycle takes about 126 frames (about 3.8 s), moving x
            // by at most 1 px per frame.
            phases[i] += 0.05f;
            ys[i] += speeds[i];
            xs[i] += (float) Math.sin(phases[i]);
            if (ys[i] > h) {
                reset(i, w);
            }
        }
    }

    private void reset(int i, int w) {
        xs[i] = random.nextInt(w);
        // Starts one image-height above the top so the flake slides into view.
        ys[i] = -flake.getHeight();
        // 2 to 6 px per frame.
        speeds[i] = 2f + random.nextFloat() * 4f;
        phases[i] = random.nextFloat() * 6.28f;
        scales[i] = 0.5f + random.nextFloat() * 0.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (xs == null || flake == null) {
            return;
        }
        for (int i = 0; i < FLAKES; i++) {
            canvas.save();
            // Scaling happens after translating, so each flake shrinks toward its top-left corner.
            canvas.translate(xs[i], ys[i]);
            canvas.scale(scales[i], scales[i]);
            canvas.drawBitmap(flake, 0, 0, paint);
            canvas.restore();
        }
    }
}
