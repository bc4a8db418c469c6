package com.talnovik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import krk.joker.jokerkeyboard.R;

/**
 * The privacy policy, opened from the About screen: the policy text in a scrolling page.
 */
public class JKPrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity_privacy_policy);
    }
}
