package krk.joker.jokerkeyboard.diy_simple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;

@RunWith(RobolectricTestRunner.class)
public class JKDiySimpleThemeListActivityTest {

    /** A theme saved by the simple maker shows in the list, and applying it from its cell turns it on. */
    @Test
    public void savedThemeIsListedAndAppliedOnTap() {
        if (KeyboardPreferences.getInstance() == null) {
            KeyboardPreferences.initialize(RuntimeEnvironment.getApplication());
        }
        try {
            // Picasso's own provider, which sets up Picasso.get() in the app, doesn't run here.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
        }
        View preview = new View(RuntimeEnvironment.getApplication());
        preview.layout(0, 0, 40, 30);
        KeyboardPreferences.getInstance().saveTheme(preview);
        JKKeyboardThemeFactory factory = new JKKeyboardThemeFactory(RuntimeEnvironment.getApplication());
        factory.setAddOnEnabled(JKKeyboardThemeFactory.DEFAULT_THEME_ID, true);

        JKDiySimpleThemeListActivity activity = Robolectric.buildActivity(JKDiySimpleThemeListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The saved theme and the add cell.
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppPaths.getThemesRoot() + KeyboardPreferences.SIMPLE_THEME_NAME,
                new JKKeyboardThemeFactory(RuntimeEnvironment.getApplication()).getEnabledAddOn().getId().toString());
    }
}
