/*
 * Checks that JKCopyDataActivity copies the text-sticker fonts and then starts the main screen.
 * The test sleeps and runs the main looper by turns until an activity is started, for at most 100
 * rounds of 20 ms. It then checks the target class, that ComingSoon.ttf exists with content, and
 * that the copy activity is finishing.
 */
package com.talnovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import krk.joker.jokerkeyboard.AppPaths;

@RunWith(RobolectricTestRunner.class)
public class JKCopyDataActivityTest {

    @Test
    public void copiesTheTextStickerFontsThenReopensTheMainScreen() throws Exception {
        JKCopyDataActivity activity = Robolectric.buildActivity(JKCopyDataActivity.class).setup().get();
        Intent next = null;
        // Sleeping lets the copy make progress off the main looper, and idle runs whatever it
        // posted back. If no activity starts within the 100 rounds, next stays null and the next
        // line fails the test.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals(SplashActivity.MAIN_ACTIVITY, next.getComponent().getClassName());
        assertTrue(new File(AppPaths.getTextStickerDir(), "ComingSoon.ttf").length() > 0);
        // The copy screen must close itself once it has handed off to the main screen.
        assertTrue(activity.isFinishing());
    }
}
