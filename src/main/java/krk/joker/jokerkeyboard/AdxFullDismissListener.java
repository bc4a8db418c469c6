/*
 * Full-screen callbacks that AdxFullLoadListener attaches to each ad from loadAdxFull. They update
 * AdManager's static Adx flags and reload through the load listener's manager and context.
 */
package krk.joker.jokerkeyboard;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * onAdDismissedFullScreenContent resets both Adx flags and starts the next load.
 * onAdFailedToShowFullScreenContent and onAdShowedFullScreenContent only release adxFullLoading.
 */
class AdxFullDismissListener extends FullScreenContentCallback {

        public final AdxFullLoadListener listener;

        AdxFullDismissListener(AdxFullLoadListener l) {
        this.listener = l;
        }

@Override
public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdManager.adxFullLoading = false;
        AdManager.adxFullFailed = false;

        // Both flags are cleared just before this call, because loadAdxFull returns at once while
        // adxFullLoading is true.
        listener.manager.loadAdxFull(listener.context);
        }

@Override
public void onAdFailedToShowFullScreenContent(AdError a) {
        super.onAdFailedToShowFullScreenContent(a);
        AdManager.adxFullLoading = false;
        }

@Override
public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdManager.adxFullLoading = false;
        }
        }
