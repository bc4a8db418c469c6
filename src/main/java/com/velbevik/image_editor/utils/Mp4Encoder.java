/*
 * Turns a series of bitmaps into an H.264 video in an MP4 file. The caller runs start once, then
 * addFrame for each picture with last set on the final one, then finish. Each frame is scaled to
 * the even size, packed as NV12 and queued with a timestamp from the shared presentationUs
 * counter. drain then moves the encoded output into the muxer, whose track is added only once the
 * encoder reports its output format.
 */
package com.velbevik.image_editor.utils;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes bitmaps into an H.264 MP4 file through Android's MediaCodec and MediaMuxer, one frame
 * per step of 1/10 s; a frame added with a count repeats that many steps. The listener hears
 * onStarted when the encoder opens and onFinished once the file is closed.
 */
public class Mp4Encoder {

    private static final int FRAME_RATE = 10;
    /**
     * Microseconds between frames: 1000000 / 10 = 100000, so a frame repeated 3 times covers 0.3
     * s.
     */
    private static final long STEP_US = 1000000L / FRAME_RATE;

    public interface EncodeListener {
        void onStarted();

        void onFinished();
    }

    private MediaCodec codec;
    private MediaMuxer muxer;
    private EncodeListener listener;
    private int width;
    private int height;
    private int track = -1;
    private long presentationUs = 0;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public void start(int width, int height, String path, EncodeListener listener) {
        // The encoder takes even sizes only.
        this.width = width & ~1;
        this.height = height & ~1;
        this.listener = listener;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, this.width, this.height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            // The bit rate grows with the frame area: 640 x 480 gives 1228800 bit/s.
            format.setInteger(MediaFormat.KEY_BIT_RATE, this.width * this.height * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            // If the muxer cannot be created, the started encoder is released, onStarted is not
            // called and the exception goes to the caller.
            if (codec != null) {
                codec.release();
                codec = null;
            }
            throw new IllegalStateException("Mp4 encoder not available", e);
        }
        listener.onStarted();
    }

    public void addFrame(Bitmap bitmap, int repeatCount, boolean last) {
        byte[] yuv = toNv12(Bitmap.createScaledBitmap(bitmap, width, height, true));
        for (int i = 0; i < repeatCount; i++) {
            // Only the final repeat of the last frame carries end of stream: with repeatCount 3
            // and last set, that is i = 2.
            boolean end = last && i == repeatCount - 1;
            int index = codec.dequeueInputBuffer(-1);
            ByteBuffer input = codec.getInputBuffer(index);
            input.clear();
            input.put(yuv);
            codec.queueInputBuffer(index, 0, yuv.length, presentationUs, end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
            presentationUs += STEP_US;
            drain(false);
        }
    }

    public void finish() {
        // drain(true) returns only once the end-of-stream buffer comes out, so the last addFrame
        // call must have passed last as true; stopping only after that keeps every encoded frame
        // in the file.
        drain(true);
        codec.stop();
        codec.release();
        // The muxer is started only once a track has been added, and MediaMuxer.stop throws on a
        // muxer that never started.
        if (track >= 0) {
            muxer.stop();
        }
        muxer.release();
        listener.onFinished();
    }

    private void drain(boolean untilEnd) {
        while (true) {
            int index = codec.dequeueOutputBuffer(info, untilEnd ? 10000 : 0);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
            } else if (index >= 0) {
                // Codec config buffers are skipped because the format passed to addTrack already
                // carries them.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && track >= 0) {
                    muxer.writeSampleData(track, codec.getOutputBuffer(index), info);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            } else if (!untilEnd || index != MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!untilEnd) {
                    return;
                }
            }
        }
    }

    private byte[] toNv12(Bitmap bitmap) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // NV12 layout: the full Y plane, then one interleaved U and V pair for each 2 x 2 block; a
        // 4 x 2 frame gives 8 Y bytes from index 0 and 4 chroma bytes from index 8, 12 in all.
        byte[] yuv = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                // Integer BT.601 conversion to limited range: white (255, 255, 255) gives (56228
                // >> 8) + 16 = 235.
                yuv[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma is taken from the top-left pixel of each 2 x 2 block, not from an average
                // of the four.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    yuv[uv++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    yuv[uv++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }
}
