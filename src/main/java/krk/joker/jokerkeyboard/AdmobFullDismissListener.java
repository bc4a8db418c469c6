package krk.joker.jokerkeyboard;

import b5.j_2;

import com.google.android.gms.ads.AdError;

/**
 * Callbacks on the stored ad. b() resets both flags and starts the next load. c() and e() only
 * release the loading guard.
 */
class AdmobFullDismissListener extends j_2 {

        public final AdmobFullLoadListener listener;

        AdmobFullDismissListener(AdmobFullLoadListener l) {
        this.listener = l;
        }

@Override
public void b() {
        super.b();
        AdManager.admobFullLoading = false;
        AdManager.admobFullFailed = false;

        listener.manager.loadAdmobFull(listener.context);
        }

@Override
public void c(AdError a) {
        super.c(a);
        AdManager.admobFullLoading = false;
        }

@Override
public void e() {
        super.e();
        AdManager.admobFullLoading = false;
        }
        }
