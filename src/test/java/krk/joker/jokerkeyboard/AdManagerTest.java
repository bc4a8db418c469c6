/*
 * Tests AdManager under Robolectric, where the ad request fails. The preference flags
 * isAdmobReward and isAdmobFull switch each kind of ad on, and isremoveads marks the purchase. The
 * full-screen ad's state lives in three static fields that the tests read directly and that setUp
 * resets.
 */
package krk.joker.jokerkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad service answers "no fill" here: AdManager must still hand control back to the caller and
 * retry later, and an ad-free purchase must keep every request from going out.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Static fields outlive a single test, so each test starts with no ad, no load running and
        // no failure recorded.
        AdManager.admobFullAd = null;
        AdManager.admobFullLoading = false;
        AdManager.admobFullFailed = false;
    }

    @Test
    public void rewardThatFailsToLoadReportsFalseSoTheCallerCarriesOn() {
        // commit writes the flag at once, before AdManager is built below.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("isAdmobReward", true).commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager adManager = new AdManager(activity);
        List<Boolean> results = new ArrayList<>();

        // Two callbacks: one for an earned reward that records true, and one that records the
        // outcome. Only the second may run here.
        adManager.showAdmobReward(activity, activity, reward -> results.add(true), results::add);
        // Idling lets the failed load be delivered on the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one entry, and it is false, so the reward callback never ran and the caller was
        // told to carry on.
        assertEquals(1, results.size());
        assertFalse(results.get(0));
        assertNull(adManager.admobRewardAd);
        // The loading dialog shown while waiting has been dismissed.
        assertFalse(adManager.loadingDialog.isShowing());
    }

    @Test
    public void failedFullScreenLoadIsRetriedByTheNextSchedule() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("isAdmobFull", true).commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager adManager = new AdManager(activity);

        adManager.loadAdmobFull(activity);
        // The request stays under way until the looper delivers its failure.
        assertTrue(AdManager.admobFullLoading);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.admobFullLoading);
        assertTrue(AdManager.admobFullFailed);
        assertNull(AdManager.admobFullAd);

        // A new schedule clears the failed flag and starts loading again.
        adManager.scheduleAdmobPreload(activity, activity);
        assertTrue(AdManager.admobFullLoading);
        assertFalse(AdManager.admobFullFailed);
    }

    @Test
    public void adFreePurchaseSendsNoRequest() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("isAdmobFull", true).putBoolean("isremoveads", true).commit();
        AdManager adManager = new AdManager(context);

        // With the purchase flag set, no load starts even though the full-screen flag is on.
        adManager.loadAdmobFull(context);

        assertFalse(AdManager.admobFullLoading);
    }
}
