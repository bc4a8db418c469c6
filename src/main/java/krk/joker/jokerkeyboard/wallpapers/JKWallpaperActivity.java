package krk.joker.jokerkeyboard.wallpapers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.inputmethod.latin.utils.AThemeSdCard;

import java.io.File;
import java.io.IOException;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ThemeStorage;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;

/**
 * The Wallpapers entry of the main screen: shows the background image that the keyboard in use
 * draws (its folder theme's background: a saved DIY theme, an image background, an online theme)
 * and sets it as the phone's wallpaper. Without one (a colour or a built-in theme) it says so and
 * offers nothing to set.
 */
public class JKWallpaperActivity extends AppCompatActivity {

    private Bitmap background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity_wallpaper);
        ImageView preview = findViewById(R.id.wallpaper_preview);
        TextView message = findViewById(R.id.wallpaper_message);
        Button setButton = findViewById(R.id.wallpaper_set);
        background = keyboardBackground();
        if (background == null) {
            message.setText(R.string.wallpaper_none);
            setButton.setVisibility(View.GONE);
            return;
        }
        preview.setImageBitmap(background);
        message.setVisibility(View.GONE);
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWallpaper();
            }
        });
    }

    /** The folder theme's background image, as KeyboardView.applyStyle reads it; null for none. */
    private Bitmap keyboardBackground() {
        JKKeyboardThemeAddOn theme = MyKeyboardApplication.getKeyboardThemeFactory(this).getEnabledAddOn();
        AThemeSdCard folderTheme = ThemeStorage.sdCardTheme;
        // getEnabledAddOn has read the folder theme's theme.json (it gives the default theme without one).
        if (!JKKeyboardThemeAddOn.FROM_SDCARD.equals(theme.from) || "true".equals(folderTheme.isBgColorApply)) {
            return null;
        }
        return BitmapFactory.decodeFile(new File(theme.themePath, folderTheme.background).getPath());
    }

    private void setWallpaper() {
        try {
            WallpaperManager.getInstance(this).setBitmap(background);
            Toast.makeText(this, R.string.wallpaper_set_done, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
