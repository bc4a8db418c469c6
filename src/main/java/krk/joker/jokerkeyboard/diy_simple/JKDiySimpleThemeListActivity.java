/*
 * Lists simple DIY themes in a ThemesFragment, with a create button that adds a theme through the
 * fragment's adapter and a back button. When the activity is opened with the "isFromKb" extra set,
 * leaving it reopens the main keyboard activity before finishing.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import krk.joker.jokerkeyboard.R;

public class JKDiySimpleThemeListActivity extends androidx.appcompat.app.AppCompatActivity {
    public ImageView backButton, createButton;
    public ThemesFragment listFragment;
    public Boolean fromKeyboard = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is left unspecified on API 26 and locked to portrait on every other version.
        setRequestedOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ?
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.jk_activity_diytheme_simple);

        try {
            fromKeyboard = getIntent().getBooleanExtra("isFromKb", false);
        }catch(Exception e)
        {
            fromKeyboard = false;
        }

        backButton = (ImageView) findViewById(R.id.ivback);
        createButton = (ImageView) findViewById(R.id.iv_create_simple);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The listener reads listFragment when clicked, not when set, so it uses the fragment
        // created just below.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listFragment.adapter.addTheme();
            }
        });

        listFragment = new ThemesFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContainer, listFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The main activity is started by class name with FLAG_ACTIVITY_CLEAR_TOP, so activities
        // above an existing instance of it are cleared; finish runs in both cases.
        if (fromKeyboard) {
            Intent intent = new Intent().setClassName(this, "krk.joker.jokerkeyboard.ui.KeyboardMainActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }
}
