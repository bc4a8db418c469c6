/*
 * Checks that the text-sticker colour screen, on its first open, lists exactly as many colours as
 * the text_colors resource array holds.
 */
package krk.joker.jokerkeyboard.text_sticker.color;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import krk.joker.jokerkeyboard.R;

@RunWith(RobolectricTestRunner.class)
public class JKTextStkColorActivityTest {

    @Test
    public void theFirstOpenListsTheDefaultColours() {
        JKTextStkColorActivity screen = Robolectric.buildActivity(JKTextStkColorActivity.class).setup().get();
        // The expected count comes from the same resource array the screen uses, so adding or
        // removing a colour keeps the test passing.
        assertEquals(screen.getResources().getStringArray(R.array.text_colors).length, screen.adapter.getItemCount());
    }
}
