package krk.joker.jokerkeyboard.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JKOptionSelectorViewTest {
    @Test
    public void eachPartOfThePadIsItsOwnOption() {
        JKOptionSelectorView pad = new JKOptionSelectorView(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 4; i++) {
            pad.addItem(new JKOptionSelectorView.OptionItem());
        }
        pad.addLabeledItem("Select", 0.33, null);
        pad.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 200, 200);
        // items go clockwise from the bottom: down, left, up, right
        assertEquals(0, pad.partAt(100, 180));
        assertEquals(1, pad.partAt(20, 100));
        assertEquals(2, pad.partAt(100, 20));
        assertEquals(3, pad.partAt(180, 100));
        // no centre listener: the centre belongs to the ring; outside the circle is nothing
        assertEquals(0, pad.partAt(100, 110));
        assertEquals(-2, pad.partAt(2, 2));
    }
}
