/*
 * Shows a timed battery boost screen. onCreate locks the screen to portrait, binds the views,
 * wires the close and re-run buttons, then calls runBoost. runBoost asks BackgroundAppKiller to
 * kill the background processes of launcher apps, then waits for the Lottie animation to end. At
 * that point it reveals the result layout, where a counter counts up to a random whole number.
 * Close and back both return to KeyboardMainActivity, while re-run restarts this activity so the
 * sequence plays again; nothing here reads or changes the battery.
 */
package krk.joker.jokerkeyboard.boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.preference.PreferenceManager;

import com.airbnb.lottie.LottieAnimationView;

import java.text.DecimalFormat;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ui.KeyboardMainActivity;

/**
 * A simulated Battery Boost Utility
 * The user will feel like battery is being boosted but it's not.
 */

public class JKBatteryBoostActivity extends BoostBaseActivity {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public ActivityManager.MemoryInfo memoryInfo;

    public RelativeLayout postBoostLayout;
    public JKCounterTextView counterView;
    public LottieAnimationView animationView;
    public ImageView rebootView;

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // Any exception from the orientation request is swallowed, so the screen still opens in
        // its default orientation.
        try {
            setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {}

        setContentView(R.layout.jk_activity_battery_boost);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();

        counterView = (JKCounterTextView) findViewById(R.id.counter);
        animationView = (LottieAnimationView) findViewById(R.id.boost_animation_view);
        // Pattern "0" shows whole numbers only, so an animated frame value such as 7.6 is
        // displayed as 8.
        counterView.setDecimalFormat(new DecimalFormat("0"));

        rebootView = (ImageView) findViewById(R.id.iv_reboost);
        postBoostLayout = (RelativeLayout) findViewById(R.id.post_boost_layout);

        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onBackPressed(); } });
        rebootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing before starting a fresh instance keeps the old screen off the back
                // stack, and the new instance runs onCreate and runBoost from scratch.
                finish();
                Intent intent = new Intent(JKBatteryBoostActivity.this, JKBatteryBoostActivity.class);
                startActivity(intent);
            }
        });

        runBoost();
    }

    public void runBoost() {

        // Collect current memory info & kill background apps
        memoryInfo = MemoryUtils.getMemoryInfo(this);
        // With a null listener the list of killed apps is not reported; the kill runs on an
        // AsyncTask thread, so it does not hold up the animation.
        BackgroundAppKiller.killBackgroundApps(this, null);

        // Simulated Battery boost lottie animation
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @SuppressLint("WrongConstant")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The animation can end after the user has left, so the views are only touched
                // while ActivityUtils reports this activity alive.
                if(ActivityUtils.isActivityAlive(JKBatteryBoostActivity.this)) {
                    postBoostLayout.setVisibility(View.VISIBLE);
                    animationView.setVisibility(View.GONE);
                    // The number shown comes from RandomUtils with bounds 3 and 12 rather than
                    // from any measurement; as the only value given to animateTo, it is the
                    // counter's end value.
                    int timeMin = RandomUtils.nextIntInRange(getRandom(), 3, 12);
                    counterView.animateTo(2000, timeMin);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TOP brings an existing KeyboardMainActivity forward and clears what
        // sits above it instead of stacking another copy, and finish then removes this screen.
        Intent intent = new Intent(this, KeyboardMainActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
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
