/*
 * Checks DrawerAdapter selection: a header position is ignored, while an item position moves the
 * check mark from the old item to the new one and is reported to the listener.
 */
package krk.joker.jokerkeyboard.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerAdapterTest {

    @Test
    public void pickingAnItemMovesTheCheckAndReportsItsPosition_headersAreSkipped() {
        DrawerItem home = new DrawerItemBuilder(null, "Home").setChecked(true);
        DrawerItem themes = new DrawerItemBuilder(null, "Themes");
        DrawerItem header = new DrawerHeaderItem(15);
        // Positions: 0 is home (checked), 1 is the header, 2 is themes.
        DrawerAdapter adapter = new DrawerAdapter(Arrays.asList(home, header, themes));
        final List<Integer> picked = new ArrayList<>();
        adapter.setListener(new DrawerAdapter.DrawerListener() {
            @Override
            public void onDrawerItemSelected(int position) {
                picked.add(position);
            }
        });

        // Position 1 is the header: no callback, and home keeps its check.
        adapter.setSelected(1);
        assertTrue(picked.isEmpty());
        assertTrue(home.isChecked());

        // The reported position is the adapter position as given, with the header counted, so
        // themes is 2.
        adapter.setSelected(2);
        assertEquals(Arrays.asList(2), picked);
        assertFalse(home.isChecked());
        assertTrue(themes.isChecked());
    }
}
