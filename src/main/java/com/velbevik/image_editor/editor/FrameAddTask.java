/*
 * Stores one captured frame on a worker thread and can end the capture. A frame numbered above the
 * capture task's cacheLimit is written to the cache directory and its bitmap recycled; otherwise
 * the bitmap stays in memory. Either way a LayerBitmapSource joins the editor's
 * animationBitmapSources.
 */
package com.velbevik.image_editor.editor;

import android.graphics.Bitmap;

import com.velbevik.image_editor.layer_animations.LayerBitmapSource;

import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

class FrameAddTask implements Runnable {
    public final BitmapCaptureTask captureTask;
    public final int frameIndex;
    public final Bitmap bitmap;

    public FrameAddTask(BitmapCaptureTask captureTask, int frameIndex, Bitmap bitmap) {
        this.captureTask = captureTask;
        this.frameIndex = frameIndex;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Frames beyond the in-memory limit are written to the cache directory
        if (frameIndex > captureTask.cacheLimit) {
            // With the default limit of 0, every frame takes this branch, since numbering starts
            // at 1. A limit of 30 keeps frames 1 to 30 in memory.
            Editor editor = captureTask.editor;
            LayerBitmapSource source = new LayerBitmapSource(
                    editor.saveBitmapToCache(bitmap, "editor_" + frameIndex + "_"
                            + StickerUtils.randomBetween(10, 50000)),
                    StickerUtils.getTimestamp());
            editor.animationBitmapSources.add(source);
            bitmap.recycle();
        } else {
            captureTask.editor.animationBitmapSources.add(new LayerBitmapSource(bitmap, StickerUtils.getTimestamp()));
        }

        captureTask.editor.log(" done thread using canvas draw : " + frameIndex + " / " + captureTask.editor.scheduledFrameCount);
        // Only the thread holding the highest scheduled number, after the loop has stopped,
        // finishes the capture. The step-duration sleep gives other frame threads time to add
        // their frames. finishCaching ignores a second call, since the editor's own delayed finish
        // may also fire.
        if (frameIndex == captureTask.editor.scheduledFrameCount && !captureTask.editor.isCachingBitmaps) {
            try {
                Thread.sleep(captureTask.editor.animationPreset.getStepDuration());
            } catch (InterruptedException e) {
                // ignore
            }
            captureTask.editor.getActivity().runOnUiThread(new FinishCachingRunnable());
        }
    }

    public class FinishCachingRunnable implements Runnable {

        @Override
        public void run() {
            Editor instance = FrameAddTask.this.captureTask.editor;
            Editor.finishCachingFromTask(instance, instance.animationBitmapSources);
        }
    }
}
