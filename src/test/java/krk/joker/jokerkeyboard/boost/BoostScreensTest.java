/*
 * Robolectric tests of the RAM, CPU-cooling and battery boost screens. Each test fakes the system
 * readings it needs through shadows, such as memory info or SIM country, and builds the activity.
 * It then calls runToResult and reads the figure views only after the counter has finished. The
 * two CPU tests give the SIM country in upper case and in lower case. They check that either form
 * switches every temperature to Fahrenheit, and that the counted drop matches the two readings.
 */
package krk.joker.jokerkeyboard.boost;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.time.Duration;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ui.KeyboardMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The keyboard menu's boost screens: each plays its animation, then shows its figures. Native
 * graphics: the animation plays only once its view is shown in the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoostScreensTest {

    /** Runs the looper until the screen's animation has ended and its counter has counted up. */
    private static void runToResult(View postBoostLayout) throws Exception {
        // The result layout shows only after the boost animation, so the looper is driven until it
        // is visible before the counter is given time.
        idleUntil(() -> postBoostLayout.getVisibility() == View.VISIBLE);
        // Ten idles of 500 ms add five seconds of clock time in steps, so callbacks posted during
        // one step still run in a later one.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void ramBoostShowsThePhonesMemoryThenCloseGoesToTheMainScreen() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 << 30 bytes and 3 << 29 bytes are 4 and 1.5 binary gigabytes. The expected texts "4
        // GB" and "1.5 GB" therefore hold only if the screen divides by 1024³ and shows whole
        // values without decimals.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        final JKRamBoostActivity activity = Robolectric.buildActivity(JKRamBoostActivity.class).setup().get();
        runToResult(activity.postBoostLayout);

        assertEquals("4 GB", activity.totalRamView.getText().toString());
        assertEquals("1.5 GB", activity.availableRamView.getText().toString());
        // The released figure is expected to be zero, in the two-decimal bytes format.
        assertEquals("0.00 B", activity.releasedRamView.getText().toString());
        activity.findViewById(R.id.iv_close).performClick();
        // Close must start the main screen and also finish this one.
        assertEquals(KeyboardMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cpuCoolingShowsTheDropInFahrenheitForAnAmericanSimGivenInLowerCase() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Lower-case "us" here and "US" in the next test mean the country check must ignore case.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
        final JKCpuCoolActivity activity = Robolectric.buildActivity(JKCpuCoolActivity.class).setup().get();
        runToResult(activity.postBoostLayout);

        String before = activity.previousTemperatureView.getText().toString();
        String after = activity.currentTemperatureView.getText().toString();
        assertTrue(before + " " + after, before.endsWith("°F") && after.endsWith("°F"));
        // The reading before cooling is never below the reading after it.
        assertTrue(Float.parseFloat(before.replace("°F", "")) >= Float.parseFloat(after.replace("°F", "")));
        assertTrue(activity.counterView.getText().toString().endsWith("°F"));
    }

    @Test
    public void cpuCoolingCountsUpTheFahrenheitDropBetweenItsTwoReadings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("US");
        final JKCpuCoolActivity activity = Robolectric.buildActivity(JKCpuCoolActivity.class).setup().get();
        runToResult(activity.postBoostLayout);

        float before = Float.parseFloat(activity.previousTemperatureView.getText().toString().replace("°F", ""));
        float after = Float.parseFloat(activity.currentTemperatureView.getText().toString().replace("°F", ""));
        float drop = Float.parseFloat(activity.counterView.getText().toString().replace("°F", ""));
        // The 0.15 tolerance absorbs rounding, since each of the three texts is formatted on its
        // own.
        assertEquals(before - after, drop, 0.15f);
    }

    @Test
    public void batteryBoostCountsUpTheMinutesGained() throws Exception {
        final JKBatteryBoostActivity activity = Robolectric.buildActivity(JKBatteryBoostActivity.class).setup().get();
        runToResult(activity.postBoostLayout);

        int minutes = Integer.parseInt(activity.counterView.getText().toString());
        // Only a range is asserted, so any whole number of minutes from 3 to 12 passes.
        assertTrue(String.valueOf(minutes), minutes >= 3 && minutes <= 12);
    }
}
