/*
 * Runs a particle loop of image sprites that is driven by the accelerometer. startAnimation
 * decodes the folder's images, registers for accelerometer readings and posts the frame runnable.
 * Each frame repeats every FRAME_MS while running is set, calling step and then invalidate. step
 * builds the particles lazily on the first frame that has both a size and images, then moves each
 * one by the current gravity times its own speed. onSensorChanged rewrites that gravity between
 * frames, and onDraw paints whatever step last computed. stopAnimation, which onDetachedFromWindow
 * also calls, ends the loop and the sensor listening.
 */
package krk.joker.jokerkeyboard.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Keyboard animation: the images in an animation folder drift over the keyboard and slide the
 * way the phone is tilted (accelerometer, turned by the display rotation). Without a sensor
 * reading they fall straight down. startAnimation() starts the frames, stopAnimation() ends them.
 */
public class JKMySimAnimView extends View implements SensorEventListener {
    private static final int PARTICLES = 14;
    private static final long FRAME_MS = 30;

    private final SensorManager sensorManager;
    private final Display display;
    private final WindowManager windowManager;
    private final String path;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<Bitmap> images = new ArrayList<>();
    private final Random random = new Random();
    /**
     * Particle centres in pixels, plus a per-particle multiplier on gravity; xs stays null until
     * step can build them.
     */
    private float[] xs, ys, speeds;
    private int[] kinds;
    /**
     * Accelerometer units (m/s²) are used directly as pixels per frame, so a particle of speed 0.5
     * falls about 4.9 px every 30 ms.
     */
    private float gravityX = 0f, gravityY = 9.81f;
    private boolean running = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // A frame that runs after stopAnimation returns here without reposting itself, which
            // ends the loop.
            if (!running) {
                return;
            }
            step();
            invalidate();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public JKMySimAnimView(Context context, SensorManager sensorManager, Display display, WindowManager windowManager, String path) {
        super(context);
        this.sensorManager = sensorManager;
        this.display = display;
        this.windowManager = windowManager;
        this.path = path;
    }

    /** Alpha of the images, 0 (hidden) to 255 (opaque). */
    public void setAlpha(int alpha) {
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        invalidate();
    }

    /** Loads the folder's images and starts the animation. */
    public void startAnimation() {
        images.clear();
        // listFiles gives null when the path is not a readable folder, and files that don't decode
        // are skipped; either way images may stay empty and then nothing is drawn.
        File[] files = new File(path).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath());
                if (b != null) {
                    images.add(b);
                }
            }
        }
        // Forces step to rebuild the particles, because kinds indexes into the image list that was
        // just reloaded.
        xs = null;
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
        running = true;
        // Removing the pending frame first keeps a second startAnimation from running two loops at
        // double speed.
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    public void stopAnimation() {
        running = false;
        handler.removeCallbacks(frame);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    private void step() {
        int w = getWidth();
        int h = getHeight();
        // Before layout the size is 0, and random.nextInt(0) or i % images.size() with no images
        // would throw.
        if (images.isEmpty() || w == 0 || h == 0) {
            return;
        }
        if (xs == null) {
            xs = new float[PARTICLES];
            ys = new float[PARTICLES];
            speeds = new float[PARTICLES];
            kinds = new int[PARTICLES];
            for (int i = 0; i < PARTICLES; i++) {
                xs[i] = random.nextInt(w);
                ys[i] = random.nextInt(h);
                speeds[i] = 0.3f + random.nextFloat() * 0.5f;
                // Images are dealt out in turn: with 3 images, particles 0..13 get 0,1,2,0,1,2,…
                kinds[i] = i % images.size();
            }
        }
        for (int i = 0; i < PARTICLES; i++) {
            // Leaving one edge re-enters at the opposite edge, e.g. x 5 moved by -7.2 becomes w -
            // 2.2.
            xs[i] = wrap(xs[i] + gravityX * speeds[i], w);
            ys[i] = wrap(ys[i] + gravityY * speeds[i], h);
        }
    }

    /**
     * Wraps by a single width, which holds only while one move is smaller than the view.
     */
    private static float wrap(float v, int max) {
        if (v < 0) {
            return v + max;
        }
        return v >= max ? v - max : v;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (xs == null) {
            return;
        }
        for (int i = 0; i < PARTICLES; i++) {
            // Each bitmap is centred on its particle's point.
            Bitmap b = images.get(kinds[i]);
            canvas.drawBitmap(b, xs[i] - b.getWidth() / 2f, ys[i] - b.getHeight() / 2f, paint);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float ax = event.values[0];
        float ay = event.values[1];
        // Accelerometer x and y follow the device's natural orientation, so they are swapped or
        // negated to match screen x (right) and y (down); upright at ROTATION_0, ay is about 9.81,
        // which gives a downward gravityY.
        int rotation = display != null ? display.getRotation() : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                gravityX = ay;
                gravityY = ax;
                break;
            case Surface.ROTATION_180:
                gravityX = ax;
                gravityY = -ay;
                break;
            case Surface.ROTATION_270:
                gravityX = -ay;
                gravityY = -ax;
                break;
            default:
                gravityX = -ax;
                gravityY = ay;
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
