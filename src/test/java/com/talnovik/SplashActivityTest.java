/*
 * Checks the splash screen's timed hand-off under Robolectric. An activity started with a boolean
 * extra must start nothing at first. Once the main looper's clock has moved forward by
 * SPLASH_DELAY_MS, it must start the class named by MAIN_ACTIVITY with that extra copied over, and
 * finish itself.
 */
package com.talnovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensTheMainScreenWithTheExtrasAfterTheDelay() {
        Intent launch = new Intent().putExtra("ThemeFromApk", true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        SplashActivity activity = controller.get();
        // Nothing has been started after setup, so the hand-off waits for the looper clock rather
        // than happening during creation.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // idleMainLooper runs only the tasks that fall due within this span, so a delay counted on
        // the looper clock fires here.
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, java.util.concurrent.TimeUnit.MILLISECONDS);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.MAIN_ACTIVITY, next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ThemeFromApk", false));
        assertTrue(activity.isFinishing());
    }
}
