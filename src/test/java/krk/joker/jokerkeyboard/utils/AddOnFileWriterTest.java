package krk.joker.jokerkeyboard.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddOnFileWriterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Each theme keeps its own paths; the keyboard reads the new effect that its list wrote. */
    @Test
    public void effectPathIsKeptPerTheme() {
        AddOnFileWriter.setEffectNewPath(context, "fire", "theme-a");
        AddOnFileWriter.saveEffectPath(context, "/effects/snow", "theme-b");

        assertEquals("fire", AddOnFileWriter.readEffectFile(context, "theme-a"));
        assertEquals("/effects/snow", AddOnFileWriter.getEffect1Uri(context, "theme-b"));
        assertEquals("", AddOnFileWriter.getEffectPath(context, "theme-c"));
    }

    /** A saved diy theme turns on the features it has a path for, and off the others. */
    @Test
    public void saveThemeConfigSwitchesFeaturesByPath() {
        AddOnFileWriter.saveSparkle(context, "/sparkle/star", "7");
        AddOnFileWriter.saveFalling(context, "", "7");

        AddOnFileWriter.saveThemeConfig(context, "7");

        assertTrue(AddOnFileWriter.isSparkleEnabled(context, "7"));
        assertFalse(AddOnFileWriter.isFallingEnabled(context, "7"));
        AddOnFileWriter.setSparkleEnabled(context, false, "7");
        assertFalse(AddOnFileWriter.isSparkleEnabled(context, "7"));
    }

    /** Clipboard entries come back in order, including ones spanning lines. */
    @Test
    public void clipboardItemsRoundTrip() {
        List<String> items = Arrays.asList("first", "two\nlines", "third");
        AddOnFileWriter.saveClipboardItems(context, items);

        assertEquals(items, AddOnFileWriter.loadClipboardItems(context));
    }
}
