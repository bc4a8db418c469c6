package krk.joker.jokerkeyboard;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callbacks on the stored ad. onAdDismissedFullScreenContent resets both flags and starts the
 * next load. onAdFailedToShowFullScreenContent and onAdShowedFullScreenContent only release the
 * loading guard.
 */
class AdmobFullDismissListener extends FullScreenContentCallback {

        public final AdmobFullLoadListener listener;

        AdmobFullDismissListener(AdmobFullLoadListener l) {
        this.listener = l;
        }

@Override
public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdManager.admobFullLoading = false;
        AdManager.admobFullFailed = false;

        listener.manager.loadAdmobFull(listener.context);
        }

@Override
public void onAdFailedToShowFullScreenContent(AdError a) {
        super.onAdFailedToShowFullScreenContent(a);
        AdManager.admobFullLoading = false;
        }

@Override
public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdManager.admobFullLoading = false;
        }
        }
