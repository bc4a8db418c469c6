/*
 * Holds one layer frame with its display time, either as a bitmap or as a file that is decoded on
 * first demand.
 */
package com.velbevik.image_editor.layer_animations;

import android.graphics.Bitmap;

import com.velbevik.boilerplate.media.FileIconLoader;

import java.io.File;

import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

/**
 * Holds a bitmap, or the file it is loaded from on demand.
 */
public class LayerBitmapSource {

    public android.graphics.Bitmap bitmap;
    public long durationMillis;
    public File file;

    public LayerBitmapSource(Bitmap bitmap, long durationMillis) {
        this.bitmap = bitmap;
        this.durationMillis = durationMillis;
    }

    public LayerBitmapSource(File file, long durationMillis) {
        this.file = file;
        this.durationMillis = durationMillis;
    }

    /**
     * Decodes only when no bitmap is held and a file exists, then deletes the file. It returns
     * true whenever it decoded on this call, even if decoding produced null, and false otherwise.
     */
    public boolean loadBitmap() {
        if (bitmap == null && file != null) {
            bitmap = FileIconLoader.decodeFile(file);
            StickerUtils.log("Loaded bitmap for : " + file.getName() + " :: " + bitmap);
            file.delete();
            return true;
        } else {
            return false;
        }
    }
}
