/*
 * Draws short particle bursts on top of the keyboard. The constructor reads the chosen effect's
 * PNG files into images once. Each play, emitEffect or addEffect call adds a set of particles with
 * random directions and speeds. onDraw moves, fades and drops them by age, and asks for the next
 * frame while any remain.
 */
package krk.joker.jokerkeyboard.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import krk.joker.jokerkeyboard.diy.DiyPreferences;

/**
 * The touch effect: a burst of particles where the keyboard is touched, flying out and fading.
 * The particles are the PNG images of the chosen effect ("effect_path" preference), from its
 * sub-folder for the screen density when asked to; without images they are dots.
 */
public class EffectView extends View {
    private static final int PARTICLES = 6;
    private static final int LARGE_PARTICLES = 12;
    /**
     * Lifetime of a particle in milliseconds.
     */
    private static final long DURATION = 700;

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Bitmap> images = new ArrayList<>();
    private final List<Particle> particles = new ArrayList<>();
    private final float speed;

    private static final class Particle {
        float x;
        float y;
        float vx;
        float vy;
        long start;
        Bitmap image;
    }

    /**
     * @param useDensityFolder whether the images are read from the effect's sub-folder named
     *                         densityFolder (for example "xxhdpi")
     */
    public EffectView(final Context context, final boolean useDensityFolder, final String densityFolder) {
        super(context);
        // Pixels per millisecond. At density 3 this is 0.45, so a particle's speed lies between
        // 0.225 and 0.675 and it travels at most about 472 pixels before it is dropped.
        speed = context.getResources().getDisplayMetrics().density * 0.15f;
        // Opaque colour for the dots; onDraw changes only its alpha.
        paint.setColor(0xFFFFD54F);
        loadImages(DiyPreferences.getString(context, "effect_path", ""), useDensityFolder ? densityFolder : null);
    }

    private void loadImages(final String effectPath, final String densityFolder) {
        if (effectPath == null || effectPath.isEmpty()) {
            return;
        }
        File dir = new File(effectPath);
        // Falls back to the effect folder itself when the density sub-folder is missing.
        if (densityFolder != null && new File(dir, densityFolder).isDirectory()) {
            dir = new File(dir, densityFolder);
        }
        final File[] files = dir.listFiles();
        // Null when the folder is not a directory or cannot be listed, which leaves images empty
        // and draws the particles as dots.
        if (files == null) {
            return;
        }
        // Sorting by path keeps the image order the same from run to run; files that fail to
        // decode are skipped.
        Arrays.sort(files);
        for (final File file : files) {
            if (file.getName().toLowerCase().endsWith(".png")) {
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    images.add(bitmap);
                }
            }
        }
    }

    /** Starts a burst at (x, y); large doubles the particles. */
    public void play(final int x, final int y, final boolean large) {
        addEffect(x, y, large);
    }

    public void emitEffect(final int x, final int y, final boolean large) {
        addEffect(x, y, large);
    }

    public void addEffect(final int x, final int y, final boolean large) {
        final long now = SystemClock.uptimeMillis();
        final int count = large ? LARGE_PARTICLES : PARTICLES;
        for (int i = 0; i < count; i++) {
            final Particle p = new Particle();
            p.x = x;
            p.y = y;
            final double angle = random.nextDouble() * 2 * Math.PI;
            final float v = speed * (0.5f + random.nextFloat());
            p.vx = (float) Math.cos(angle) * v;
            p.vy = (float) Math.sin(angle) * v;
            p.start = now;
            // Each particle picks one of the images at random, or null for a dot.
            p.image = images.isEmpty() ? null : images.get(random.nextInt(images.size()));
            particles.add(p);
        }
        // Schedules onDraw for the next frame, and onDraw keeps scheduling itself until the list
        // is empty.
        postInvalidateOnAnimation();
    }

    public int getParticleCount() {
        return particles.size();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final long now = SystemClock.uptimeMillis();
        final Iterator<Particle> it = particles.iterator();
        while (it.hasNext()) {
            final Particle p = it.next();
            final long age = now - p.start;
            if (age > DURATION) {
                it.remove();
                continue;
            }
            final float x = p.x + p.vx * age;
            final float y = p.y + p.vy * age;
            // Fades linearly: at age 350 the alpha is 127, and at 700 it is 0.
            paint.setAlpha((int) (255 * (1f - age / (float) DURATION)));
            if (p.image != null) {
                canvas.drawBitmap(p.image, x - p.image.getWidth() / 2f, y - p.image.getHeight() / 2f, paint);
            } else {
                // The dot radius scales with density: 18 pixels at density 3.
                canvas.drawCircle(x, y, speed * 40, paint);
            }
        }
        if (!particles.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
