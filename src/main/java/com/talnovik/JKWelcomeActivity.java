package com.talnovik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;

/**
 * The setup screen the main screen sends the user to while the keyboard is not enabled and
 * chosen: step 1 opens the system's input method settings, step 2 the input method picker. Once
 * the keyboard is both, the main screen opens with its "activating" dialog and this screen closes.
 */
public class JKWelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity_welcome);
        findViewById(R.id.btn_enable_keyboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        });
        findViewById(R.id.btn_select_keyboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showInputMethodPicker();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        openMainIfReady();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The picker is a dialog over this screen, so the choice is seen when focus comes back.
        if (hasFocus) {
            openMainIfReady();
        }
    }

    private void openMainIfReady() {
        if (isFinishing() || !DiyConstants.isSetupComplete(this)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(this, SplashActivity.MAIN_ACTIVITY);
        intent.putExtra("show_loading", true);
        startActivity(intent);
        finish();
    }
}
