/*
 * Picks a sparkle from the list screen, waits until it is stored for the enabled theme, then shows
 * the keyboard and checks that sparkle views appear over the keys. Both the download and the
 * sparkle views come from background or posted work, so each step waits through idleUntil.
 */
package krk.joker.jokerkeyboard.sparkle;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;

import contentserver.ContentServer;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JKSparkleListActivityTest {

    @Test
    public void aChosenSparkleTwinklesOverTheKeysWhenTheKeyboardNextShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        // The service is created before the choice, but its input view is made only afterwards, so
        // the view reads the stored sparkle.
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        final JKSparkleListActivity activity = Robolectric.buildActivity(JKSparkleListActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits until the second row is bound before it is tapped.
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        // Sparkles are stored per theme, so the check below reads them under the enabled theme's
        // id.
        final String themeId = MyKeyboardApplication.getKeyboardThemeFactory(app).getEnabledAddOn().getId().toString();
        // Waits for a stored sparkle URI and for the download flag to clear.
        idleUntil(() -> !AddOnFileWriter.getSparkleUri(app, themeId).isEmpty() && !JKSparkleListActivity.isDownloading);

        // The keyboard shows (its view is made and laid out): the sparkles come over its keys.
        View input = ime.onCreateInputView();
        ime.onStartInputView(new EditorInfo(), false);
        // A fixed 320 pixel width and natural height are enough to give the sparkle layer a size.
        input.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        final ViewGroup sparkles = input.findViewById(R.id.keyboard_sparkle_layout);
        idleUntil(() -> sparkles.getChildCount() > 0);
        assertTrue(sparkles.getChildCount() > 0);
    }
}
