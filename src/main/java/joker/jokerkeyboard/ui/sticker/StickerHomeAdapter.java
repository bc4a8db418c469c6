/*
 * Lists sticker packs in a RecyclerView, with one row layout per pack. A pack named "Ads" turns
 * its row into an ad container filled through AdManager according to the "StickerNative"
 * preference. Any other pack shows its name, an optional free tag, a horizontal strip of its
 * stickers, and a download icon or progress bar chosen from StickerFileUtils.getDownloadStatus.
 * Taps on the row or strip go to the item listener with the bind-time position, while taps on the
 * download icon go to the pack listener with the status read again at click time. addPacks appends
 * and notifies only the inserted range.
 */
package joker.jokerkeyboard.ui.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.utils.AppNavigator;
import krk.joker.jokerkeyboard.utils.StickerFileUtils;

public class StickerHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public Activity activity;
    /**
     * Replaced by the list passed to the constructor; addPacks appends to that same list and
     * synchronizes on it.
     */
    public ArrayList<StickerPackInfo> packs = new ArrayList<>();
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public AdManager adManager;
    public AppPreferences appPreferences;
    private LayoutInflater inflater;
    private OnStickerPackClickListener packClickListener;
    /**
     * Receives row and strip taps; it may be null, in which case those taps do nothing.
     */
    private listeners.StickerItemClickListener itemClickListener;

    /**
     * Passed back unchanged with each item click.
     */
    private int sourceType;

    public StickerHomeAdapter(Activity activity, ArrayList<StickerPackInfo> packs, RequestManager requestManager, listeners.StickerItemClickListener stickerItemClickListener, int sourceType) {
        this.activity = activity;
        this.packs = packs;
        inflater = LayoutInflater.from(activity);
        this.itemClickListener = stickerItemClickListener;
        this.sourceType = sourceType;
        prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
        editor = prefs.edit();
        adManager = new AdManager(this.activity);
        appPreferences = new AppPreferences(this.activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int pos) {
        // Every row uses the same pack layout; onBindViewHolder decides whether it shows pack data
        // or an ad.
        return new StickerPackViewHolder(inflater.inflate(R.layout.jk_item_new_sticker_home2, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof NativeAdViewHolder) {
            NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
            adHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppNavigator.navigate(activity);
                }
            });
        } else if (holder instanceof StickerPackViewHolder) {
            final StickerPackViewHolder packHolder = (StickerPackViewHolder) holder;
            StickerPackInfo pack = packs.get(position);
            // A pack named exactly "Ads" is an ad slot; getName must not return null here.
            if (!pack.getName().equals("Ads")) {
                // Both visibilities are set on each bind because holders are recycled between pack
                // rows and ad rows.
                packHolder.stickerData.setVisibility(View.VISIBLE);
                packHolder.adContainer.setVisibility(View.GONE);

                // The free tag shows only when the premium concept is on and remove-ads has not
                // been bought.
                if (appPreferences.isPremiumConcept() && !appPreferences.isRemoveAdsPurchased()) {
                    packHolder.freeTag.setText(pack.getFreeTag());
                    packHolder.freeTag.setVisibility(View.VISIBLE);
                } else {
                    packHolder.freeTag.setVisibility(View.GONE);
                }

                // A new one-row horizontal layout manager and StickerAdapter are built on every
                // bind, so a recycled holder never keeps the previous pack's stickers.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false);
                packHolder.stickerList.setLayoutManager(gridLayoutManager);
                packHolder.stickerList.setAdapter(new StickerAdapter(activity, pack));

                packHolder.stickerList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            // Uses the position from this bind and looks the pack up again in
                            // packs at click time.
                            itemClickListener.onStickerItemClick(view, position, packs.get(position), sourceType);
                        }
                    }
                });

                packHolder.container.setOnClickListener(new StickerPackClickListener(position));

                // Read once here to set the icon state below and passed to DownloadClickListener;
                // handleStickerPackClick reads it again on click.
                final int clickStatus = StickerFileUtils.getDownloadStatus(pack);

                packHolder.nameText.setText(pack.getName());
                packHolder.downIcon.setOnClickListener(new DownloadClickListener(packHolder, pack, clickStatus, position));
                // Statuses 1, 2 and 3 show the download icon, 0 hides both icon and progress, and
                // 4 shows progress; any other value leaves both views as the holder last had them.
                if (clickStatus == 2 || clickStatus == 1 || clickStatus == 3) {
                    showDownloadIcon(packHolder);
                } else if (clickStatus == 0) {
                    hideStatusViews(packHolder);
                } else if (clickStatus == 4) {
                    showProgress(packHolder);
                }

            } else {
                packHolder.stickerData.setVisibility(View.GONE);
                packHolder.adContainer.setVisibility(View.VISIBLE);
                // Fills adContainer according to the ad preference; loadStickerNativeAd hides it
                // when no network is chosen.
                loadStickerNativeAd(packHolder.adContainer);
            }
        }
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public void onClick(View view) {

    }

    public List<StickerPackInfo> getPacks() {
        return packs;
    }

    public void refreshAll(int max) {
        notifyDataSetChanged();
    }

    /**
     * -1, such as RecyclerView.NO_POSITION, is ignored rather than passed to notifyItemChanged.
     */
    public void refreshItem(int pos) {
        if (pos != -1)
            notifyItemChanged(pos);
    }

    public void onHolderRecycled(StickerPackViewHolder holder) {

    }

    private void showProgress(StickerPackViewHolder holder) {
        holder.downIcon.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    private void showDownloadIcon(StickerPackViewHolder holder) {
        holder.downIcon.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
    }

    public void hideStatusViews(StickerPackViewHolder holder) {
        holder.downIcon.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
    }

    /**
     * Only states 1 and 2 switch the row to the progress bar; any other state leaves the row as it
     * is.
     */
    public void updateDownloadState(int state, StickerPackViewHolder holder) {
        if (state == 2 || state == 1) {
            showProgress(holder);
        }
    }

    public void setPackClickListener(OnStickerPackClickListener listener) {
        packClickListener = listener;
    }

    public void setItemClickListener(listeners.StickerItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Appends under a lock on the backing list, then notifies the new range: 10 existing packs
     * plus 5 new ones notifies positions 10 to 14. The notify call sits outside the lock and must
     * run on the main thread, as RecyclerView requires.
     */
    public void addPacks(List<StickerPackInfo> packs) {
        int old = 0;
        synchronized (this.packs) {
            old = this.packs.size();
            this.packs.addAll(packs);
        }
        notifyItemRangeInserted(old, packs.size());
    }

    private void loadStickerNativeAd(RelativeLayout parentLayout) {
        // "admob" and "adx" each pick one loader. "ad-adx" alternates per ad row using
        // StickerNativeAds, which defaults to true, so the first row uses loadAdmobNativeFull and
        // stores false for the next. Any other value, including the default "none", empties and
        // hides the container.
        if (prefs.getString("StickerNative", "none").equals("admob")) {
            adManager.loadAdmobNativeFull(activity, activity, parentLayout, true);
        } else if (prefs.getString("StickerNative", "none").equals("adx")) {
            adManager.loadAdxNativeFull(activity, activity, parentLayout, true);
        } else if (prefs.getString("StickerNative", "none").equals("ad-adx")) {
            if (prefs.getBoolean("StickerNativeAds", true)) {
                editor.putBoolean("StickerNativeAds", false);
                adManager.loadAdmobNativeFull(activity, activity, parentLayout, true);
            } else {
                editor.putBoolean("StickerNativeAds", true);
                adManager.loadAdxNativeFull(activity, activity, parentLayout, true);
            }
            editor.commit();
            editor.apply();
        } else {
            parentLayout.setBackgroundColor(Color.TRANSPARENT);
            parentLayout.removeAllViews();
            parentLayout.setVisibility(View.GONE);
        }
    }

    private void handleStickerPackClick(StickerPackViewHolder holder, StickerPackInfo ss, int state, int position) {
        // The status argument is replaced by a fresh StickerFileUtils read, so the listener sees
        // the download state at click time rather than at bind time.
        state = StickerFileUtils.getDownloadStatus(ss);
        if (packClickListener != null)
            packClickListener.onStickerPackClick(holder, ss, state, position);
    }

    /**
     * state is the download status read at click time; position is the row's bind-time index.
     */
    public interface OnStickerPackClickListener {
        void onStickerPackClick(StickerPackViewHolder holder, StickerPackInfo ss, int state, int position);
    }

    /**
     * A static nested class, holding no adapter reference. One layout serves both pack rows
     * (stickerData) and ad rows (adContainer).
     */
    public static class StickerPackViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container, adContainer, stickerData;
        public RecyclerView stickerList;
        public ImageView downIcon;
        public TextView freeTag, nameText;
        public CircleProgressBar progressBar;

        public StickerPackViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_container);
            adContainer = itemView.findViewById(R.id.ad_container);
            stickerData = itemView.findViewById(R.id.ll_sticker_data);
            stickerList = itemView.findViewById(R.id.rv_stk);
            downIcon = itemView.findViewById(R.id.iv_down);
            freeTag = itemView.findViewById(R.id.isfreetag);
            nameText = itemView.findViewById(R.id.sticker_name);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Fixes the row index at bind time and resolves the pack from packs when tapped.
     */
    public final class StickerPackClickListener implements View.OnClickListener {
        private final int index;

        public StickerPackClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onStickerItemClick(v, index, packs.get(index), sourceType);
            }
        }
    }

    /**
     * Carries this bind's holder, pack, status and position to handleStickerPackClick, where the
     * carried status is superseded by a fresh read.
     */
    public final class DownloadClickListener implements View.OnClickListener {
        private final StickerPackViewHolder holder;
        private final StickerPackInfo pack;
        private final int status;
        private final int position;

        public DownloadClickListener(StickerPackViewHolder holder, StickerPackInfo pack, int status, int position) {
            this.holder = holder;
            this.pack = pack;
            this.status = status;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            handleStickerPackClick(holder, pack, status, position);
        }
    }

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public View root;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
        }
    }
}
