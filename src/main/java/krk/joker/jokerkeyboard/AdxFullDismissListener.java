package krk.joker.jokerkeyboard;

import b5.j_2;

import com.google.android.gms.ads.AdError;

/**
 * b() resets both Adx flags and starts the next load. c() and e() only release adxFullLoading.
 */
class AdxFullDismissListener extends j_2 {

        public final AdxFullLoadListener listener;

        AdxFullDismissListener(AdxFullLoadListener l) {
        this.listener = l;
        }

@Override
public void b() {
        super.b();
        AdManager.adxFullLoading = false;
        AdManager.adxFullFailed = false;

        listener.manager.loadAdxFull(listener.context);
        }

@Override
public void c(AdError a) {
        super.c(a);
        AdManager.adxFullLoading = false;
        }

@Override
public void e() {
        super.e();
        AdManager.adxFullLoading = false;
        }
        }
