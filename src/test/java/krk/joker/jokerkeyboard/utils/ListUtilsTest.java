/*
 * Checks that ListUtils.createColorStateList maps a view's state set to one of its two colours.
 */
package krk.joker.jokerkeyboard.utils;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListUtilsTest {

    /** Icons and labels take the second colour while pressed or disabled, the first otherwise. */
    @Test
    public void colorStateListUsesSecondColourWhenPressedOrDisabled() {
        ColorStateList list = ListUtils.createColorStateList(0xFFFFFFFF, 0xB2FFFFFF);

        assertEquals(0xFFFFFFFF, list.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        assertEquals(0xB2FFFFFF, list.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, 0));
        // A state set without state_enabled is a disabled view, so it also gets the second colour.
        assertEquals(0xB2FFFFFF, list.getColorForState(new int[]{}, 0));
    }
}
