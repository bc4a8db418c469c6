package com.jktutorial;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import krk.joker.jokerkeyboard.R;

/**
 * The Help entry of the side menu: lists the steps of setting up and using the keyboard, one
 * numbered line per entry of R.array.help_steps.
 */
public class JKHelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity_help);
        LinearLayout steps = findViewById(R.id.help_steps);
        String[] lines = getResources().getStringArray(R.array.help_steps);
        for (int i = 0; i < lines.length; i++) {
            TextView step = new TextView(this);
            step.setText((i + 1) + ". " + lines[i]);
            step.setTextColor(0xFF222222);
            step.setPadding(0, 12, 0, 12);
            steps.addView(step);
        }
    }
}
