/*
 * Feeds a RecyclerView of theme cards from a list of ThemeItem entries, where an entry whose id is
 * "Ads" becomes a native ad slot instead of a card. Each view holder sizes its card from the
 * screen width stored in DiyPrefs, and onBindViewHolder fills in the Glide preview, the shortened
 * name, the free tag and the hit count. Tapping a card opens a ThemeDetailDialog for that entry,
 * and taps less than 700 ms apart are ignored. Ad slots pick their network from default
 * SharedPreferences, and the "ad-adx" mode flips a stored flag on every ad bind so the two
 * networks take turns.
 */
package krk.joker.jokerkeyboard.ui.themes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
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
import krk.joker.jokerkeyboard.diy.DiyUtils;
import krk.joker.jokerkeyboard.ui.themes.online_themes.ThemeDetailDialog;
import krk.joker.jokerkeyboard.ui.themes.online_themes.ThemeItem;

public class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.ThemeViewHolder> {

    /**
     * This field is static, so each new adapter replaces it for every instance. Each adapter
     * reads its own list from items.
     */
    public static ArrayList<ThemeItem> themes;
    /**
     * The same list object that the constructor also stores in the static themes field;
     * getItemCount reports 0 when it is null.
     */
    private final ArrayList<ThemeItem> items;
    private Activity activity;
    /**
     * Overwritten with the preview URL on every bind and every click, so it holds only the most
     * recently touched entry.
     */
    public String imageUrl;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AdManager adHelper;
    public AppPreferences themeHelper;

    /**
     * Uptime of the last accepted card tap, shared by all cards of this adapter, so the 700 ms
     * guard also covers taps on two different cards.
     */
    public long lastClickTime = 0;

    public ThemeListAdapter(Activity activity, ArrayList<ThemeItem> themes) {
        this.activity = activity;
        ThemeListAdapter.themes = themes;
        this.items = themes;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefsEditor = prefs.edit();
        this.adHelper = new AdManager(activity);
        this.themeHelper = new AppPreferences(activity);
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public CardView cardView;
        public TextView nameText;
        public TextView hitsText;
        public ImageView thumbImage;
        public RelativeLayout adContainer;
        public TextView freeTag;

        public ThemeViewHolder(View v) {
            super(v);
            root = v;
            adContainer = v.findViewById(R.id.ad_container);
            cardView = root.findViewById(R.id.rlview);
            nameText = root.findViewById(R.id.tv_theme_name);
            hitsText = root.findViewById(R.id.tv_userhits);
            thumbImage = root.findViewById(R.id.iv_thumb);
            freeTag = root.findViewById(R.id.isfreetag);

            // The card takes half the stored screen width less 2 dp, and its height is two thirds
            // of that half plus 30 dp; with the default 720 px it is 360 px minus 2 dp wide and
            // 240 px plus 30 dp tall.
            int screenWidth = DiyPrefs.getInt(getActivity(ThemeListAdapter.this), "screenWidth", 720);
            int cardWidth = (screenWidth / 2);
            int cardHeight = (int) (cardWidth / 1.5) + DiyUtils.dpToPx(getActivity(ThemeListAdapter.this), 30.0f);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cardWidth - DiyUtils.dpToPx(getActivity(ThemeListAdapter.this), 2.0f), cardHeight);
            // setMargins takes pixels, so these margins are 5 px, not 5 dp.
            lp.setMargins(5, 5, 5, 5);
            cardView.setLayoutParams(lp);
        }
    }

    private void loadAdIntoLayout(RelativeLayout adContainer) {
        // Read before the branch so the "ad-adx" case knows which network to load this time; the
        // default true makes AdMob go first.
        boolean whichNativeAd = prefs.getBoolean("SearchThemeNativeAds", true);
        if ((prefs.getString("SearchThemeNative", "none").equals("admob"))) {
            this.adHelper.loadAdmobNativeFull(activity, activity, adContainer, false);
        } else if ((prefs.getString("SearchThemeNative", "none").equals("adx"))) {
            this.adHelper.loadAdxNativeFull(activity, activity, adContainer, false);
        } else if (prefs.getString("SearchThemeNative", "none").equals("ad-adx")) {
            // The stored flag is flipped before loading, so consecutive ad slots alternate: AdMob,
            // then Adx, then AdMob again.
            if (whichNativeAd) {
                prefsEditor.putBoolean("SearchThemeNativeAds", false);
                this.adHelper.loadAdmobNativeFull(activity, activity, adContainer, false);
            } else {
                prefsEditor.putBoolean("SearchThemeNativeAds", true);
                this.adHelper.loadAdxNativeFull(activity, activity, adContainer, false);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            // Any other value, including the default "none", collapses the slot so no empty gap
            // shows in the list.
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_themes, parent, false);
        return new ThemeViewHolder(v);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * If anything in this block throws, the rest of the holder
     * keeps the values from its previous binding.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ThemeViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            final ThemeItem theme = items.get(position);
            // Entries with the id "Ads" stand for ad slots rather than themes, so they take the
            // other branch.
            if (!theme.getId().equals("Ads")) {
                imageUrl = theme.getPreviewUrl();
                // Holders are recycled between card rows and ad rows, so both visibilities are
                // reset on every bind.
                holder.cardView.setVisibility(View.VISIBLE);
                holder.adContainer.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(imageUrl)
                        .placeholder(R.drawable.theme_placeholder).into(holder.thumbImage);

                // Names longer than 20 characters are cut to their first 19 plus "...", so a
                // 25-character name shows as 22 characters; a name of exactly 20 shows whole.
                if (theme.getName().length() > 20) {
                    String subTheme = theme.getName().substring(0, 19) + "...";
                    holder.nameText.setText(subTheme);
                } else {
                    holder.nameText.setText(theme.getName());
                }
                if (themeHelper.isPremiumConcept() && !themeHelper.isRemoveAdsPurchased()) {
                    holder.freeTag.setText(theme.getIsShow());
                } else {
                    holder.freeTag.setVisibility(View.GONE);
                }
                // The count is parsed only to choose the suffix, and the original string is what
                // gets shown: "150" displays as "150+", while "0" or a non-numeric value such as
                // "n/a" displays unchanged.
                int totalCount;
                try {
                    totalCount = Integer.parseInt(theme.getTotalCount());
                } catch (NumberFormatException e) {
                    totalCount = 0;
                }
                if (totalCount > 0) {
                    holder.hitsText.setText("" + theme.getTotalCount() + "+");
                } else {
                    holder.hitsText.setText("" + theme.getTotalCount());
                }

                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preventing multiple clicks
                        long currentRealtime = SystemClock.elapsedRealtime();
                        // Elapsed realtime is not affected by changes to the wall clock; a second
                        // tap within 700 ms of the last accepted one is dropped.
                        if (currentRealtime - lastClickTime < 700) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        // The entry is read again at click time, using the position captured when
                        // this holder was bound.
                        final ThemeItem themeItem = items.get(position);
                        imageUrl = themeItem.getPreviewUrl();
                        ThemeDetailDialog themeDetailDialog = new ThemeDetailDialog(getActivity(ThemeListAdapter.this), themeItem, imageUrl, imageUrl, R.drawable.theme_placeholder);
                        themeDetailDialog.setThemeKey(themeItem.getName());
                        themeDetailDialog.showDialog();
                    }
                });
            } else {
                holder.cardView.setVisibility(View.GONE);
                holder.adContainer.setVisibility(View.VISIBLE);
                loadAdIntoLayout(holder.adContainer);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Static accessor that the view holder and the click listener use to reach the hosting
     * activity.
     */
    public static Activity getActivity(ThemeListAdapter themeListAdapter) {
        return themeListAdapter.activity;
    }
}
