/*
 * Draws a moving translucent white band over its children. A ValueAnimator runs from 0 to 1; each
 * frame stores its value in progress and asks for a redraw. The gradient shader is rebuilt on
 * every size change to span one third of the width. dispatchDraw shifts the shader by progress
 * after the children are drawn, so the band passes over them. Detaching from the window stops the
 * animation.
 */
package krk.joker.jokerkeyboard.ui.themes.online_themes;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * A button frame that sweeps a light band across its children while the shimmer runs, drawing
 * attention to the theme dialog's download buttons. startShimmer starts the sweep (repeating
 * every 1.5 s); stopShimmer ends it and leaves the children drawn plain.
 */
public class JKShimmerLayout extends FrameLayout {
    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shimmerMatrix = new Matrix();
    private ValueAnimator animator;
    private float progress;

    public JKShimmerLayout(Context context) {
        this(context, null);
    }

    public JKShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups start with their own drawing turned off; this turns it back on for this
        // layout.
        setWillNotDraw(false);
    }

    public void startShimmer() {
        // A sweep that is already running is left alone, so repeated calls don't start extra
        // animators.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopShimmer() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Redraws once so that dispatchDraw, now finding no animator, leaves the band out.
        invalidate();
    }

    public boolean isShimmerStarted() {
        return animator != null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans x from 0 to w/3 and is transparent at both ends. CLAMP extends those
        // transparent ends, so only that strip is lit wherever the matrix moves it. Until the
        // first size change there is no shader, and dispatchDraw adds nothing.
        shimmerPaint.setShader(new LinearGradient(0, 0, w / 3f, 0,
                new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animator == null || shimmerPaint.getShader() == null) {
            return;
        }
        float band = getWidth() / 3f;
        // The offset runs from -band at progress 0 (band just off the left edge) to the full width
        // at progress 1 (just off the right edge). For example, width 300 gives band 100, and
        // progress 0.5 gives an offset of 100, lighting x from 100 to 200.
        shimmerMatrix.setTranslate(-band + progress * (getWidth() + band), 0);
        shimmerPaint.getShader().setLocalMatrix(shimmerMatrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shimmerPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it no longer invalidates a view that has left the window.
        stopShimmer();
        super.onDetachedFromWindow();
    }
}
