package helper;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import krk.joker.jokerkeyboard.boost.JKCountryUtils;

/**
 * Decides whether personalised ads may be shown: in the European Economic Area only with the
 * user's consent, which the ad consent service would record; that service is not part of this
 * build, so no consent is on record there. Elsewhere ads are allowed.
 */
public class ConsentChecker {
    /** The country kinds the callback reports. */
    public static final int COUNTRY_OTHER = 0;
    public static final int COUNTRY_EEA = 1;

    private static final List<String> EEA = Arrays.asList("at", "be", "bg", "hr", "cy", "cz", "dk",
            "ee", "fi", "fr", "de", "gr", "hu", "ie", "it", "lv", "lt", "lu", "mt", "nl", "pl", "pt",
            "ro", "sk", "si", "es", "se", "is", "li", "no", "gb", "ch");

    public interface ConsentCallback {
        void onResult(boolean allowedAd, int country);
    }

    private final Context context;

    public ConsentChecker(Context context) {
        this.context = context;
    }

    public void check(final ConsentCallback callback) {
        JKCountryUtils.detectCountry(context, new JKCountryUtils.CountryDetectionListener() {
            @Override
            public void onCountryDetected(String countryIso, JKCountryUtils.Method method) {
                boolean eea = EEA.contains(countryIso.toLowerCase(Locale.ROOT));
                callback.onResult(!eea, eea ? COUNTRY_EEA : COUNTRY_OTHER);
            }
        });
    }
}
