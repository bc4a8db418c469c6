/*
 * Presents online themes in a RecyclerView as fixed-size cards, replacing any item whose id is
 * "Ads" with a native ad slot. All rows use one layout carrying a card and an ad container, and
 * each bind shows one of them and hides the other so recycled rows can switch roles. Cards get a
 * Glide preview, a shortened name, a formatted use count and a tap handler that opens
 * ThemeDetailDialog for the item at the bound position. Ad slots are filled by showNativeAd,
 * driven by a stored preference. A bind that throws is silently reset to a blank row.
 */
package krk.joker.jokerkeyboard.ui.themes.online_themes.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class SimpleThemeAdapter extends RecyclerView.Adapter<SimpleThemeAdapter.SimpleThemeHolder> {
    public SharedPreferences prefs;
    /**
     * Obtained once in the constructor and reused for each showNativeAd call.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * This list is static, so each new SimpleThemeAdapter replaces it. Binding and clicks read
     * the instance's own list instead.
     */
    public static ArrayList<ThemeItem> themes;
    private final ArrayList<ThemeItem> items;
    /**
     * Every card bind and every tap overwrites it, so it keeps only the last preview URL used.
     */
    public String imageUrl;
    public long lastClickTime = 0;
    private Activity activity;
    public AppPreferences themeSettings;
    public AdManager adLoader;

    public SimpleThemeAdapter(Activity activity, ArrayList<ThemeItem> themes) {
        this.activity = activity;
        this.themes = themes;
        // Both fields hold the caller's own list; nothing is copied, so the caller's later edits
        // show up once the adapter is notified.
        this.items = themes;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefsEditor = prefs.edit();
        adLoader = new AdManager(this.activity);
        themeSettings = new AppPreferences(this.activity);
    }

    @Override
    public SimpleThemeHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row is attached by RecyclerView, so attachToRoot is false; viewType is unused and
        // every row gets this layout.
        View view = inflater.inflate(R.layout.jk_item_themes, viewGroup, false);
        return new SimpleThemeHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(SimpleThemeHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception from a bad item, such as a null id or name or a non-numeric total count,
        // is swallowed. The row's image, texts and click listener are then cleared.
        try {
            final ThemeItem defaultItem = items.get(position);
            // items with the id "Ads" are native ad slots
            if (!defaultItem.getId().equals("Ads")) {
                imageUrl = defaultItem.getPreviewUrl();
                // Set each time because a recycled holder may have been showing an ad.
                holder.cardView.setVisibility(View.VISIBLE);
                holder.adContainer.setVisibility(View.GONE);

                Glide.with(activity).load(imageUrl)
                        .placeholder(R.drawable.theme_placeholder).into(holder.thumb);

                // The tag takes getIsShow text only while the premium concept is on and remove-ads
                // has not been bought.
                if (themeSettings.isPremiumConcept() && !themeSettings.isRemoveAdsPurchased()) {
                    holder.freeTag.setText(defaultItem.getIsShow());
                }else {
                    holder.freeTag.setVisibility(View.GONE);
                }

                // A name longer than 20 characters shows its first 19 plus "...", e.g. 26
                // characters become 22; exactly 20 stay as they are.
                if (defaultItem.getName().length() > 20) {
                    String text = defaultItem.getName().substring(0, 19) + "...";
                    holder.themeName.setText(text);
                } else {
                    holder.themeName.setText(defaultItem.getName());
                }

                // Only the sign of the parsed count matters; the text stays as given: "7" shows
                // "7+", "0" shows "0". A non-numeric value throws into the catch.
                if (Integer.parseInt(defaultItem.getTotalCount()) > 0) {
                    holder.userHits.setText("" + defaultItem.getTotalCount() + "+");
                } else {
                    holder.userHits.setText("" + defaultItem.getTotalCount());
                }
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks the item up again at tap time, using the position captured at
                        // bind, so it reads this adapter's list as it is when tapped.
                        final ThemeItem itemTheme = items.get(position);
                        imageUrl = itemTheme.getPreviewUrl();
                        // The preview URL goes into both image arguments, and the theme name is
                        // set as the key before the dialog appears.
                        ThemeDetailDialog ltd = new ThemeDetailDialog(getActivity(SimpleThemeAdapter.this), itemTheme, imageUrl, imageUrl, R.drawable.theme_placeholder);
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
            // Cancels any pending Glide load for this view, so a late result cannot cover the
            // placeholder set next.
            Glide.with(activity).clear(holder.thumb);
            holder.thumb.setImageResource(R.drawable.theme_placeholder);
            holder.themeName.setText("");
            holder.userHits.setText("");
            holder.cardView.setOnClickListener(null);
        }
    }

    private void showNativeAd(RelativeLayout adContainer) {
        // "SimpleNative" selects the network: "admob" or "adx" load from it directly, "ad-adx"
        // alternates, and any other value, including "none" when unset, hides the slot.
        if (prefs.getString("SimpleNative", "none").equals("admob")) {
            adLoader.loadAdmobNativeFull(activity, activity, adContainer, false);
        } else if (prefs.getString("SimpleNative", "none").equals("adx")) {
            adLoader.loadAdxNativeFull(activity, activity, adContainer, false);
        } else if(prefs.getString("SimpleNative", "none").equals("ad-adx")) {
            // alternate between AdMob and AdX on each load
            if (prefs.getBoolean("SimpleNativeAds", true)) {
                // With the flag unset it reads true: the first slot writes false and loads AdMob,
                // the next reads false, writes true and loads AdX.
                prefsEditor.putBoolean("SimpleNativeAds", false);
                adLoader.loadAdmobNativeFull(activity, activity, adContainer, false);
            } else {
                prefsEditor.putBoolean("SimpleNativeAds", true);
                adLoader.loadAdxNativeFull(activity, activity, adContainer, false);
            }
            // commit saves the flipped flag before returning, so the next ad slot reads it; in
            // default shared preferences it persists across adapters and launches.
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            // Strips any ad left from an earlier bind of this recycled container before hiding it.
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Null only when the constructor was handed null; the adapter then reports no rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public class SimpleThemeHolder extends RecyclerView.ViewHolder {
        public View view;
        public CardView cardView;
        public TextView themeName;
        public ImageView thumb;
        public TextView userHits, freeTag;
        public RelativeLayout adContainer;

        public SimpleThemeHolder(View v) {
            super(v);
            view = v;
            adContainer = view.findViewById(R.id.ad_container);
            cardView = view.findViewById(R.id.rlview);
            themeName = view.findViewById(R.id.tv_theme_name);
            userHits = view.findViewById(R.id.tv_userhits);
            thumb = view.findViewById(R.id.iv_thumb);
            freeTag = view.findViewById(R.id.isfreetag);

            // Runs once per holder: "screenWidth" from DiyPrefs (720 if missing) gives width 360,
            // height (int)(360 / 1.5) = 240 plus 30 dp, card width 360 minus 2 dp.
            int width = DiyPrefs.getInt(getActivity(SimpleThemeAdapter.this), "screenWidth", 720) / 2;
            int totalHeight = (int) (width / 1.5);
            totalHeight += NetworkUtils.dpToPx(getActivity(SimpleThemeAdapter.this), 30.0F);

            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(width - NetworkUtils.dpToPx(getActivity(SimpleThemeAdapter.this), 2.0F), totalHeight);
            // Margins are plain pixels while the sizes above use dp.
            cardParams.setMargins(5, 5, 5, 5);
            cardView.setLayoutParams(cardParams);
        }
    }

    /**
     * Lets the inner holder and listener use the activity stored by the constructor.
     */
    public static Activity getActivity(SimpleThemeAdapter adapter) {
        return adapter.activity;
    }
}
