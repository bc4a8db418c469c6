/*
 * Lists text arts one per full-width row, padded and centered in the given color. Tapping a row
 * sends its whole text to the input method through LatinIME's static instance. The page argument
 * is accepted but not stored.
 */
package krk.joker.jokerkeyboard.quicktext.emojiart;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import krk.joker.jokerkeyboard.utils.DisplayUtils;

/**
 * The arts of one emoji art page, one text art a row; a tap types the art through the running
 * input method. Page -1 (unused here) is the user's own arts.
 */
public class EmojiArtGridAdapter extends RecyclerView.Adapter<EmojiArtGridAdapter.ArtHolder> {
    private final Context context;
    private final List<String> arts;
    private final int color;

    public EmojiArtGridAdapter(Context context, List<String> arts, int page, int color) {
        this.context = context;
        this.arts = arts;
        this.color = color;
    }

    @Override
    public ArtHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // The height wraps the text, so a multi-line art gets as many lines as it needs. The 8 dp
        // of padding is converted to pixels for this display.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dpToPx(context, 8);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        return new ArtHolder(view);
    }

    @Override
    public void onBindViewHolder(ArtHolder holder, int position) {
        final String art = arts.get(position);
        holder.text.setText(art);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static instance is null when no input method is running, and the tap then
                // does nothing.
                if (LatinIME.lIme != null) {
                    LatinIME.lIme.onTextInput(art);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arts.size();
    }

    /**
     * Holds the cell's TextView so that binding needn't cast itemView.
     */
    static class ArtHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ArtHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
