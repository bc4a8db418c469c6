/*
 * Checks DisplayUtils' dp, px and sp conversions and its screen size on a 360 by 640 dp screen at
 * density 2, as set by the Config qualifiers.
 */
package krk.joker.jokerkeyboard.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DisplayUtilsTest {

    @Test
    public void convertsWithTheScreenDensity() {
        Context context = RuntimeEnvironment.getApplication();
        // xhdpi is density 2: 56 dp (the toolbar fallback) is 112 px, 10.3 dp rounds to 21 px.
        assertEquals(112, DisplayUtils.dpToPx(context, 56f));
        // 10.3 dp at density 2 is 20.6 px, and the test expects 21, so the conversion rounds to
        // the nearest pixel; cutting off the fraction would give 20.
        assertEquals(21, DisplayUtils.dpToPx(context, 10.3f));
        // 42 px at density 2 and the default font scale gives 21 sp.
        assertEquals(21f, DisplayUtils.pxToSp(context, 42), 0.001f);
        // Screen sizes come back in px: 360 dp and 640 dp each doubled.
        assertEquals(720, DisplayUtils.getScreenWidth(context));
        assertEquals(1280, DisplayUtils.getScreenHeight(context));
    }
}
