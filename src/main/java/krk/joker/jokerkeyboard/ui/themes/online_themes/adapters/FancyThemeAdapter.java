/*
 * Lists online themes as fixed-size cards in a RecyclerView, with any item whose id is "Ads" shown
 * as a native ad slot instead. Each row is inflated from one layout that holds both a card and an
 * ad container; binding makes one visible and the other gone, so a recycled row can change role. A
 * card gets a Glide preview, a trimmed name, a formatted use count and a tap handler that opens
 * ThemeDetailDialog for the item captured at bind. Ad slots are filled by showNativeAd according
 * to a stored preference. A bind that throws leaves the row blank, with a placeholder image and no
 * tap handler.
 */
package krk.joker.jokerkeyboard.ui.themes.online_themes.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.ui.themes.online_themes.ThemeDetailDialog;
import krk.joker.jokerkeyboard.ui.themes.online_themes.ThemeItem;

public class FancyThemeAdapter extends RecyclerView.Adapter<FancyThemeAdapter.FancyThemeHolder> {
    public SharedPreferences prefs;
    /**
     * Made once in the constructor and shared by all showNativeAd calls.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * This list is static, so each new FancyThemeAdapter replaces it. Each instance binds and
     * handles clicks from its own items list.
     */
    public static ArrayList<ThemeItem> themes;
    private final ArrayList<ThemeItem> items;
    /**
     * Rewritten on each card bind and each tap, so it only ever holds the latest preview URL.
     */
    public String imageUrl;
    public long lastClickTime = 0;
    private Activity activity;
    public AppPreferences themeSettings;
    public AdManager adLoader;

    public FancyThemeAdapter(Activity activity, ArrayList<ThemeItem> themes) {
        this.activity = activity;
        this.themes = themes;
        // The static field and items both point to the caller's list itself; changes the caller
        // makes later are seen once the adapter is notified.
        this.items = themes;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefsEditor = prefs.edit();
        adLoader = new AdManager(this.activity);
        themeSettings = new AppPreferences(this.activity);
    }

    @Override
    public FancyThemeHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // RecyclerView attaches the row itself, hence attachToRoot false; viewType is not used, so
        // one layout serves cards and ads.
        View view = inflater.inflate(R.layout.jk_item_themes, viewGroup, false);
        return new FancyThemeHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(FancyThemeHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception from a bad item, such as a null id or name or a non-numeric total count,
        // is logged. The row is then cleared so nothing from a previous bind remains in it.
        try {
            final ThemeItem defaultItem = items.get(position);
            // items with the id "Ads" are native ad slots
            if (!defaultItem.getId().equals("Ads")) {
                imageUrl = defaultItem.getPreviewUrl();
                // Set on every bind since a recycled holder may have been an ad slot last time.
                holder.cardView.setVisibility(View.VISIBLE);
                holder.adContainer.setVisibility(View.GONE);

                Glide.with(activity).load(imageUrl)
                        .placeholder(R.drawable.theme_placeholder).into(holder.thumb);


                if (themeSettings.isPremiumConcept() && !themeSettings.isRemoveAdsPurchased()) {
                    // Only with the premium concept on and no remove-ads purchase does the tag get
                    // the item's getIsShow text.
                    holder.freeTag.setText(defaultItem.getIsShow());
                }else {
                    holder.freeTag.setVisibility(View.GONE);
                }

                // Over 20 characters the name becomes its first 19 plus "...": 30 characters show
                // as 22, while exactly 20 are kept whole.
                if (defaultItem.getName().length() > 20) {
                    String text = defaultItem.getName().substring(0, 19) + "...";
                    holder.themeName.setText(text);
                } else {
                    holder.themeName.setText(defaultItem.getName());
                }

                // Parsing only checks the sign; the shown text is the original string: "45" shows
                // "45+", "0" shows "0". Text that is not a number throws into the catch below.
                if (Integer.parseInt(defaultItem.getTotalCount()) > 0) {
                    holder.userHits.setText("" + defaultItem.getTotalCount() + "+");
                } else {
                    holder.userHits.setText("" + defaultItem.getTotalCount());
                }
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the item captured at bind.
                        final ThemeItem itemTheme = defaultItem;
                        imageUrl = itemTheme.getPreviewUrl();
                        // The same preview URL fills both image arguments, and the name serves as
                        // the theme key before showing.
                        ThemeDetailDialog ltd = new ThemeDetailDialog(getActivity(FancyThemeAdapter.this), itemTheme, imageUrl, imageUrl, R.drawable.theme_placeholder);
                        ltd.setThemeKey(itemTheme.getName());
                        ltd.showDialog();
                    }
                });
            } else {
                holder.cardView.setVisibility(View.GONE);
                holder.adContainer.setVisibility(View.VISIBLE);
                showNativeAd(holder.adContainer);
            }
        } catch (Exception e) {
            Log.e("FancyThemeAdapter", "Failed to bind theme item", e);
            holder.cardView.setOnClickListener(null);
            holder.themeName.setText("");
            holder.userHits.setText("");
            holder.freeTag.setText("");
            // Clearing the Glide request cancels any pending load for this view, so it cannot
            // later replace the placeholder set next.
            Glide.with(activity).clear(holder.thumb);
            holder.thumb.setImageResource(R.drawable.theme_placeholder);
        }
    }

    private void showNativeAd(RelativeLayout adContainer) {
        // "FancyNative" chooses the network: "admob" and "adx" load from that one, "ad-adx"
        // alternates, and anything else, including the unset default "none", hides the slot.
        if (prefs.getString("FancyNative", "none").equals("admob")) {
            adLoader.loadAdmobNativeFull(activity, activity, adContainer, false);
        } else if (prefs.getString("FancyNative", "none").equals("adx")) {
            adLoader.loadAdxNativeFull(activity, activity, adContainer, false);
        } else if(prefs.getString("FancyNative", "none").equals("ad-adx")) {
            // alternate between AdMob and AdX on each load
            if (prefs.getBoolean("FancyNativeAds", true)) {
                // An unset flag reads true, so the first slot stores false and loads AdMob; the
                // next finds false, stores true and loads AdX.
                prefsEditor.putBoolean("FancyNativeAds", false);
                adLoader.loadAdmobNativeFull(activity, activity, adContainer, false);
            } else {
                prefsEditor.putBoolean("FancyNativeAds", true);
                adLoader.loadAdxNativeFull(activity, activity, adContainer, false);
            }
            // commit stores the flipped flag before returning, so the next ad slot sees it; kept
            // in default shared preferences, the turn order survives new adapters and relaunches.
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            // A recycled container may still hold an earlier ad, so its views are removed before
            // it is hidden.
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // items is null only if the constructor received null, and then the list counts as empty.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public class FancyThemeHolder extends RecyclerView.ViewHolder {
        public View view;
        public CardView cardView;
        public TextView themeName;
        public ImageView thumb;
        public TextView userHits, freeTag;
        public RelativeLayout adContainer;

        public FancyThemeHolder(View v) {
            super(v);
            view = v;
            adContainer = view.findViewById(R.id.ad_container);
            cardView = view.findViewById(R.id.rlview);
            themeName = view.findViewById(R.id.tv_theme_name);
            userHits = view.findViewById(R.id.tv_userhits);
            freeTag = view.findViewById(R.id.isfreetag);
            thumb = view.findViewById(R.id.iv_thumb);

            // Computed once per holder from the stored "screenWidth" (default 720): width 360,
            // height (int)(360 / 1.5) = 240 plus 30 dp, card width 360 minus 2 dp.
            int width = DiyPrefs.getInt(getActivity(FancyThemeAdapter.this), "screenWidth", 720) / 2;
            int totalHeight = (int) (width / 1.5);
            totalHeight += NetworkUtils.dpToPx(getActivity(FancyThemeAdapter.this), 30.0F);

            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(width - NetworkUtils.dpToPx(getActivity(FancyThemeAdapter.this), 2.0F), totalHeight);
            // Margins here are in pixels, not dp.
            cardParams.setMargins(5, 5, 5, 5);
            cardView.setLayoutParams(cardParams);
        }
    }

    /**
     * Gives the inner holder and listener access to the activity the constructor stored.
     */
    public static Activity getActivity(FancyThemeAdapter adapter) {
        return adapter.activity;
    }
}
