package krk.joker.jokerkeyboard.boost;

import java.util.Random;

/**
 * Random numbers for the simulated boost figures.
 */
public class RandomUtils {

    /**
     * A whole number from min to max, both included, e.g. (3, 12) gives one of 3..12.
     */
    public static int nextIntInRange(Random random, int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
