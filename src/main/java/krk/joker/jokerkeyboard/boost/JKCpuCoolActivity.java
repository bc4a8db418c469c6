/*
 * Plays a simulated CPU cooling sequence and shows before-and-after temperatures. onCreate binds
 * the views and starts country detection, and everything after that happens in onCountryDetected,
 * which JKCountryUtils calls at most once. That method picks Celsius or Fahrenheit and derives the
 * two temperatures from a clamped sensor reading plus random offsets. It also schedules the fan
 * animation at 4 s and the done animation at 8 s. When the done animation ends, the result layout
 * shows both temperatures in the chosen unit, with a counter counting up to their difference. If
 * no country is reported, the sequence never starts.
 */
package krk.joker.jokerkeyboard.boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ui.KeyboardMainActivity;

public class JKCpuCoolActivity extends BoostBaseActivity implements JKCountryUtils.CountryDetectionListener {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public LottieAnimationView mainAnimation;
    public LottieAnimationView fanAnimation;
    public LottieAnimationView fanWaveAnimation;
    public LottieAnimationView doneAnimation;

    public RelativeLayout postBoostLayout;
    public JKCounterTextView counterView;
    public TextView currentTemperatureView;
    public TextView previousTemperatureView;

    // Default value setup; Will get overwritten
    public JKTemperatureUnit unit;

    /**
     * Both readings keep their default state if the sensor read throws.
     */
    public TemperatureReading previousTemperatureValue = new TemperatureReading();
    public TemperatureReading currentTemperatureValue = new TemperatureReading();

    // Temperature Value
    public float temperatureDrop;
    /**
     * "0.0" always shows exactly one decimal, e.g. 41 is displayed as "41.0".
     */
    public DecimalFormat temperatureFormat = new DecimalFormat("0.0");

    // Countries using Fahrenheit.
    private final String[] countryCodes = new String[] {
            "US", "PW", "FM", "MH", "BS", "BZ", "LR", "KY"
    };

    /**
     * Any unit other than CELSIUS shows the Fahrenheit value, e.g. with FAHRENHEIT the arguments
     * (40, 104) give "104.0°F".
     */
    public String formatTemperature(float celsius, float fahrenheit) {
        String unitSymbol = getUnitSymbol();
        float temperature;
        if (unit == JKTemperatureUnit.CELSIUS) {
            temperature = celsius;
        } else {
            temperature = fahrenheit;
        }
        return  temperatureFormat.format(temperature) + unitSymbol;
    }

    /**
     * The counter reuses this symbol as its suffix, so it matches the two temperature texts.
     */
    public String getUnitSymbol() {
        String unitSymbol = unit == JKTemperatureUnit.CELSIUS ? "°C" : "°F";
        return unitSymbol;
    }


    @Override
    public void onBackPressed() {
        // Same navigation as the close button: bring KeyboardMainActivity forward, clear what is
        // above it, and finish this screen.
        Intent intent = new Intent(this, KeyboardMainActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {}

        setContentView(R.layout.jk_activity_cool);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();

        // Find views
        mainAnimation = (LottieAnimationView) findViewById(R.id.cool_main);
        fanAnimation = (LottieAnimationView) findViewById(R.id.cool_fan);
        fanWaveAnimation = (LottieAnimationView) findViewById(R.id.cool_fan_wave);
        doneAnimation = (LottieAnimationView) findViewById(R.id.cool_done);

        postBoostLayout = (RelativeLayout) findViewById(R.id.post_boost_layout);
        counterView = (JKCounterTextView) findViewById(R.id.released_temperature_text_view);
        currentTemperatureView = (TextView) findViewById(R.id.current_temperature_text_view);
        previousTemperatureView = (TextView) findViewById(R.id.previous_temperature_text_view);

        // Celsius gives formatTemperature a unit until onCountryDetected sets the detected one.
        unit = JKTemperatureUnit.CELSIUS; // Default Value

        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onBackPressed(); } });

        ImageView ivReboost = (ImageView) findViewById(R.id.iv_reboost);
        ivReboost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing before restarting keeps the old instance off the back stack and runs
                // detection and the animations again from scratch.
                finish();
                Intent intent = new Intent(JKCpuCoolActivity.this, JKCpuCoolActivity.class);
                startActivity(intent);
            }
        });

        // This activity is both the caller and the listener, so the animation chain starts only
        // once a country is reported.
        JKCountryUtils.detectCountry(this, this);
    }

    @Override
    public void onCountryDetected(String countryIso, JKCountryUtils.Method method) {
        // Pick the temperature unit from the detected country
        unit = JKTemperatureUnit.CELSIUS;
        // A locale-based result always stays Celsius; only SIM or network codes are matched
        // against countryCodes. Both sides are upper-cased, so "us" matches "US", and any
        // exception leaves Celsius.
        if (method != JKCountryUtils.Method.LOCALE) {
            try {
                String iso = countryIso.toUpperCase();
                for (String countryCode : countryCodes) {
                    if (countryCode.toUpperCase().equals(iso)) {
                        unit = JKTemperatureUnit.FAHRENHEIT;
                        break;
                    }
                }
            } catch (Exception ignored) { }
        }

        // Read the CPU temperature, clamp it to 30..50 and derive a random before/after pair
        try {
            // Example: a raw 25 is raised to 30 and a raw 62 is lowered to 50. At 42 with upperDec
            // 5 and lowerDec 3, previous is 47, current is 39 and the drop is 8.
            TemperatureReading tempReading = ThermalSensors.readTemperature();
            if (tempReading.getCelsius() < 30f) {
                tempReading.setCelsius(30f);
            }
            if (tempReading.getCelsius() > 50f) {
                tempReading.setCelsius(50f);
            }
            int upperDec = RandomUtils.nextIntInRange(getRandom(), 0, 8);
            int lowerDec = RandomUtils.nextIntInRange(getRandom(), 0, 8);
            previousTemperatureValue.setCelsius(tempReading.getCelsius() + upperDec);
            currentTemperatureValue.setCelsius(tempReading.getCelsius() - lowerDec);
            temperatureDrop = previousTemperatureValue.getCelsius() - currentTemperatureValue.getCelsius();
        } catch (Exception e) {}

        // Both delays are posted on the current thread's Looper, so the fan animations start 4 s
        // after detection and give way to the done animation 4 s after that.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                fanAnimation.setVisibility(View.VISIBLE);
                fanWaveAnimation.setVisibility(View.VISIBLE);
                fanAnimation.playAnimation();
                fanWaveAnimation.playAnimation();
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        fanAnimation.setVisibility(View.GONE);
                        fanWaveAnimation.setVisibility(View.GONE);
                        doneAnimation.setVisibility(View.VISIBLE);
                        doneAnimation.playAnimation();
                    }
                }, 4000);
            }
        }, 4000);

        // The listener is attached before either delay fires, so it is in place before
        // doneAnimation can start playing.
        doneAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (ActivityUtils.isActivityAlive(JKCpuCoolActivity.this)) {
                    postBoostLayout.setVisibility(View.VISIBLE);
                    mainAnimation.setVisibility(View.GONE);
                    doneAnimation.setVisibility(View.GONE);
                    currentTemperatureView.setText(formatTemperature(currentTemperatureValue.getCelsius(), currentTemperatureValue.getFahrenheit()));
                    previousTemperatureView.setText(formatTemperature(previousTemperatureValue.getCelsius(), previousTemperatureValue.getFahrenheit()));
                    counterView.setSuffix(getUnitSymbol());
                    counterView.setDecimalFormat(temperatureFormat);
                    // Fahrenheit takes the difference of the two Fahrenheit values, so the counter
                    // agrees with the two temperatures shown above it.
                    counterView.animateTo(2000, 0f, unit == JKTemperatureUnit.CELSIUS ? temperatureDrop
                            : previousTemperatureValue.getFahrenheit() - currentTemperatureValue.getFahrenheit());
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
