/*
 * Hosts an image-cropping screen. onCreate stores the "image_uri" and "fromFile" extras in static
 * fields, wires the back button, and adds a BasicFragment to the container. applyCropUri takes a
 * cropped image URI and passes it to the live JKDiyActivity instance, then resets the background,
 * blur and GIF preferences. It then refreshes any existing background and falling-item adapters
 * and closes the activity.
 */
package com.isseiaoki.simplecropview;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.fragments.BackgroundsFragment;
import krk.joker.jokerkeyboard.diy.fragments.FallingsFragment;

public class CropActivity extends AppCompatActivity implements BasicFragment.Host {

    public SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;
    public ImageView cropBackButton;
    public static String imageUri;
    public static String fromFile;
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, CropActivity.class);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on API 26 is the orientation left unspecified; every other version is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.jk_activity_crop);

        preferences= PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();


        imageUri = getIntent().getStringExtra("image_uri");
        // Defaults to null when the intent has no "fromFile" key.
        fromFile = getIntent().getExtras().getString("fromFile", null);

        cropBackButton = findViewById(R.id.iv_crop_back);
        cropBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Adding the fragment only on a fresh start keeps the system-restored fragment from being
        // stacked twice after recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, BasicFragment.newInstance()).commit();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Relies on the static JKDiyActivity.instance being set. Background titles are loaded before
     * the URI is processed.
     */
    public void applyCropUri(Uri uri) {
        AppPaths.useDefaultBackground = false;
        JKDiyActivity.instance.loadBgTitles();
        JKDiyActivity.instance.processImageUri(uri);



        // Marks a custom background as selected and zeroes both blur values. It also deselects
        // GIFs and clears the temporary background and GIF names.
        JKDiyActivity.putBooleanPref("bg_select",  true);
        JKDiyActivity.putIntPref("blur_progress", 0);
        JKDiyActivity.putIntPref("blur_progress_per", 0);

        JKDiyActivity.putBooleanPref("gif_select", false);
        JKDiyActivity.instance.saveStringPref("bg_name_tmp", "");
        JKDiyActivity.instance.saveStringPref("gif_name_tmp", "");

        // Any adapter-refresh exception is swallowed so that finish() still runs.
        try{
            if(BackgroundsFragment.backgroundAdapter != null){
                BackgroundsFragment.backgroundAdapter.notifyDataSetChanged();
            }

            if(FallingsFragment.adapter != null){
                FallingsFragment.adapter.notifyDataSetChanged();
            }


        }catch (Exception e){

        }

        finish();
    }
}
