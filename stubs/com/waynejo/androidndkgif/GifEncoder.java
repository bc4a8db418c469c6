// Stand-in for waynejo androidndkgif's GifEncoder (com.waynejo:androidndkgif, native code, not
// served by Maven Central): writes an animated, endlessly looping GIF89a file in plain Java. Each
// frame is scaled to the GIF's size and mapped onto a fixed 252-colour palette (6 red x 7 green
// x 6 blue levels); pixels under half opacity become transparent. init opens, encodeFrame adds a
// frame, close closes.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GifEncoder {

    public enum EncodingType {
        ENCODING_TYPE_SIMPLE_FAST
    }

    private static final int TRANSPARENT_INDEX = 255;

    private OutputStream out;
    private int width;
    private int height;

    /** Starts a GIF of width x height at path. */
    public void init(int width, int height, String path, EncodingType encodingType) throws IOException {
        this.width = width;
        this.height = height;
        out = new BufferedOutputStream(new FileOutputStream(path));
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(width);
        writeShort(height);
        out.write(0); // no global colour table
        out.write(0); // background colour index
        out.write(0); // pixel aspect ratio
        // NETSCAPE2.0 application extension: loop forever.
        out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
        out.write("NETSCAPE2.0".getBytes("US-ASCII"));
        out.write(new byte[]{0x03, 0x01, 0x00, 0x00, 0x00});
    }

    /** Adds a frame shown for delayMs milliseconds. Returns false when the GIF is not open. */
    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (out == null) {
            return false;
        }
        try {
            Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height
                    ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            if (frame != bitmap) {
                frame.recycle();
            }
            byte[] indices = new byte[pixels.length];
            boolean transparent = false;
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                if ((p >>> 24) < 0x80) {
                    indices[i] = (byte) TRANSPARENT_INDEX;
                    transparent = true;
                } else {
                    int r = (((p >> 16) & 0xFF) * 5 + 127) / 255;
                    int g = (((p >> 8) & 0xFF) * 6 + 127) / 255;
                    int b = ((p & 0xFF) * 5 + 127) / 255;
                    indices[i] = (byte) (r * 42 + g * 6 + b);
                }
            }
            // Graphic control extension: delay in hundredths, disposal "restore to background".
            out.write(new byte[]{0x21, (byte) 0xF9, 0x04});
            out.write((2 << 2) | (transparent ? 1 : 0));
            writeShort(Math.max(0, delayMs / 10));
            out.write(TRANSPARENT_INDEX);
            out.write(0);
            // Image descriptor with a local 256-entry colour table.
            out.write(0x2C);
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            out.write(0x87);
            out.write(palette());
            new Lzw(out).encode(indices);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the trailer and closes the file. */
    public void close() {
        if (out == null) {
            return;
        }
        try {
            out.write(0x3B);
            out.close();
        } catch (IOException ignored) {
        }
        out = null;
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private static byte[] palette() {
        byte[] table = new byte[256 * 3];
        for (int r = 0; r < 6; r++) {
            for (int g = 0; g < 7; g++) {
                for (int b = 0; b < 6; b++) {
                    int i = (r * 42 + g * 6 + b) * 3;
                    table[i] = (byte) (r * 255 / 5);
                    table[i + 1] = (byte) (g * 255 / 6);
                    table[i + 2] = (byte) (b * 255 / 5);
                }
            }
        }
        return table;
    }

    /** GIF's variable-length LZW coder for 8-bit indices, written in 255-byte sub-blocks. */
    private static final class Lzw {
        private static final int CLEAR = 256;
        private static final int EOI = 257;
        private static final int MAX_CODES = 4096;

        private final OutputStream out;
        private final ByteArrayOutputStream block = new ByteArrayOutputStream();
        private final int[] codes = new int[MAX_CODES << 8];
        private final int[] stamps = new int[MAX_CODES << 8];
        private int generation = 1;
        private int nBits = 9;
        private int maxCode = (1 << 9) - 1;
        private int freeEnt = EOI + 1;
        private boolean clearFlag;
        private int bitBuffer;
        private int bitCount;

        Lzw(OutputStream out) {
            this.out = out;
        }

        void encode(byte[] indices) throws IOException {
            out.write(8); // minimum code size
            output(CLEAR);
            int ent = indices[0] & 0xFF;
            for (int i = 1; i < indices.length; i++) {
                int c = indices[i] & 0xFF;
                int key = (ent << 8) | c;
                if (stamps[key] == generation) {
                    ent = codes[key];
                    continue;
                }
                output(ent);
                ent = c;
                if (freeEnt < MAX_CODES) {
                    codes[key] = freeEnt++;
                    stamps[key] = generation;
                } else {
                    generation++;
                    freeEnt = EOI + 1;
                    clearFlag = true;
                    output(CLEAR);
                }
            }
            output(ent);
            output(EOI);
            if (bitCount > 0) {
                writeByte(bitBuffer & 0xFF);
            }
            flushBlock();
            out.write(0); // block terminator
        }

        private void output(int code) throws IOException {
            bitBuffer |= code << bitCount;
            bitCount += nBits;
            while (bitCount >= 8) {
                writeByte(bitBuffer & 0xFF);
                bitBuffer >>>= 8;
                bitCount -= 8;
            }
            if (freeEnt > maxCode || clearFlag) {
                if (clearFlag) {
                    nBits = 9;
                    maxCode = (1 << 9) - 1;
                    clearFlag = false;
                } else {
                    nBits++;
                    maxCode = nBits == 12 ? MAX_CODES : (1 << nBits) - 1;
                }
            }
        }

        private void writeByte(int b) throws IOException {
            block.write(b);
            if (block.size() == 255) {
                flushBlock();
            }
        }

        private void flushBlock() throws IOException {
            if (block.size() > 0) {
                out.write(block.size());
                block.writeTo(out);
                block.reset();
            }
        }
    }
}
