/*
 * Shows one sticker pack as a grid of square images loaded with Glide, with a loading view visible
 * until an image arrives or after a load fails. In mode 0 each cell comes from the pack's sticker
 * list; in any other mode each cell is a numbered preview WebP whose URL is derived from the
 * pack's base URL, with at most twelve cells. A tap passes the sticker and its URLs to the
 * listener set through setOnStickerClickListener. The constructor computes one cell size, and
 * every view holder applies it to its container.
 */
package joker.jokerkeyboard.ui.sticker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.view.JKSmileyLoadingView;

public class StickerDetailAdapter extends RecyclerView.Adapter<StickerDetailAdapter.StickerDetailViewHolder> {
    public Activity activity;
    public LayoutInflater inflater;
    public RequestManager requestManager;
    public OnStickerClickListener listener;
    public StickerPackInfo packInfo;
    public RelativeLayout.LayoutParams itemLayoutParams;
    /**
     * 0 selects the pack's own sticker list; any other value selects numbered preview images built
     * from the base URL.
     */
    public int mode;

    public StickerDetailAdapter(Activity activity, RequestManager requestManager, StickerPackInfo packInfo, int mode) {
        this.activity = activity;
        this.packInfo = packInfo;
        this.mode = mode;
        this.requestManager = requestManager;
        this.inflater = LayoutInflater.from(activity);
        // Four square cells per row across the screen width less 5dp. For example, on a 1080px
        // screen where 5dp is 15px, (1080 - 15) / 4 = 266px, with the remainder dropped by integer
        // division.
        int itemSize = (NetworkUtils.getScreenWidth(this.activity) - NetworkUtils.dpToPx(this.activity, 5)) / 4;
        itemLayoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
    }

    @Override
    public StickerDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerDetailViewHolder(inflater.inflate(R.layout.jk_item_sticker_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final StickerDetailViewHolder holder, int position) {
        Sticker sticker;
        String url, urlTwo;
        holder.loadingView.setColor(Color.WHITE);
        // Mode 0 indexes the sticker list directly, which stays in range because getItemCount
        // returns that list's size.
        if (mode == 0) {
            sticker = packInfo.getStickers().get(position);
            url = sticker.getFullUrl();
            urlTwo = sticker.getGifUrl();
        } else {
            // No Sticker data exists in this mode, so the click listener gets an empty Sticker and
            // an empty second URL.
            sticker = new Sticker();
            String baseUrl = packInfo.getBaseUrl();
            // Keeps the base URL up to its last slash and appends a 1-based file name: base
            // "a/b/pack.zip" at position 0 gives "a/b/preview/sticker_1.webp". The base URL must
            // contain a slash, since lastIndexOf returning -1 makes substring throw.
            url = baseUrl.substring(0, baseUrl.lastIndexOf("/")) + "/preview/sticker_" + (position + 1) + ".webp";
            urlTwo = "";
        }
        /*
         * Apply the same transformation to animated WebP drawables
         * */
        com.bumptech.glide.load.resource.bitmap.FitCenter transformation = new com.bumptech.glide.load.resource.bitmap.FitCenter();
        // optionalTransform, unlike transform, leaves resource types that have no matching
        // transformation unchanged instead of failing the load.
        requestManager
                .load(url)
                .optionalTransform(transformation)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                .apply(MyKeyboardApplication.getStickerRequestOptions(activity))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to its normal failure handling on the
                        // target, while the loading view stays visible as the failed state.
                        holder.image.setVisibility(View.GONE);
                        holder.loadingView.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still set the drawable into holder.image; the
                        // loader is stopped as well as hidden.
                        holder.image.setVisibility(View.VISIBLE);
                        holder.loadingView.setVisibility(View.GONE);
                        holder.loadingView.stop();
                        return false;
                    }
                })
                .into(holder.image);

        // Copies captured by the click listener, fixing the sticker and URLs of this bind.
        final Sticker finalSticker = sticker;
        final String finalUrl = url;
        final String finalUrlTwo = urlTwo;
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still applies; with
                // none set, the tap does nothing.
                if (listener != null)
                    listener.onStickerClick(finalSticker, finalUrl, finalUrlTwo);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null pack gives an empty grid and mode 0 uses the list size. Otherwise the count text
        // is parsed and capped at 12, so "20" gives 12 and "7" gives 7; text that is not an
        // integer throws NumberFormatException.
        if (packInfo == null)
            return 0;
        else if (mode == 0)
            return packInfo.getStickers().size();
        else {
            int size = Integer.parseInt(packInfo.getStickerCount());
            return size >= 12 ? 12 : size;
        }
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        this.listener = listener;
    }

    /**
     * urlTwo is the sticker's GIF URL in mode 0 and an empty string otherwise.
     */
    public interface OnStickerClickListener {
        void onStickerClick(Sticker sticker, String url, String urlTwo);
    }

    public class StickerDetailViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public JKSmileyLoadingView loadingView;
        public ImageView image;

        public StickerDetailViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            container = itemView.findViewById(R.id.rl_stk_item);
            loadingView = itemView.findViewById(R.id.loading_view);
            // Every container gets the single LayoutParams instance built in the adapter
            // constructor, so all cells share its size.
            container.setLayoutParams(itemLayoutParams);
        }
    }
}
