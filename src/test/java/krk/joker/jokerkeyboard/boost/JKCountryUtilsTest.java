/*
 * Robolectric tests of JKCountryUtils.detectCountry, which reports a country code and the source
 * it came from through a callback. The detect helper fakes the SIM and network country and
 * collects each callback as "iso/method". It then sleeps and idles the main looper, so answers
 * that arrive late are in the list before it is returned.
 */
package krk.joker.jokerkeyboard.boost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class JKCountryUtilsTest {

    private List<String> detect(String sim, String network) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso(sim);
        shadowOf(telephony).setNetworkCountryIso(network);
        List<String> results = new ArrayList<>();
        JKCountryUtils.detectCountry(context, (iso, method) -> results.add(iso + "/" + method));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return results;
    }

    @Test
    public void firstNonEmptyAnswerWinsOnce() throws Exception {
        // The empty SIM answer is skipped and the network answer is the only entry, so no later
        // source also reports.
        assertEquals(List.of("de/TELEPHONY_MANAGER_NETWORK"), detect("", "de"));
    }

    @Test
    public void emptyTelephonyAnswersFallBackToTheLocale() throws Exception {
        // This changes the JVM default locale for any test that runs after this one. The result is
        // upper-case "FR", unlike the telephony value "de".
        Locale.setDefault(Locale.FRANCE);
        assertEquals(List.of("FR/LOCALE"), detect("", ""));
    }
}
