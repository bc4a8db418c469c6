/*
 * Robolectric test that builds the about screen, clicks its privacy button and checks that the
 * next activity started is the privacy policy screen.
 */
package krk.joker.jokerkeyboard.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.talnovik.JKPrivacyPolicyActivity;

@RunWith(RobolectricTestRunner.class)
public class JKAboutUsActivityTest {

    @Test
    public void thePrivacyButtonOpensThePolicy() {
        JKAboutUsActivity about = Robolectric.buildActivity(JKAboutUsActivity.class).setup().get();
        about.privacyButton.performClick();
        // The shadow records started intents instead of launching them, so the intent's component
        // class name identifies the target.
        assertEquals(JKPrivacyPolicyActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
