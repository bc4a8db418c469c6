package krk.joker.jokerkeyboard.boost;

import java.util.Random;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the three boost screens (RAM boost, battery boost, CPU cool): an AppCompat screen with
 * one random source that the screens draw their simulated figures from.
 */
public abstract class BoostBaseActivity extends AppCompatActivity {

    private final Random random = new Random();

    /**
     * The screen's random source, shared by every figure it draws so a screen makes one sequence.
     */
    public Random getRandom() {
        return random;
    }
}
