/*
 * Shows one row per background category: a normal row has a title and a six-column grid of that
 * category's backgrounds from a nested ChildBackgroundAdapter, while a category named "Ads"
 * instead fills an ad container through AdManager. The "BgNative" preference picks the ad network,
 * and for "ad-adx" a stored flag makes successive ad rows alternate between the two networks. A
 * new child adapter is built on every bind.
 */
package krk.joker.jokerkeyboard.diy.background;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.R;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    public Activity activity;
    public ArrayList<BackgroundCategory> categories;
    /**
     * One AdManager is created per adapter and used for every ad row it binds.
     */
    public AdManager adHelper;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public BackgroundAdapter(Activity activity, ArrayList<BackgroundCategory> categories) {
        this.activity = activity;
        this.categories = categories;

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefsEditor = prefs.edit();
        adHelper = new AdManager(this.activity);
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new BackgroundViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jk_adapter_bg, viewGroup, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder backgroundViewHolder, @SuppressLint("RecyclerView") int position) {
        // A category named "Ads" is a placeholder row for a native ad
        if (!categories.get(position).name.equals("Ads")) {
            backgroundViewHolder.adContainer.setVisibility(View.GONE);
            backgroundViewHolder.mainView.setVisibility(View.VISIBLE);
            backgroundViewHolder.title.setText(categories.get(position).name);
            // A new child adapter is made on every bind, and its constructor also recomputes the
            // shared static cell size.
            ChildBackgroundAdapter childAdapter = new ChildBackgroundAdapter(activity, categories.get(position).backgrounds);
            backgroundViewHolder.list.setAdapter(childAdapter);
        } else {
            backgroundViewHolder.mainView.setVisibility(View.GONE);
            backgroundViewHolder.adContainer.setVisibility(View.VISIBLE);
            // The ad is requested on each bind, so scrolling an ad row back into view loads it
            // again.
            loadNativeAd(backgroundViewHolder.adContainer);
        }
    }

    /**
     * Reads "BgNative": "admob" and "adx" always use that network, "ad-adx" alternates, and any
     * other value, including the default "none", hides the container.
     */
    private void loadNativeAd(RelativeLayout container) {
        if (prefs.getString("BgNative", "none").equals("admob")) {
            adHelper.loadAdmobNativeFull(activity, activity, container, true);
        } else if (prefs.getString("BgNative", "none").equals("adx")) {
            adHelper.loadAdxNativeFull(activity, activity, container, true);
        } else if (prefs.getString("BgNative", "none").equals("ad-adx")) {
            // Alternate between the two networks on each call
            if (prefs.getBoolean("BgNativeAds", true)) {
                prefsEditor.putBoolean("BgNativeAds", false);
                adHelper.loadAdmobNativeFull(activity, activity, container, true);
            } else {
                prefsEditor.putBoolean("BgNativeAds", true);
                adHelper.loadAdxNativeFull(activity, activity, container, true);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            // Clearing the views and the colour stops a recycled row from showing an old ad.
            container.setBackgroundColor(Color.TRANSPARENT);
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView list;
        public LinearLayout mainView;
        public RelativeLayout adContainer;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvCatName);
            list = itemView.findViewById(R.id.rv_background);
            mainView = itemView.findViewById(R.id.main_view);
            adContainer = itemView.findViewById(R.id.ad_container);
            // Six columns match ChildBackgroundAdapter, which sizes each cell to one sixth of the
            // screen width.
            GridLayoutManager glm = new GridLayoutManager(activity, 6, GridLayoutManager.VERTICAL, false);
            list.setLayoutManager(glm);
        }
    }
}
