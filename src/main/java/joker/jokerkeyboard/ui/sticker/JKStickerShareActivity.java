/*
 * Shows one sticker in a card and shares it to Facebook, WhatsApp, Instagram or a system chooser.
 * start() stores the local path in a static field and places the URL in the "stickerExtra" bundle.
 * onCreate reads the URL back into the static stickerUrl, loads the image with Glide and wires the
 * share icons. Sharing uses the existing local file, or stickerUrl read as a file path. If neither
 * exists, it downloads the URL to a fixed file name and shares that file once the download
 * completes. A tap on the root view closes the activity.
 */
package joker.jokerkeyboard.ui.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.utils.AppNavigator;
import krk.joker.jokerkeyboard.utils.ListUtils;

public class JKStickerShareActivity extends Activity implements View.OnClickListener {
    private LinearLayout cardLayout;
    /**
     * Static and set by parseIntent. shareTo, onClick and downloadAndShare read it later.
     */
    public static String stickerUrl;
    /**
     * Set only by start(), not sent in the intent, so it keeps the last caller's value across
     * launches.
     */
    public static String localPath;
    private Bundle extras;
    public Context context;
    public ImageView stickerView;
    public File cacheDir;
    public String fileName;

    /**
     * Expects to be launched through start(), which always adds the "stickerExtra" bundle. The URL
     * is moved out of that bundle, leaving only the caller's other entries in extras.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getBundleExtra("stickerExtra");
            stickerUrl = extras.getString("stickerUrl");
            extras.remove("stickerUrl");
        }
    }

    private void bindShareIcons() {
        ImageView shareIcon1 = findViewById(R.id.share_icon1);
        ImageView shareIcon2 = findViewById(R.id.share_icon2);
        ImageView shareIcon3 = findViewById(R.id.share_icon3);
        ImageView shareIcon4 = findViewById(R.id.share_icon4);

        shareIcon1.setOnClickListener(this);
        shareIcon2.setOnClickListener(this);
        shareIcon3.setOnClickListener(this);
        shareIcon4.setOnClickListener(this);
    }

    /**
     * Runs only when a URL is present. Splitting on "?" drops the query, so "a.webp?x=1" loads
     * "a.webp". The card gets its own click listener, which has no case in onClick, so taps on the
     * card are consumed instead of reaching the root view that finishes the activity.
     */
    private void loadSticker() {
        cardLayout = findViewById(R.id.share_card);
        stickerView = findViewById(R.id.sticker_imageview);

        if (!TextUtils.isEmpty(stickerUrl)) {
            String[] gifUrl = stickerUrl.split("\\?");
            if (gifUrl == null || gifUrl.length == 0) {
                return;
            }

            findViewById(R.id.root).setOnClickListener(JKStickerShareActivity.this);

            cardLayout.setOnClickListener(JKStickerShareActivity.this);

            FitCenter options;
            options = new FitCenter();

            // Skips the disk cache. The optional transform applies FitCenter to animated WebP
            // frames only when the loaded result is a WebpDrawable.
            Glide.with(context).load(gifUrl[0])
                    .placeholder(R.color.stk_load_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(options))
                    .into(stickerView);
        }
    }

    /**
     * A null context launches nothing, but localPath is still overwritten. A non-Activity context
     * needs FLAG_ACTIVITY_NEW_TASK to start an activity. The caller's bundle is modified in place
     * by adding the URL.
     */
    public static void start(Context context, String stickerUrl, String localPath, Bundle extras) {
        JKStickerShareActivity.localPath = localPath;

        if (context != null) {
            Intent itt = new Intent(context, JKStickerShareActivity.class);
            if (!(context instanceof Activity))
                itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString("stickerUrl", stickerUrl);
            itt.putExtra("stickerExtra", extras);
            context.startActivity(itt);
        }
    }

    /**
     * A non-empty localPath takes priority, and its file is shared if it exists. Otherwise
     * stickerUrl is tried as a file path. In both cases the fallback is to download stickerUrl.
     */
    private void shareTo(String appPackage) {
        if (localPath != null && !localPath.equals("")) {
            File file = new File(localPath);
            if (file.exists()) {
                AppNavigator.shareToPackage(context, appPackage, localPath);
            } else {
                downloadAndShare(stickerUrl, "specific", appPackage);
            }
            return;
        }
        File file = new File(stickerUrl);
        if (file.exists()) {
            AppNavigator.shareToPackage(context, appPackage, stickerUrl);
        } else {
            downloadAndShare(stickerUrl, "specific", appPackage);
        }
    }

    /**
     * Every download goes to the same "sample.webp" in the base directory, so it replaces the
     * previous file. The mode "specific" shares to packageName, and any other mode opens the
     * chooser. mkdir creates only the last directory level. Exceptions thrown while setting up the
     * download are ignored.
     */
    public void downloadAndShare(String filePath, final String mode, final String packageName) {
        cacheDir = new File(AppPaths.getBaseDir() + "/");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        try {
            fileName = "sample.webp";
            // Built to match the directory and file name passed to PRDownloader, so the completion
            // callback shares the file just written.
            final StringBuilder path = new StringBuilder(cacheDir.getAbsolutePath() + File.separator + fileName);

            PRDownloader.download(filePath, cacheDir.getAbsolutePath(), fileName)
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {
                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    })
                    .start(new OnDownloadListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onDownloadComplete() {
                            if (mode.equals("specific")) {
                                AppNavigator.shareToPackage(context, packageName, path.toString());
                            } else {
                                AppNavigator.shareWithChooser(context, "Share", "Share", "", path.toString());
                            }
                        }

                        @SuppressLint("WrongConstant")
                        @Override
                        public void onError(Error error) {
                            // Any download failure only shows this toast, and nothing is shared.
                            Toast.makeText(JKStickerShareActivity.this, "No internet or failed..!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception ex) {
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Icons 1 to 3 check that the target app is installed before sharing. Icon 4 follows
        // shareTo's order but opens a chooser. The root view closes the activity.
        switch (view.getId()) {
            case R.id.share_icon1:
                if (ListUtils.isAppInstalled(context, "com.facebook.katana")) {
                    shareTo("com.facebook.katana");
                } else {
                    Toast.makeText(context, "Facebook not installed..!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_icon2:
                if (ListUtils.isAppInstalled(context, "com.whatsapp")) {
                    shareTo("com.whatsapp");
                } else {
                    Toast.makeText(context, "Whatsapp not installed..!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_icon3:
                if (ListUtils.isAppInstalled(context, "com.instagram.android")) {
                    shareTo("com.instagram.android");
                } else {
                    Toast.makeText(context, "Instagram not installed..!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_icon4:
                if (localPath != null && !localPath.equals("")) {
                    File file = new File(localPath);
                    if (file.exists()) {
                        AppNavigator.shareWithChooser(context, "Share", "Share", "", localPath);
                    } else {
                        downloadAndShare(stickerUrl, "more", "");
                    }
                    return;
                }
                File file = new File(stickerUrl);
                if (file.exists()) {
                    AppNavigator.shareWithChooser(context, "Share", "Share", "", stickerUrl);
                } else {
                    downloadAndShare(stickerUrl, "more", "");
                }

                break;

            case R.id.root:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any exception from locking the orientation is ignored so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
        }
        setContentView(R.layout.jk_dialog_sticker_layout);

        // Must be set before loadSticker and the share calls, which all pass this context.
        context = JKStickerShareActivity.this;

        parseIntent();
        loadSticker();
        bindShareIcons();

        // Fades the card in from fully transparent to opaque over 300 ms.
        cardLayout.setVisibility(View.VISIBLE);
        AlphaAnimation anime = new AlphaAnimation(0, 1);
        anime.setDuration(300);
        cardLayout.startAnimation(anime);
    }

    @Override
    public void onPause() {
        // Passing 0 for both animations turns off the transition when the activity leaves the
        // foreground.
        overridePendingTransition(0, 0);
        super.onPause();
    }
}
