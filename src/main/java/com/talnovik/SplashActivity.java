package com.talnovik;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;

/**
 * The launcher screen: shows the logo for a moment, lets the app-open ad manager show its ad,
 * then opens the main screen with the extras this screen was started with (a theme sent from
 * another app, for example) and closes.
 */
public class SplashActivity extends AppCompatActivity {
    /** How long the logo stays before the main screen opens, in milliseconds. */
    public static final long SPLASH_DELAY_MS = 1500;
    /** The main screen, opened by name. */
    public static final String MAIN_ACTIVITY = "krk.joker.jokerkeyboard.ui.KeyboardMainActivity";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openNext = new Runnable() {
        @Override
        public void run() {
            ((MyKeyboardApplication) getApplication()).showAdIfAvailable(SplashActivity.this,
                    new MyKeyboardApplication.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            openMainScreen();
                        }
                    });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity_splash);
        handler.postDelayed(openNext, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(openNext);
        super.onDestroy();
    }

    private void openMainScreen() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(this, MAIN_ACTIVITY);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
