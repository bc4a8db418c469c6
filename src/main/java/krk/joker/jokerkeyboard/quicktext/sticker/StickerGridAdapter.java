/*
 * Shows the stickers of one pack as a grid of square image cells sized from the screen width, with
 * Glide loading each image from the sticker's local URL. A tap first checks that there is an ime
 * and that the pack isn't locked. It then records the history entry on the calling thread and
 * hands the share itself to a background executor.
 */
package krk.joker.jokerkeyboard.quicktext.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bumptech.glide.Glide;

import java.util.List;

import joker.jokerkeyboard.ui.sticker.Sticker;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.bigmoji.BigmojiSender;
import krk.joker.jokerkeyboard.utils.AppExecutors;

/**
 * The stickers of one downloaded pack, square cells; a tap sends the sticker through
 * {@link BigmojiSender} and records it in the sticker history. A locked pack sends nothing.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    private final Context context;
    private final List<Sticker> stickers;
    private final StickerHistory history;
    private final LatinIME ime;
    private final String packName;
    private final boolean locked;
    /**
     * Cell side in pixels, found by integer division of the screen width by the column count: 1080
     * pixels with 4 columns gives 270. columns must be above zero.
     */
    private final int itemSize;

    public StickerGridAdapter(Context context, List<Sticker> stickers, StickerHistory history, LatinIME ime,
                              String packName, boolean locked, int columns) {
        this.context = context;
        this.stickers = stickers;
        this.history = history;
        this.ime = ime;
        this.packName = packName;
        this.locked = locked;
        this.itemSize = context.getResources().getDisplayMetrics().widthPixels / columns;
    }

    @Override
    public StickerAdapter.StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jk_quick_text_sticker_flow_item, parent, false);
        // Inflating with the parent supplies layout params, and overwriting their width and height
        // makes every cell an itemSize square.
        view.getLayoutParams().width = view.getLayoutParams().height = itemSize;
        return new StickerAdapter.StickerHolder(view);
    }

    @Override
    public void onBindViewHolder(StickerAdapter.StickerHolder holder, int position) {
        final Sticker sticker = stickers.get(position);
        // The holder type is shared with StickerAdapter, and its progress bar is hidden on every
        // bind.
        holder.progressBar.setVisibility(View.GONE);
        Glide.with(context).load(sticker.getLocalUrl()).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ime a tap does nothing at all, not even a history entry.
                if (ime == null) {
                    return;
                }
                // A locked pack only shows the toast; nothing is recorded or sent.
                if (locked) {
                    Toast.makeText(context, R.string.sticker_share_fail, Toast.LENGTH_SHORT).show();
                    return;
                }
                // History is written before the background share starts, so the entry exists
                // whatever the share does afterwards.
                history.add(sticker.getLocalUrl(), sticker.getId(), packName);
                // Only the share runs off the calling thread; the sticker is captured as a final
                // local for the Runnable.
                AppExecutors.getInstance().backgroundExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        BigmojiSender.shareSticker(context, sticker.getLocalUrl(), sticker.getName());
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty grid.
        return stickers == null ? 0 : stickers.size();
    }
}
