/*
 * Reports a country code to a listener by racing three sources. The SIM country and the network
 * country are each read on their own thread and posted back through a Handler. The default locale
 * country is posted 50 ms later. A wrapper lets only the first non-empty code through, so the
 * caller gets at most one callback, with the Method naming the winning source. When no
 * TelephonyManager is available, no source is tried and the listener is never called.
 */
package krk.joker.jokerkeyboard.boost;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class JKCountryUtils {

    public enum Method {
        TELEPHONY_MANAGER_SIM, TELEPHONY_MANAGER_NETWORK, LOCALE
    }

    public interface CountryDetectionListener {
        void onCountryDetected(String countryIso, Method method);
    }

    /**
     * Detects the country code from the SIM, the network or the locale
     * and reports only the first non-empty one.
     */
    public static void detectCountry(Context context, final CountryDetectionListener listener) {
        // The Handler binds to the calling thread's Looper, so every report runs on that thread,
        // and this method must be called from a thread that has a Looper, such as the main thread.
        final Handler handler = new Handler();
        final CountryDetectionListener wrapper = new CountryDetectionListener() {
            // The flag is only read and written inside Handler callbacks, which all run on that
            // one thread, so the first report wins without any locking.
            public boolean detected = false;
            @Override
            public void onCountryDetected(String countryIso, Method method) {
                // Skipping an empty or null code leaves the race open, so a later source can still
                // supply the country.
                if (detected || TextUtils.isEmpty(countryIso)) {
                    return;
                }
                detected = true;
                if (listener != null) {
                    listener.onCountryDetected(countryIso, method);
                }
            }
        };
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            new Thread() {
                @Override public void run() {
                    super.run();
                    final String simCountryIso = telephonyManager.getSimCountryIso();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            wrapper.onCountryDetected(simCountryIso, Method.TELEPHONY_MANAGER_SIM);
                        }
                    });
                }
            }.start();
            new Thread() {
                @Override public void run() {
                    super.run();
                    final String networkCountryIso = telephonyManager.getNetworkCountryIso();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            wrapper.onCountryDetected(networkCountryIso, Method.TELEPHONY_MANAGER_NETWORK);
                        }
                    });
                }
            }.start();
            // The 50 ms delay gives the telephony reads a head start; if both take longer, the
            // locale country is the one reported.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    wrapper.onCountryDetected(Locale.getDefault().getCountry(), Method.LOCALE);
                }
            }, 50);
        }
    }

}
