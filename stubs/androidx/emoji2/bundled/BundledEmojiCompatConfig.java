// Stand-in for androidx.emoji2:emoji2-bundled (not served by Maven Central): an EmojiCompat
// config that loads the emoji font and its metadata from the app's assets file
// NotoColorEmojiCompat.ttf, as the library loads the copy bundled in its AAR. Without that asset
// the load fails and EmojiCompat leaves emoji to the system font.
package androidx.emoji2.bundled;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    static final String FONT_NAME = "NotoColorEmojiCompat.ttf";

    public BundledEmojiCompatConfig(Context context) {
        super(new BundledMetadataLoader(context.getApplicationContext() != null
                ? context.getApplicationContext() : context));
    }

    private static final class BundledMetadataLoader implements EmojiCompat.MetadataRepoLoader {
        private final Context context;

        BundledMetadataLoader(Context context) {
            this.context = context;
        }

        @Override
        public void load(final EmojiCompat.MetadataRepoLoaderCallback callback) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AssetManager assets = context.getAssets();
                        callback.onLoaded(MetadataRepo.create(assets, FONT_NAME));
                    } catch (Throwable t) {
                        callback.onFailed(t);
                    }
                }
            }, "EmojiCompatInitializer");
            thread.start();
        }
    }
}
