/*
 * Checks that tapping the second font in the font list downloads Bold.ttf from the content server
 * into the font folder, saves that path as the enabled theme's font, and changes the typeface that
 * a freshly built keyboard view draws its key labels with.
 */
package krk.joker.jokerkeyboard.fonts;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardView;

import contentserver.ContentServer;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JKFontsActivityTest {

    @Test
    public void aTappedFontIsDownloadedAndTheKeyboardDrawsItsLabelsInIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        // A keyboard view built before any font is chosen gives the baseline typeface that the
        // final assertNotSame compares against.
        assertSame(Typeface.DEFAULT, new KeyboardView(app, null).getKeyDrawParams().typeface);
        final JKFontsActivity activity = Robolectric.buildActivity(JKFontsActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.gv_fonts);
        // The list fills asynchronously, so clicking before position 1 has a bound view holder
        // would dereference null.
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.liner).performClick();
        final File font = new File(AppPaths.getFontDir(), "Bold.ttf");
        // The wait needs both the file and the cleared static flag, because the file can exist
        // before the download has finished and the path has been saved.
        idleUntil(() -> font.exists() && !JKFontsActivity.isDownloadInProgress);

        // Font paths are stored per theme, so the enabled theme's id is needed to read the path
        // back.
        String themeId = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn().getId().toString();
        assertEquals(font.getPath(), AddOnFileWriter.getFontPath(activity, themeId));
        assertNotSame(Typeface.DEFAULT, new KeyboardView(app, null).getKeyDrawParams().typeface);
    }
}
