/*
 * Shows an about screen whose image buttons open the privacy policy, check for updates, share the
 * app, start an email to the contact address and open the rating page, plus one ad slot. onCreate
 * inflates the layout, then reads the default SharedPreferences and an editor, builds an
 * AdManager, and wires each button. Last, setupAdBanner reads the "AboutUsBanner" preference. That
 * value decides which network's full native ad fills the container, or whether the container is
 * hidden. For "ad-adx" it flips a stored flag, so the network it loads changes from one visit to
 * the next.
 */
package krk.joker.jokerkeyboard.about;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.talnovik.JKPrivacyPolicyActivity;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.NetworkUtils;


/** @noinspection deprecation*/
public class JKAboutUsActivity extends AppCompatActivity {
    public ImageView privacyButton;
    public ImageView rateButton, backButton, shareButton, contactButton, updateButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AdManager bannerAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only API level 26 (Build.VERSION_CODES.O) leaves orientation unspecified; every other
        // level locks the screen to portrait.
        setRequestedOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.jk_activity_about_us);

        // The prefs and editor are kept in fields because setupAdBanner both reads the banner
        // choice and writes the alternation flag through them.
        prefs = PreferenceManager.getDefaultSharedPreferences(JKAboutUsActivity.this);
        prefsEditor= prefs.edit();
        bannerAds=new AdManager(getApplicationContext());

        backButton = findViewById(R.id.iv_back_about);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through onBackPressed, which here only calls finish.
                onBackPressed();
            }
        });

        shareButton = findViewById(R.id.share_friend);
        contactButton = findViewById(R.id.contact_layout);
        rateButton = findViewById(R.id.rate_lyout);
        updateButton = findViewById(R.id.update_lyout);
        privacyButton = findViewById(R.id.privacy_lyout);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                startActivity(new Intent(JKAboutUsActivity.this, JKPrivacyPolicyActivity.class));
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update check runs only when NetworkUtils reports a network; offline, the
                // click does nothing and shows no message.
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    NetworkUtils.checkForUpdate(JKAboutUsActivity.this, prefs, false);
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                NetworkUtils.shareApp(getApplicationContext());
            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                try {
                    // Builds a mailto: URI from the string resource; if no app can handle it,
                    // startActivity throws and the catch below shows a long toast instead.
                    Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + getResources().getString(R.string.melons_email_address)));
                    startActivity(emailIntent);
                } catch (Exception e) {
                    Toast.makeText(JKAboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // The app's own package name is passed so the rating page targets this app.
                NetworkUtils.rateApp(getApplicationContext(), getPackageName());
            }
        });

        // The container is looked up after setContentView; setupAdBanner either fills it or
        // collapses it.
        RelativeLayout ad_Container=findViewById(R.id.ad_container);
        setupAdBanner(ad_Container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen with finish and does not call super, so the default back handling is
        // not used.
        finish();
    }

    private void setupAdBanner(RelativeLayout adContainer) {
        // The value "admob" loads the first loader and "adx" the second, while "ad-adx" alternates
        // between them. Anything else, including the "none" default when the key is missing, hides
        // the container.
        if(prefs.getString("AboutUsBanner","none").equals("admob")) {
            bannerAds.loadAdmobNativeFull(getApplicationContext(),this,adContainer,true);
        } else if(prefs.getString("AboutUsBanner","none").equals("adx")) {
            bannerAds.loadAdxNativeFull(getApplicationContext(), this, adContainer, true);
        } else if (prefs.getString("AboutUsBanner", "none").equals("ad-adx")) {
            // alternate between the two networks on each visit
            if (prefs.getBoolean("AboutUsBannerAds", true)) {
                prefsEditor.putBoolean("AboutUsBannerAds", false);
                bannerAds.loadAdmobNativeFull(getApplicationContext(), this, adContainer, true);
            } else {
                prefsEditor.putBoolean("AboutUsBannerAds", true);
                bannerAds.loadAdxNativeFull(getApplicationContext(), this, adContainer, true);
            }
            // Persisting the flipped flag here is what lets the next onCreate pick the other
            // network.
            prefsEditor.commit();
            prefsEditor.apply();
        }else{
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            adContainer.removeAllViews();
            // GONE also removes the slot from layout, so it takes no space when no ad is
            // configured.
            adContainer.setVisibility(View.GONE);
        }
    }
}
