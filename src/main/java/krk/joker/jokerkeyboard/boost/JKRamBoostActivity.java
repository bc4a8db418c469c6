/*
 * Simulated RAM boost screen. runBoost records available memory, asks BackgroundAppKiller to kill
 * the background processes of launcher apps, and waits for the Lottie animation to end. It then
 * reads memory again and shows available and total RAM. A counter animates from 0 to the size of
 * the change in available memory since the first reading. When memory data is missing, the
 * affected views are hidden; close and back return to KeyboardMainActivity, and re-run restarts
 * this activity.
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
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.airbnb.lottie.LottieAnimationView;

import java.text.DecimalFormat;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.JKCustomTextViewMainTitle;
import krk.joker.jokerkeyboard.ui.KeyboardMainActivity;

/*
 * A simulated Ram Boost Utility
 * The user will feel like ram is being boosted but it's not.
 */

public class JKRamBoostActivity extends BoostBaseActivity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    // Relevant Data Items
    public ActivityManager.MemoryInfo initialMemoryInfo;
    public RelativeLayout postBoostLayout;
    public TextView availableRamView;
    public JKCounterTextView releasedRamView;
    public JKCustomTextViewMainTitle totalRamView;

    // Animators
    public LottieAnimationView animationView;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {}

        setContentView(R.layout.jk_activity_ram_boost);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();

        animationView = (LottieAnimationView) findViewById(R.id.boost_animation_view);

        postBoostLayout = (RelativeLayout) findViewById(R.id.post_boost_layout);
        releasedRamView = (JKCounterTextView) findViewById(R.id.released_ram_text_view);
        availableRamView = (TextView) findViewById(R.id.available_ram_text_view);
        totalRamView = (JKCustomTextViewMainTitle) findViewById(R.id.total_ram_text_view);

        // Two fixed decimals for the released amount, e.g. 1.5 is displayed as "1.50".
        releasedRamView.setDecimalFormat(new DecimalFormat("0.00"));

        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) { onBackPressed(); } });
        ImageView ivReboost = (ImageView) findViewById(R.id.iv_reboost);
        ivReboost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first keeps the old instance off the back stack and gives the new one
                // a fresh baseline reading.
                finish();
                Intent intent = new Intent(JKRamBoostActivity.this, JKRamBoostActivity.class);
                startActivity(intent);
            }
        });

        runBoost();
    }

    public void runBoost() {

        // Collect current memory info & kill background apps
        initialMemoryInfo = MemoryUtils.getMemoryInfo(this);
        // The kill runs on an AsyncTask thread and is started before the animation, so it can
        // finish while the animation plays.
        BackgroundAppKiller.killBackgroundApps(this,null);

        // Boost ram animation
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @SuppressLint("WrongConstant")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The animation can end after the activity has gone, so the views are updated only
                // while it is alive.
                if(ActivityUtils.isActivityAlive(JKRamBoostActivity.this)) {
                    postBoostLayout.setVisibility(View.VISIBLE);
                    animationView.setVisibility(View.GONE);

                    // This second reading, taken after the animation, is compared with
                    // initialMemoryInfo; a null result means no ActivityManager was available.
                    ActivityManager.MemoryInfo memoryInfo = MemoryUtils.getMemoryInfo(JKRamBoostActivity.this);
                    // Both strings come from formatBytes and use up to two decimals with a space
                    // before the unit, e.g. "2.75 GB".
                    if (memoryInfo != null) {
                        // Obtains available ram.
                        String af = MemoryUtils.formatBytes(memoryInfo.availMem).format(" ");
                        // Obtains total ram installed.
                        String tf = MemoryUtils.formatBytes(memoryInfo.totalMem).format(" ");

                        // Display in layouts.
                        availableRamView.setText(af);
                        // Total RAM is shown as a formatted size with its unit.
                        totalRamView.setText(tf);

                        // Example: available memory that rose by 536870912 bytes formats to 512
                        // "MB", so the counter counts to 512.00 with the suffix " MB".
                        if (initialMemoryInfo != null) {
                            // (current available - initial available) = ram released.
                            long releasedRam = memoryInfo.availMem - initialMemoryInfo.availMem;
                            // The unit is chosen from this difference alone, not from either
                            // reading, so even a small change gets a fitting unit such as KB.
                            MemoryUtils.FormattedSize s = MemoryUtils.formatBytes(releasedRam);

                            // The magnitude is used, so a fall in available memory still counts
                            // up; a change of -512 MB is shown as 512.00 MB.
                            float value = Math.abs((float) s.value);
                            releasedRamView.setSuffix(" " + s.unit);
                            // Passing 0f as the first keyframe starts the count from zero rather
                            // than from the view's current text.
                            releasedRamView.animateTo(2000, 0f, value);
                        } else {
                            // Without a baseline there is nothing to subtract from, so only the
                            // released counter is hidden; available and total RAM stay visible.
                            releasedRamView.setVisibility(View.GONE);
                        }
                    } else {
                        // Without any memory data, all three figures are hidden and only the
                        // result layout remains.
                        availableRamView.setVisibility(View.GONE);
                        totalRamView.setVisibility(View.GONE);
                        releasedRamView.setVisibility(View.GONE);
                    }
                }
            }
        });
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
