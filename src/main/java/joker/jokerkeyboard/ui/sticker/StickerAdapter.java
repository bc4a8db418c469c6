/*
 * Shows a fixed strip of preview images for one sticker pack in a RecyclerView. Each row inflates
 * the item layout once, and binding builds a preview URL from the pack's base URL and the row
 * position, then loads it into the row's image view with Glide.
 */
package joker.jokerkeyboard.ui.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import krk.joker.jokerkeyboard.R;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public Context context;
    public StickerPackInfo source;

    public StickerAdapter(Context context, StickerPackInfo source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five, so positions 0 to 4 request sticker_1.webp through
        // sticker_5.webp, whatever the pack holds.
        return 5;
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        String url = source.getBaseUrl();
        // Keeps everything before the last "/" of the base URL, so "packs/cats/data.zip" at
        // position 2 becomes "packs/cats/preview/sticker_3.webp". A base URL without "/" makes
        // lastIndexOf return -1, and substring then throws.
        String cutUrl = url.substring(0, url.lastIndexOf("/"));
        cutUrl = cutUrl + "/preview/sticker_" + (position + 1) + ".webp";
        Glide.with(context).load(cutUrl).into(holder.imageView);
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_stk_home_list_item, parent, false));
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

}
