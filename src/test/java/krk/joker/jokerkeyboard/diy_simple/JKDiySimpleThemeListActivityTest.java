/*
 * Tests the list of simple themes. One test saves a theme through KeyboardPreferences, opens the
 * list and applies the theme from the confirm dialog of its cell. The other creates two themes and
 * edits one, feeding each intent the list starts into a JKCustomActivity built by hand. Picasso
 * gets a singleton before each test, so the list can load images through Picasso.get(). The second
 * test runs in native graphics mode, so the saved preview pictures contain real pixels to check.
 */
package krk.joker.jokerkeyboard.diy_simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ThemeStorage;
import krk.joker.jokerkeyboard.diy_simple.adapters.ColorListAdapter;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;

@RunWith(RobolectricTestRunner.class)
public class JKDiySimpleThemeListActivityTest {

    @Before
    public void setUpPicasso() {
        // setSingletonInstance throws IllegalStateException once a singleton is set, for example
        // by an earlier test in the same process, so that case is swallowed.
        try {
            // Picasso's own provider, which sets up Picasso.get() in the app, doesn't run here.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    /** A theme saved by the simple maker shows in the list, and applying it from its cell turns it on. */
    @Test
    public void savedThemeIsListedAndAppliedOnTap() {
        // The singleton may already exist from another test; it is initialised only when missing.
        if (KeyboardPreferences.getInstance() == null) {
            KeyboardPreferences.initialize(RuntimeEnvironment.getApplication());
        }
        View preview = new View(RuntimeEnvironment.getApplication());
        // The view is laid out to 40 by 30 so it has a non-zero size when it is handed to
        // saveTheme.
        preview.layout(0, 0, 40, 30);
        KeyboardPreferences.getInstance().saveTheme(preview);
        JKKeyboardThemeFactory factory = new JKKeyboardThemeFactory(RuntimeEnvironment.getApplication());
        // The default theme is enabled first, so a change to the simple theme's id afterwards can
        // only come from the tap below.
        factory.setAddOnEnabled(JKKeyboardThemeFactory.DEFAULT_THEME_ID, true);

        JKDiySimpleThemeListActivity activity = Robolectric.buildActivity(JKDiySimpleThemeListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The saved theme and the add cell.
        assertEquals(2, list.getAdapter().getItemCount());
        // The recycler is measured and laid out by hand so its view holders exist; without this,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The tap opens a confirm dialog, and its positive button applies the theme.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh factory reads the stored enabled add-on, independent of any state kept in the
        // factory made above.
        assertEquals(AppPaths.getThemesRoot() + KeyboardPreferences.SIMPLE_THEME_NAME,
                new JKKeyboardThemeFactory(RuntimeEnvironment.getApplication()).getEnabledAddOn().getId().toString());
    }

    /**
     * Two themes made one after the other with the create button are two themes, each with its own
     * picture of the keyboard (keys on the background); editing the first saves over it alone.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createTwiceKeepsTwoThemesAndEditChangesOne() {
        JKDiySimpleThemeListActivity list = Robolectric.buildActivity(JKDiySimpleThemeListActivity.class).setup().get();
        // Colours 3 and 4 each go through the create button and make a new theme; on 5 the theme
        // at list position 0 is edited instead.
        for (int color = 3; color <= 5; color++) {
            if (color < 5) {
                list.findViewById(R.id.iv_create_simple).performClick();
            } else {
                list.listFragment.adapter.editTheme(0);
            }
            // The editor is built from the intent the list just started, so it receives the same
            // extras a real launch would.
            JKCustomActivity maker = Robolectric.buildActivity(JKCustomActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView colors = maker.findViewById(R.id.recycler_background_color);
            ((ColorListAdapter) colors.getAdapter()).selectItem(color);
            maker.findViewById(R.id.iv_custom_save).performClick();
        }

        List<File> folders = CustomThemeStore.getInstance().getThemeFolders();
        // Two folders, not three: the edit saved over an existing theme instead of adding one.
        assertEquals(2, folders.size());
        // The first folder holds the edited theme, now background 5, and the second keeps 4, so
        // the theme made with 3 is the one overwritten.
        int[] backgrounds = {5, 4};
        for (int i = 0; i < 2; i++) {
            Bitmap picture = BitmapFactory.decodeFile(new File(folders.get(i), "preview.png").getPath());
            int background = KeyboardPreferences.getInstance().getBackgroundColors().get(backgrounds[i]);
            AThemeSdCard theme = ThemeStorage.readTheme(folders.get(i).getPath());
            assertEquals(String.format("#%08X", background), theme.bgColor);
            // Its own background, and the key borders (in the label colour) below the top bar.
            assertEquals(background, picture.getPixel(0, picture.getHeight() - 1));
            int keyBorder = 0;
            // Scans the lower half row by row and counts pixels exactly equal to the label colour;
            // a single match shows keys were drawn over the background.
            for (int y = picture.getHeight() / 2; y < picture.getHeight(); y++) {
                for (int x = 0; x < picture.getWidth(); x++) {
                    keyBorder += picture.getPixel(x, y) == Color.parseColor(theme.keyTextColor) ? 1 : 0;
                }
            }
            assertTrue(keyBorder > 0);
        }
    }
}
