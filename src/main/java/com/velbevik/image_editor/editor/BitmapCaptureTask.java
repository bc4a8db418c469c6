/*
 * Runs on the UI thread once per capture tick. It draws the editor canvas, scaled, into a new
 * bitmap, numbers the frame by raising the editor's startedFrameCount, and passes the bitmap to a
 * new FrameAddTask thread to be stored. The fields are fixed for one capture run, and cacheLimit
 * is only passed on to FrameAddTask.
 */
package com.velbevik.image_editor.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

class BitmapCaptureTask implements Runnable {
    public final Editor editor;
    public final int scaledWidth;
    public final int scaledHeight;
    public final int originalWidth;
    public final int originalHeight;
    public final float scale;
    public final int cacheLimit;

    public BitmapCaptureTask(Editor editor, int scaledWidth, int scaledHeight,
                             int originalWidth, int originalHeight, float scale,
                             int cacheLimit) {
        this.editor = editor;
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.scale = scale;
        this.cacheLimit = cacheLimit;
    }

    @Override
    public void run() {
        Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            editor.log("Bitmap is null . skipping main while loop");
            return;
        }

        // The frame is numbered here, on the UI thread, so frame numbers follow the order in which
        // captures actually run.
        int frameNumber = editor.startedFrameCount + 1;
        editor.startedFrameCount = frameNumber;
        Canvas canvas = new Canvas(bitmap);
        // Layout uses the unscaled size before the canvas is scaled, so a 1080-wide layout at
        // scale 0.5 fills a 540-wide bitmap.
        editor.canvasLayout.layout(0, 0, originalWidth, originalHeight);
        canvas.scale(scale, scale);
        editor.canvasLayout.draw(canvas);
        editor.log(" starting thread : " + frameNumber + " / " + editor.scheduledFrameCount);
        new Thread(new FrameAddTask(this, frameNumber, bitmap)).start();

        // Progress rises at fixed frame counts: frame 20 shows 20, frame 50 shows 50 and frame 80
        // shows 65. The rest is left for the encoding steps.
        if (editor.startedFrameCount == 20) {
            editor.getActivity().updateProgress(null, null, 20);
        }
        if (editor.startedFrameCount == 50) {
            editor.getActivity().updateProgress(null, null, 50);
        }
        if (editor.startedFrameCount == 80) {
            editor.getActivity().updateProgress(null, null, 65);
        }
    }
}
