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

import java.io.IOException;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;

/**
 * The Wallpapers entry of the main screen: shows the keyboard's own background image (the DIY
 * background, {@link AppPaths#getBgImagePath()}) and sets it as the phone's wallpaper. Without a
 * background yet it says so and offers nothing to set.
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
        background = BitmapFactory.decodeFile(AppPaths.getBgImagePath());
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

    private void setWallpaper() {
        try {
            WallpaperManager.getInstance(this).setBitmap(background);
            Toast.makeText(this, R.string.wallpaper_set_done, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
