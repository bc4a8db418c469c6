// Stand-in for isseiaoki SimpleCropView (com.isseiaoki:simplecropview, not served by Maven
// Central): shows a bitmap fitted in the view with a crop frame over it. Dragging inside the
// frame moves it, dragging near its lower right corner resizes it (keeping the aspect ratio when
// one is set); getCroppedBitmap() cuts the framed part out of the bitmap.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the bitmap itself as a plain View, whereas SimpleCropView's CropImageView extends
 * ImageView. It resizes the frame only from its lower right corner, where the library offers a
 * handle on each corner. It also has none of the library's crop modes, so the frame stays free
 * unless setAspectRatio fixes a ratio.
 */
public class CropImageView extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final Path shade = new Path();
    private Bitmap bitmap;
    private float ratioX, ratioY;
    private boolean resizing;
    private float lastX, lastY;
    private final float touchSlop;

    public CropImageView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
    }

    /** Fixes the frame's width:height; 0 for either leaves it free. */
    public void setAspectRatio(float ratioX, float ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        layoutImage();
    }

    /** The framed part of the bitmap at the bitmap's own resolution, or null without a bitmap. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || imageRect.width() <= 0) {
            return null;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((frame.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((frame.top - imageRect.top) * scale));
        int width = Math.min(bitmap.getWidth() - left, Math.round(frame.width() * scale));
        int height = Math.min(bitmap.getHeight() - top, Math.round(frame.height() * scale));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // The frame starts as the largest one of the ratio that fits in the image, centred.
        float fw = w, fh = h;
        if (ratioX > 0 && ratioY > 0) {
            if (w / h > ratioX / ratioY) {
                fw = h * ratioX / ratioY;
            } else {
                fh = w * ratioY / ratioX;
            }
        }
        frame.set(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2,
                imageRect.centerX() + fw / 2, imageRect.centerY() + fh / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        shade.reset();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(imageRect, Path.Direction.CW);
        shade.addRect(frame, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resizing = Math.abs(x - frame.right) < touchSlop && Math.abs(y - frame.bottom) < touchSlop;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                lastX = x;
                lastY = y;
                if (resizing) {
                    resize(dx, dy);
                } else {
                    frame.offset(clamp(dx, imageRect.left - frame.left, imageRect.right - frame.right),
                            clamp(dy, imageRect.top - frame.top, imageRect.bottom - frame.bottom));
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void resize(float dx, float dy) {
        float min = touchSlop * 2;
        float right = clamp(frame.right + dx, frame.left + min, imageRect.right);
        float bottom = clamp(frame.bottom + dy, frame.top + min, imageRect.bottom);
        if (ratioX > 0 && ratioY > 0) {
            float width = right - frame.left;
            float height = width * ratioY / ratioX;
            if (frame.top + height > imageRect.bottom) {
                height = imageRect.bottom - frame.top;
                width = height * ratioX / ratioY;
            }
            right = frame.left + width;
            bottom = frame.top + height;
        }
        frame.right = right;
        frame.bottom = bottom;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
