package krk.joker.jokerkeyboard.wallpapers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's wallpaper service under Robolectric 4.18.1 on SDK 35, named in
 * robolectric.properties: Robolectric's own WallpaperManager shadow can't load there (it needs
 * android.app.wallpaper.WallpaperDescription, which SDK 35 lacks). It keeps the bitmap set, as the
 * phone would show it.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    static Bitmap wallpaper;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        wallpaper = fullImage;
        return 1;
    }
}
