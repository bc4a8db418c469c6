/*
 * Loads and shows Google Mobile Ads for two parallel sets of ad units, Admob and Adx, in four
 * formats: anchored banners, interstitials, rewarded videos, and native ads inflated into a
 * caller's RelativeLayout. Each unit id and on/off switch is read from default SharedPreferences,
 * with a string resource as the id fallback. Most methods also check WallpaperSettings.canShowAds
 * and AppPreferences.isAdFree, and they hide or skip their container when any check says no.
 * Interstitials live in static fields and static loading/failed flags that this class shares with
 * the load and dismiss listener classes, which store each loaded ad and start the next load after
 * a dismissal. scheduleAdmobPreload or scheduleAdxPreload must pick a Runnable before
 * postAdmobPreload or postAdxPreload runs it on the main looper, and that Runnable ends in a
 * full-ad show method.
 */
package krk.joker.jokerkeyboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import androidx.annotation.NonNull;

import krk.joker.jokerkeyboard.wallpapers.WallpaperSettings;

/**
 * admobFullAd, adxFullAd, the four full-ad flags and appPreferences are static, so every AdManager
 * instance and the listener classes see the same values. The other fields belong to one instance.
 */
public class AdManager {
    // --- Full screen ads ---
    public static InterstitialAd admobFullAd;
    /**
     * Written by AdxFullLoadListener and by preloadAdxFull, and set to null only when a
     * loadAdxFull request fails. Showing the ad does not clear it.
     */
    public static InterstitialAd adxFullAd;
    /**
     * Replaced by each showLoading call, so dismissLoading reaches only the most recently created
     * dialog.
     */
    public ProgressDialog loadingDialog;

    public NativeAdView adxNativeAd;
    /**
     * Guards loadAdmobFull against overlapping requests. It is set just before InterstitialAd.load
     * and cleared by a failed load or by any of the three AdmobFullDismissListener callbacks. A
     * successful load leaves it true until the ad is shown or dismissed. preloadAdmobFull neither
     * reads nor writes it.
     */
    public static boolean admobFullLoading = false;
    /**
     * Set only by AdmobFullLoadListener when a loadAdmobFull request fails. scheduleAdmobPreload
     * and showAdmobFullAd treat it as the signal to reset both flags and load again, and a
     * dismissal resets it.
     */
    public static boolean admobFullFailed = false;
    /**
     * Adx counterpart of admobFullLoading: set by loadAdxFull, and cleared by AdxFullLoadListener
     * on failure or by AdxFullDismissListener.
     */
    public static boolean adxFullLoading = false;
    /**
     * Adx counterpart of admobFullFailed: set by AdxFullLoadListener on failure, and read by
     * scheduleAdxPreload and showAdxFullAd to trigger a new loadAdxFull.
     */
    public static boolean adxFullFailed = false;
    /**
     * Last view inflated by loadAdmobNativeFull or loadAdmobNativePortrait; each successful load
     * replaces it.
     */
    public NativeAdView admobNativeAd;
    /**
     * Assigned by loadAdmobNativeFull and loadAdmobNativePortrait before their checks, and read by
     * their callbacks only when those fire, so a callback fills the container from the most recent
     * call. attachAdmobNativeBanner and attachAdmobNativeFull hide this container when no
     * preloaded ad is ready, so it has to be set before they reach that branch.
     */
    public RelativeLayout admobNativeContainer;

    /**
     * Each postAdmobPreload call creates a new Handler on the main looper.
     */
    private Handler admobHandler;
    /**
     * Chosen by scheduleAdmobPreload as an AdmobPreloadTask or AdmobShowTask, and posted by
     * postAdmobPreload. It stays null until scheduleAdmobPreload assigns it, so that call has to
     * come first.
     */
    private Runnable admobPreloadTask;

    private Handler adxHandler;
    /**
     * Adx counterpart of admobPreloadTask, assigned by scheduleAdxPreload and posted by
     * postAdxPreload.
     */
    private Runnable adxPreloadTask;

    /**
     * Holds the ad from the latest showAdmobReward load only between onAdLoaded and its first
     * full-screen callback, which sets it back to null.
     */
    public RewardedAd admobRewardAd;
    /**
     * Same lifetime as admobRewardAd, for showAdxReward.
     */
    public RewardedAd adxRewardAd;
    /**
     * True once a preloadAdmobNativeBanner request has loaded and admobBannerNativeAd is waiting.
     * attachAdmobNativeBanner consumes it, and while it is true further banner preloads return
     * early.
     */
    public boolean admobBannerReady = false;
    /**
     * Set by a failed banner preload. The next attachAdmobNativeBanner call clears it and preloads
     * again.
     */
    public boolean admobBannerFailed = false;
    /**
     * These two are the full-size counterparts of the banner flags, written by
     * preloadAdmobNativeFull and consumed by attachAdmobNativeFull.
     */
    public boolean admobFullNativeReady = false;
    public boolean admobFullNativeFailed = false;
    /**
     * Adx counterpart of admobNativeContainer, assigned by loadAdxNativeFull and
     * loadAdxNativePortrait and read by their callbacks when they fire.
     */
    public RelativeLayout adxNativeContainer;
    /**
     * Preloaded banner-layout view, already bound but not attached until attachAdmobNativeBanner
     * adds it.
     */
    public NativeAdView admobBannerNativeAd;
    /**
     * Preloaded native_full_ads view waiting for attachAdmobNativeFull.
     */
    public NativeAdView admobFullNativeAd;
    /**
     * Static and replaced by every AdManager constructor call, so all instances consult the
     * AppPreferences built by the newest one.
     */
    public static AppPreferences appPreferences;
    /**
     * Default SharedPreferences from the constructor's context. It supplies every on/off switch
     * and unit id this class reads.
     */
    public SharedPreferences prefs;
    /**
     * Starts true and is set false by a load failure in either Admob native loader. Nothing in
     * this class sets it true again, so later successful Admob native loads hide their container
     * instead of adding the ad.
     */
    public boolean admobNativeEnabled = true;
    /**
     * Same rule for the two Adx native loaders.
     */
    public boolean adxNativeEnabled = true;

    /**
     * Each call overwrites the static appPreferences shared by all instances before it sets this
     * instance's prefs.
     */
    public AdManager(Context context) {
        appPreferences = new AppPreferences(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * When ads are off, the user is ad-free, or "isAdmobBanner" is false (its default), this hides
     * and empties ll and returns. Otherwise the banner view is added to ll only from the
     * onAdLoaded() callback, so ll stays empty until that fires. The onAdFailedToLoad() callback
     * hides ll. top picks parent-top or parent-bottom alignment.
     */
    public void loadAdmobBanner(Context ctx, RelativeLayout ll, AdSize ac, boolean top) {
        RelativeLayout ban_admob = ll;

        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()
                || !prefs.getBoolean("isAdmobBanner", false)) {
            ban_admob.setBackgroundColor(Color.TRANSPARENT);
            ban_admob.removeAllViews();
            ban_admob.setVisibility(View.GONE);
            return;
        }

        final AdView adView = new AdView(ctx);
        // The unit id comes from the "AdmobBanner" preference and falls back to the
        // R.string.AdmobBanner resource only when that key is absent. The other loaders read their
        // ids the same way.
        adView.setAdUnitId(prefs.getString("AdmobBanner", ctx.getResources().getString(R.string.AdmobBanner)));
        // getAdSize sizes an adaptive banner to the screen width in dp, so the banner height
        // depends on the device.
        adView.setAdSize(getAdSize(ctx));

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ban_admob.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
                // removeAllViews here removes every child of ll, including any the caller placed
                // there, not only the banner.
                ban_admob.setBackgroundColor(Color.TRANSPARENT);
                ban_admob.removeAllViews();
                ban_admob.setVisibility(View.GONE);
            }
        });

        adView.loadAd(adRequest);

        // The params are set on adView itself, so the alignment applies whenever
        // onAdLoaded() adds it to ban_admob.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(top ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(layoutParams);
    }


    /**
     * Starts one interstitial request for the "AdmobFull" unit and hands the result to
     * AdmobFullLoadListener. Because admobFullLoading is set before the call, a second call
     * returns at once while the request is pending or while a loaded ad waits. The load listener
     * or the dismiss listener clears the flag.
     */
    public void loadAdmobFull(Context ctx) {
        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()) return;

        boolean isAdmobFull = prefs.getBoolean("isAdmobFull", false);
        if (!isAdmobFull || admobFullLoading) return;

        admobFullLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = prefs.getString("AdmobFull", ctx.getResources().getString(R.string.AdmobFull));

        InterstitialAd.load(ctx, adUnitId, adRequest, new AdmobFullLoadListener(this, ctx));
    }

    /**
     * Unlike loadAdmobFull, this ignores and never sets admobFullLoading or admobFullFailed, so it
     * can overlap a pending load. On success it overwrites admobFullAd, and its
     * FullScreenContentCallback methods start no further load.
     */
    public void preloadAdmobFull(Context ctx) {
        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()) return;

        boolean isAdmobFull = prefs.getBoolean("isAdmobFull", false);
        if (!isAdmobFull) return;

        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = prefs.getString("AdmobFull", ctx.getResources().getString(R.string.AdmobFull));

        InterstitialAd.load(ctx, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError i) {
                // A failed preload leaves admobFullAd and both flags untouched, so an ad stored
                // earlier stays available.
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                admobFullAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });
            }
        });
    }
    /**
     * Chooses the Runnable that postAdmobPreload will run. With "isAdmobPreLoad" true, the
     * default, it picks AdmobPreloadTask, which ends in showAdmobFullAd. Otherwise it first starts
     * preloadAdmobFull and picks AdmobShowTask, which ends in showAdmobFullNoReload. Any exception
     * is swallowed.
     */
    public void scheduleAdmobPreload(Activity act, Context ctx) {
        try {
            if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) ||appPreferences.isAdFree()) return;

            if (prefs.getBoolean("isAdmobPreLoad", true)) {
                admobPreloadTask = new AdmobPreloadTask(this, act, ctx);

                // A true admobFullFailed means the last loadAdmobFull request failed and set
                // admobFullAd to null. Resetting both flags lets loadAdmobFull pass its
                // admobFullLoading check and request again.
                if (admobFullFailed) {
                    admobFullLoading = false;
                    admobFullFailed = false;
                    loadAdmobFull(ctx);
                }
            } else {
                preloadAdmobFull(ctx);
                admobPreloadTask = new AdmobShowTask(this, act, ctx);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Requests one native ad for the "AdmobNative" unit, with video muted at start. On success it
     * inflates native_banner_ads when isSmall or native_full_ads otherwise, binds the ad and
     * places the view in ll. When ads are off or "isAdmobNative" is false, ll is emptied, made
     * transparent and hidden, and no request is made.
     */
    public void loadAdmobNativeFull(Context ctx, Activity act, RelativeLayout ll,boolean isSmall) {
        admobNativeContainer = ll;

        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()
                || !prefs.getBoolean("isAdmobNative", false)) {
            admobNativeContainer.setBackgroundColor(Color.TRANSPARENT);
            admobNativeContainer.removeAllViews();
            admobNativeContainer.setVisibility(View.GONE);
            return;
        }

        AdLoader.Builder adLoader = new AdLoader.Builder(ctx, prefs.getString("AdmobNative", ctx.getResources().getString(R.string.AdmobNative)));

        adLoader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                // Inflating with a null parent drops the layout root's layout_ attributes, so
                // addView gives the ad view the RelativeLayout's default wrap-content params.
                LayoutInflater inflater = act.getLayoutInflater();
                admobNativeAd = (NativeAdView) inflater.inflate(
                        isSmall?R.layout.native_banner_ads: R.layout.native_full_ads,
                        null);

                bindNativeAd(AdManager.this, nativeAd, admobNativeAd, isSmall);

                // The container is emptied before the add so that repeated loads replace the ad
                // view rather than stack one on another.
                admobNativeContainer.removeAllViews();
                // admobNativeEnabled is shared with loadAdmobNativePortrait, so one earlier
                // failure in either loader sends this branch down the hiding path even though an
                // ad has just loaded.
                if (admobNativeEnabled) {
                    admobNativeContainer.addView(admobNativeAd);
                } else {
                    admobNativeContainer.setBackgroundColor(Color.TRANSPARENT);
                    admobNativeContainer.removeAllViews();
                    admobNativeContainer.setVisibility(View.GONE);
                }
            }
        });

        VideoOptions adOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .setVideoOptions(adOptions)
                .build();

        adLoader.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Clearing the shared flag here affects both Admob native loaders for the rest of
                // this instance's life.
                admobNativeEnabled = false;
                admobNativeContainer.setBackgroundColor(Color.TRANSPARENT);
                admobNativeContainer.removeAllViews();
                admobNativeContainer.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(nativeAdOptions).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static entry to the private fillNativeAdView. Every native loader and preloader in this
     * class binds through it, each with its own isSmall choice.
     */
    public static void bindNativeAd(AdManager adManager, NativeAd nativeAd, NativeAdView adView,boolean isSmall) {
        adManager.fillNativeAdView(nativeAd, adView,isSmall);
    }
    /**
     * Same flow as loadAdmobNativeFull, but the non-small layout is native_potrait_ads. Both
     * methods share admobNativeContainer, admobNativeAd and admobNativeEnabled, so a callback from
     * either call writes into the container from the most recent one.
     */
    public void loadAdmobNativePortrait(Context ctx, Activity act, RelativeLayout ll,boolean isSmall) {

        admobNativeContainer = ll;

        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()
                || !prefs.getBoolean("isAdmobNative", false)) {
            admobNativeContainer.removeAllViews();
            admobNativeContainer.setBackgroundColor(Color.TRANSPARENT);
            admobNativeContainer.setVisibility(View.GONE);
            return;
        }

        AdLoader.Builder adLoader = new AdLoader.Builder(ctx, prefs.getString("AdmobNative", ctx.getResources().getString(R.string.AdmobNative)));

        adLoader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                LayoutInflater inflater = act.getLayoutInflater();
                admobNativeAd = (NativeAdView) inflater.inflate(
                        isSmall?R.layout.native_banner_ads: R.layout.native_potrait_ads,
                        null);

                bindNativeAd(AdManager.this, nativeAd, admobNativeAd, isSmall);

                admobNativeContainer.removeAllViews();
                if (admobNativeEnabled) {
                    admobNativeContainer.addView(admobNativeAd);
                } else {
                    admobNativeContainer.setBackgroundColor(Color.TRANSPARENT);
                    admobNativeContainer.removeAllViews();
                    admobNativeContainer.setVisibility(View.GONE);
                }
            }
        });

        VideoOptions adOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .setVideoOptions(adOptions)
                .build();

        adLoader.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                admobNativeEnabled = false;
                admobNativeContainer.setBackgroundColor(Color.TRANSPARENT);
                admobNativeContainer.removeAllViews();
                admobNativeContainer.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(nativeAdOptions).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * The inflated layout must contain every id looked up here, and ad_media whenever !isSmall. A
     * missing view makes the later casts and setVisibility calls throw. The headline is set
     * without a null check on nativeAd.getHeadline().
     */
    private void fillNativeAdView(NativeAd nativeAd, NativeAdView adView,boolean isSmall) {
        // Only the full and portrait layouts register a MediaView; the banner layout is bound
        // without one.
        if (!isSmall) {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
        }
        // Registering each asset view lets the NativeAdView treat taps on that view as clicks on
        // the ad.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.GONE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        adView.getStarRatingView().setVisibility(View.GONE);


        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }



        // The ad is attached only after every asset view is registered and filled, so the
        // NativeAdView already holds its final content when it is tied to nativeAd.
        adView.setNativeAd(nativeAd);
        nativeAd.getMediaContent().getVideoController();
    }

    /**
     * Requests a fresh reward ad on every call and shows a cancelable loading dialog meanwhile.
     * result receives false on load failure, and true as soon as the ad loads, before it is shown.
     * callback is handed to show() with the activity. When ads are off or "isAdmobReward" is false,
     * this returns without calling result, so callers must not wait on it.
     */
    public void showAdmobReward(Context ctx, Activity act, OnUserEarnedRewardListener callback, BooleanCallback result) {
        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()) return;
        if (!prefs.getBoolean("isAdmobReward", false)) return;

        AdRequest adRequest = new AdRequest.Builder().build();
        // showLoading stores the dialog in loadingDialog. The failure callback and the show step
        // close it through dismissLoading.
        showLoading(act, "Loading Reward Video...");

        RewardedAd.load(ctx, prefs.getString("AdmobReward", ctx.getResources().getString(R.string.AdmobReward)),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        result.onResult(false);
                        admobRewardAd = null;
                        dismissLoading(act);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        admobRewardAd = rewardedAd;
                        result.onResult(true);

                        // Each of the three FullScreenContentCallback methods clears admobRewardAd,
                        // so a shown ad is never reused.
                        admobRewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() { admobRewardAd = null; }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) { admobRewardAd = null; }

                            @Override
                            public void onAdShowedFullScreenContent() { admobRewardAd = null; }
                        });

                        // The field is read again here, after setFullScreenContentCallback has
                        // registered the listener that can clear it.
                        if (admobRewardAd != null) {
                            dismissLoading(act);
                            admobRewardAd.show(act, callback);
                        }
                    }
                });
    }

    /**
     * Adx counterpart of showAdmobReward. It is driven by the "isAdxReward" switch and the
     * "AdxReward" unit id and keeps the loaded ad in adxRewardAd. It shows the loading dialog,
     * then reports false to result on failure, or true on load before showing the ad with
     * callback. It does not call result at all when ads are off.
     */
    public void showAdxReward(Context ctx, Activity act, OnUserEarnedRewardListener callback, BooleanCallback result) {
        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()) return;
        if (!prefs.getBoolean("isAdxReward", false)) return;

        AdRequest adRequest = new AdRequest.Builder().build();
        showLoading(act, "Loading Reward Video...");

        RewardedAd.load(ctx, prefs.getString("AdxReward", ctx.getResources().getString(R.string.AdxReward)),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        result.onResult(false);
                        adxRewardAd = null;
                        dismissLoading(act);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        adxRewardAd = rewardedAd;
                        result.onResult(true);

                        // Every callback clears adxRewardAd, so each later call loads a new ad
                        // rather than reusing this one.
                        adxRewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() { adxRewardAd = null; }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) { adxRewardAd = null; }

                            @Override
                            public void onAdShowedFullScreenContent() { adxRewardAd = null; }
                        });

                        if (adxRewardAd != null) {
                            dismissLoading(act);
                            adxRewardAd.show(act, callback);
                        }
                    }
                });
    }
    /**
     * Same flow as loadAdmobBanner, but it uses the size constant AdSize.BANNER instead of getAdSize.
     */
    public void loadAdxBanner(Context ctx, RelativeLayout ll, AdSize ac, boolean top) {
        RelativeLayout ban_adx = ll;

        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()
                || !prefs.getBoolean("isAdxBanner", false)) {
            ban_adx.setVisibility(View.GONE);
            ban_adx.setBackgroundColor(Color.TRANSPARENT);
            ban_adx.removeAllViews();
            return;
        }

        final AdView adView = new AdView(ctx);
        adView.setAdUnitId(prefs.getString("AdxBanner", ctx.getResources().getString(R.string.AdxBanner)));
        // AdSize.BANNER is the fixed 320x50 dp size, so unlike the Admob banner this one does not
        // follow the screen width.
        adView.setAdSize(AdSize.BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ban_adx.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
                ban_adx.setVisibility(View.GONE);
                ban_adx.setBackgroundColor(Color.TRANSPARENT);
                ban_adx.removeAllViews();
            }
        });

        adView.loadAd(adRequest);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(top ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(layoutParams);
    }


    /**
     * Adx counterpart of loadAdmobFull. adxFullLoading is set before the request, so calls return
     * at once while it is pending or while a loaded ad waits. AdxFullLoadListener then stores the
     * ad or records the failure.
     */
    public void loadAdxFull(Context ctx) {
        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()) return;

        boolean isAdxFull = prefs.getBoolean("isAdxFull", false);
        if (!isAdxFull || adxFullLoading) return;

        adxFullLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = prefs.getString("AdxFull", ctx.getResources().getString(R.string.AdxFull));

        InterstitialAd.load(ctx, adUnitId, adRequest, new AdxFullLoadListener(this, ctx));
    }

    /**
     * Works like preloadAdmobFull for the "AdxFull" unit. It bypasses adxFullLoading and
     * adxFullFailed, overwrites adxFullAd on success and leaves everything unchanged on failure.
     * Its full-screen callbacks start no further load.
     */
    public void preloadAdxFull(Context ctx) {
        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()) return;

        boolean isAdxFull = prefs.getBoolean("isAdxFull", false);
        if (!isAdxFull) return;

        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = prefs.getString("AdxFull", ctx.getResources().getString(R.string.AdxFull));

        InterstitialAd.load(ctx, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                super.onAdFailedToLoad(error);
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                adxFullAd = interstitialAd;

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });
            }
        });
    }
    /**
     * Adx counterpart of scheduleAdmobPreload, keyed on "isAdxPreLoad" with default true. Before
     * choosing AdxPreloadTask or AdxShowTask it checks only isAdFree, so canShowAds is first
     * consulted inside the load, preload and show methods it leads to.
     */
    public void scheduleAdxPreload(Activity act, Context ctx) {
        try {
            if (appPreferences.isAdFree()) return;

            if (prefs.getBoolean("isAdxPreLoad", true)) {
                adxPreloadTask = new AdxPreloadTask(this, act, ctx);

                // As in scheduleAdmobPreload, resetting both flags lets loadAdxFull pass its
                // adxFullLoading check after a failed request.
                if (adxFullFailed) {
                    adxFullLoading = false;
                    adxFullFailed = false;
                    loadAdxFull(ctx);
                }
            } else {
                preloadAdxFull(ctx);
                adxPreloadTask = new AdxShowTask(this, act, ctx);
            }
        } catch (Exception ignored) {}
    }


    /**
     * Adx version of loadAdmobNativeFull. Gated by "isAdxNative", it loads from the "AdxNative"
     * unit, inflates native_banner_ads or native_full_ads, and writes adxNativeContainer and
     * adxNativeAd.
     */
    public void loadAdxNativeFull(Context ctx, Activity act, RelativeLayout ll,boolean isSmall) {
        adxNativeContainer = ll;

        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()
                || !prefs.getBoolean("isAdxNative", false)) {
            adxNativeContainer.setBackgroundColor(Color.TRANSPARENT);
            adxNativeContainer.removeAllViews();
            adxNativeContainer.setVisibility(View.GONE);
            return;
        }

        AdLoader.Builder adLoader = new AdLoader.Builder(ctx, prefs.getString("AdxNative", ctx.getResources().getString(R.string.AdxNative)));

        adLoader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                LayoutInflater inflater = act.getLayoutInflater();
                adxNativeAd = (NativeAdView) inflater.inflate(
                        isSmall?R.layout.native_banner_ads: R.layout.native_full_ads,
                        null);

                bindNativeAd(AdManager.this, nativeAd, adxNativeAd, isSmall);

                adxNativeContainer.removeAllViews();
                // adxNativeEnabled is shared with loadAdxNativePortrait, so one earlier failure in
                // either method hides the container even after a successful load.
                if (adxNativeEnabled) {
                    adxNativeContainer.addView(adxNativeAd);
                } else {
                    adxNativeContainer.setBackgroundColor(Color.TRANSPARENT);
                    adxNativeContainer.removeAllViews();
                    adxNativeContainer.setVisibility(View.GONE);
                }
            }
        });

        VideoOptions adOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .setVideoOptions(adOptions)
                .build();

        adLoader.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                adxNativeEnabled = false;
                adxNativeContainer.setBackgroundColor(Color.TRANSPARENT);
                adxNativeContainer.removeAllViews();
                adxNativeContainer.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(nativeAdOptions).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same as loadAdxNativeFull, with native_potrait_ads as the non-small layout. The callbacks
     * read adxNativeContainer when they fire, so the container from the most recent call receives
     * the view.
     */
    public void loadAdxNativePortrait(Context ctx, Activity act, RelativeLayout ll,boolean isSmall) {

        adxNativeContainer = ll;

        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()
                || !prefs.getBoolean("isAdxNative", false)) {
            adxNativeContainer.removeAllViews();
            adxNativeContainer.setBackgroundColor(Color.TRANSPARENT);
            adxNativeContainer.setVisibility(View.GONE);
            return;
        }

        AdLoader.Builder adLoader = new AdLoader.Builder(ctx, prefs.getString("AdxNative", ctx.getResources().getString(R.string.AdxNative)));

        adLoader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                LayoutInflater inflater = act.getLayoutInflater();
                adxNativeAd = (NativeAdView) inflater.inflate(
                        isSmall?R.layout.native_banner_ads: R.layout.native_potrait_ads,
                        null);

                bindNativeAd(AdManager.this, nativeAd, adxNativeAd, isSmall);

                adxNativeContainer.removeAllViews();
                if (adxNativeEnabled) {
                    adxNativeContainer.addView(adxNativeAd);
                } else {
                    adxNativeContainer.setBackgroundColor(Color.TRANSPARENT);
                    adxNativeContainer.removeAllViews();
                    adxNativeContainer.setVisibility(View.GONE);
                }
            }
        });

        VideoOptions adOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .setVideoOptions(adOptions)
                .build();

        adLoader.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                adxNativeEnabled = false;
                adxNativeContainer.setBackgroundColor(Color.TRANSPARENT);
                adxNativeContainer.removeAllViews();
                adxNativeContainer.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(nativeAdOptions).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fetches a native banner into admobBannerNativeAd ahead of time for attachAdmobNativeBanner.
     * It returns early while admobBannerReady is true, so at most one preloaded banner waits.
     * onAdLoaded() marks it ready, and onAdFailedToLoad() marks it failed.
     */
    public void preloadAdmobNativeBanner(Context ctx, Activity act) {
        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()) return;
        if (!prefs.getBoolean("isAdmobNative", false)) return;
        if (admobBannerReady) return;

        AdLoader.Builder adLoader = new AdLoader.Builder(ctx, prefs.getString("AdmobNative", ctx.getResources().getString(R.string.AdmobNative)));

        adLoader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                LayoutInflater inflater = act.getLayoutInflater();
                // The view is inflated and bound here but not attached; attachAdmobNativeBanner
                // later adds it to its own container.
                admobBannerNativeAd = (NativeAdView) inflater.inflate(R.layout.native_banner_ads, null);
                bindNativeAd(AdManager.this, nativeAd, admobBannerNativeAd, true);
            }
        });

        adLoader.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failure leaves admobBannerNativeAd as it was. The failed flag makes the next
                // attachAdmobNativeBanner call retry.
                admobBannerReady = false;
                admobBannerFailed = true;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // This flag is the only signal attachAdmobNativeBanner checks before adding
                // admobBannerNativeAd.
                admobBannerReady = true;
                admobBannerFailed = false;
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Full-size counterpart of preloadAdmobNativeBanner. It inflates native_full_ads with a media
     * view into admobFullNativeAd, sets admobFullNativeReady or admobFullNativeFailed, and returns
     * early while a ready ad waits. Unlike the direct loaders, it sets no video options and
     * touches no container.
     */
    public void preloadAdmobNativeFull(Context ctx, Activity act) {
        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()) return;
        if (!prefs.getBoolean("isAdmobNative", false)) return;
        if (admobFullNativeReady) return;

        AdLoader.Builder adLoader = new AdLoader.Builder(ctx, prefs.getString("AdmobNative", ctx.getResources().getString(R.string.AdmobNative)));

        adLoader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                LayoutInflater inflater = act.getLayoutInflater();
                admobFullNativeAd = (NativeAdView) inflater.inflate(R.layout.native_full_ads, null);
                bindNativeAd(AdManager.this, nativeAd, admobFullNativeAd, false);
            }
        });

        adLoader.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                admobFullNativeReady = false;
                admobFullNativeFailed = true;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admobFullNativeReady = true;
                admobFullNativeFailed = false;
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Does nothing unless admobFullAd is set. The field is not cleared after show(act): only a failed
     * load in AdmobFullLoadListener sets it to null. When the last load failed, the flags are
     * reset and a new load starts.
     */
    public void showAdmobFullAd(Activity act, Context ctx) {
        try {
            if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || !prefs.getBoolean("isAdmobFull", false) || appPreferences.isAdFree()) return;

            if (admobFullAd != null) {
                admobFullAd.show(act);

                if (admobFullFailed) {
                    admobFullLoading = false;
                    admobFullFailed = false;
                    loadAdmobFull(ctx);
                }
            }
        } catch (Exception ignored) {}
    }
    /**
     * The same checks and show(act) call, with no retry after a failed load.
     */
    public void showAdmobFullNoReload(Activity act, Context ctx) {
        try {
            if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || !prefs.getBoolean("isAdmobFull", false) || appPreferences.isAdFree()) return;

            if (admobFullAd != null) {
                admobFullAd.show(act);

            }
        } catch (Exception ignored) {}
    }
    /**
     * Posts admobPreloadTask to a new main-looper Handler with a 1 ms delay. Because that Handler
     * runs on the UI thread, the task's runOnUiThread call executes its show Runnable at once
     * rather than queueing it. scheduleAdmobPreload must run first to set the task, and exceptions
     * are swallowed.
     */
    public void postAdmobPreload() {
        try {
            if (appPreferences.isAdFree()) return;

            admobHandler = new Handler(Looper.getMainLooper());
            admobHandler.postDelayed(admobPreloadTask, 1);
        } catch (Exception ignored) {}
    }
    /**
     * Adx counterpart of showAdmobFullAd. It checks adxFullAd, canShowAds, "isAdxFull" and
     * isAdFree in a single condition.
     */
    public void showAdxFullAd(Activity act, Context ctx) {
        try {
            if (adxFullAd != null && WallpaperSettings.getInstance(ctx).canShowAds(ctx) && prefs.getBoolean("isAdxFull", false) && !appPreferences.isAdFree()) {
                adxFullAd.show(act);

                if (adxFullFailed) {
                    adxFullLoading = false;
                    adxFullFailed = false;
                    loadAdxFull(ctx);
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Adx counterpart of showAdmobFullNoReload. It shows adxFullAd when set and starts no load
     * itself. Any reload comes from the full-screen callback attached to that ad, which reloads
     * only for ads stored by AdxFullLoadListener.
     */
    public void showAdxFullNoReload(Activity act, Context ctx) {
        try {
            if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || !prefs.getBoolean("isAdxFull", false) || appPreferences.isAdFree()) return;

            if (adxFullAd != null) {
                adxFullAd.show(act);

            }
        } catch (Exception ignored) {}
    }

    /**
     * Adx counterpart of postAdmobPreload: a fresh main-looper Handler runs adxPreloadTask after 1
     * ms, and scheduleAdxPreload must have set that task first.
     */
    public void postAdxPreload() {
        try {
            if (appPreferences.isAdFree()) return;

            adxHandler = new Handler(Looper.getMainLooper());
            adxHandler.postDelayed(adxPreloadTask, 1);
        } catch (Exception ignored) {}
    }

    /**
     * Places the preloaded admobBannerNativeAd into ll when admobBannerReady, then clears both
     * flags and preloads the next banner. A failed preload is retried on this call. When ads are
     * off, only ll is hidden; when "isAdmobNative" is false, nothing changes.
     */
    public void attachAdmobNativeBanner(Context ctx, Activity act, RelativeLayout ll) {
        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()) {
            ll.setVisibility(View.GONE);
            return;
        }

        if (prefs.getBoolean("isAdmobNative", false)) {
            if (admobBannerReady) {
                ll.removeAllViews();
                // Clearing admobBannerReady right after the add means this ready signal is
                // consumed once. The next attach waits for the preload started below.
                ll.addView(admobBannerNativeAd);

                admobBannerReady = false;
                admobBannerFailed = false;
                preloadAdmobNativeBanner(ctx, act);
            } else {
                // Without a ready ad, the view hidden is admobNativeContainer from the last direct
                // Admob native load, not ll.
                admobNativeContainer.setVisibility(View.GONE);
            }

            // The ready branch clears admobBannerFailed, so this retry runs when no ad was ready
            // and the last preload failed. The reset lets preloadAdmobNativeBanner start a new
            // request.
            if (admobBannerFailed) {
                admobBannerReady = false;
                admobBannerFailed = false;
                preloadAdmobNativeBanner(ctx, act);
            }
        }
    }

    /**
     * Full-size counterpart of attachAdmobNativeBanner. It moves admobFullNativeAd into ll when
     * admobFullNativeReady, clears the flags and starts preloadAdmobNativeFull. Otherwise it hides
     * admobNativeContainer and retries a failed preload.
     */
    public void attachAdmobNativeFull(Context ctx, Activity act, RelativeLayout ll) {
        if (!WallpaperSettings.getInstance(ctx).canShowAds(ctx) || appPreferences.isAdFree()) {
            ll.setVisibility(View.GONE);
            return;
        }

        if (prefs.getBoolean("isAdmobNative", false)) {
            if (admobFullNativeReady) {
                ll.removeAllViews();
                ll.addView(admobFullNativeAd);

                admobFullNativeReady = false;
                admobFullNativeFailed = false;
                preloadAdmobNativeFull(ctx, act);
            } else {
                admobNativeContainer.setVisibility(View.GONE);
            }

            if (admobFullNativeFailed) {
                admobFullNativeReady = false;
                admobFullNativeFailed = false;
                preloadAdmobNativeFull(ctx, act);
            }
        }
    }
    /**
     * Creates a new light-themed, cancelable ProgressDialog on act with each call and overwrites
     * loadingDialog. Any exception while building or showing it is swallowed, so callers go on
     * without a dialog.
     */
    public void showLoading(Activity act, String message) {
        try {
            loadingDialog = new ProgressDialog(act, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            loadingDialog.setMessage(message);
            loadingDialog.setCancelable(true);
            loadingDialog.show();
        } catch (Exception ignored) {}
    }

    /**
     * Dismisses the dialog in loadingDialog, if any, and keeps the reference, so a repeat call
     * dismisses the same dialog again. Exceptions are swallowed.
     */
    public void dismissLoading(Activity act) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignored) {}
    }

    /**
     * Converts the default display's width from pixels to dp for AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize. For example, 1080 px at
     * density 2.625 gives 411.43, which is truncated to 411.
     */
    private AdSize getAdSize(Context ctx) {
        Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, adWidth);
    }
}
