/*
 * Fills the sticker grid of one keyboard page from a list of StickerItem rows, choosing a layout
 * per row from viewType: 0 loads a sticker image with Glide, 1 shows a title, 2 shows a wide
 * prompt and any other value shows a square add button. Sticker and add-button cells are square,
 * each a fraction of the screen width set by the column count passed in. Tapping a sticker hands
 * its stored path to a background task that shares it through BigmojiSender, and a null path posts
 * a failure toast back on the main thread. Both add rows open the sticker gallery activity.
 */
package krk.joker.jokerkeyboard.quicktext.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.bigmoji.BigmojiSender;
import joker.jokerkeyboard.ui.sticker.JKGalleryStickerActivity;
import krk.joker.jokerkeyboard.utils.AppExecutors;
import krk.joker.jokerkeyboard.utils.DisplayUtils;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row models, read by position during each bind and each view-type lookup.
     */
    private List<StickerItem> items;
    public Context context;
    /**
     * Tint applied to title text, add-row strokes and add-row icons.
     */
    private int color;
    private LayoutInflater inflater;
    private LatinIME inputMethod;
    /**
     * Cell edge in pixels: screen width divided by columns, e.g. 1080 / 4 = 270.
     */
    private int itemSize;
    /**
     * Bound to the main looper so the background share task can post its failure toast on the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public StickerAdapter(Context con, List<StickerItem> sourceItems, LatinIME ime, int c, int columns) {
        this.context = con;
        this.items = sourceItems;
        this.inputMethod = ime;
        this.color = c;
        this.inflater = LayoutInflater.from(con);
        // columns must be non-zero, since it divides the screen width.
        this.itemSize = context.getResources().getDisplayMetrics().widthPixels / columns;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's viewType drives both onCreateViewHolder and the pager's span lookup, so it
        // must be one of the values those branch on.
        return items.get(position).viewType;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StickerHolder) {
            StickerHolder viewHolder = (StickerHolder) holder;
            final StickerItem sticker = items.get(position);
            final StickerHolder stickerHolder = (StickerHolder) holder;
            if (sticker != null) {
                // Show the spinner and a dark backdrop while the image loads; the listener below
                // undoes them.
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.image.setBackgroundColor(context.getResources().getColor(R.color.default_dark_setting_background_color));
                String path = sticker.path;
                CenterInside transformation = new CenterInside();
                // entries may be stored as "name*path"; only the path part is loaded
                String loadPath = path;
                if (path.contains("*")) {
                    loadPath = path.split("\\*")[1];
                }

                ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide.with(context).load(loadPath).optionalTransform(transformation)).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))).override(itemSize - DisplayUtils.dpToPx(context, 10f))).apply(MyKeyboardApplication.getStickerRequestOptions(context)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Loaded: hide the spinner and swap in the R.color.translate background;
                        // returning false lets Glide still set the drawable on the ImageView.
                        stickerHolder.progressBar.setVisibility(View.GONE);
                        stickerHolder.image.setBackgroundColor(context.getResources().getColor(R.color.translate));
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Failed: only the spinner is hidden, so the dark backdrop stays where the
                        // image would be.
                        stickerHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(((StickerHolder) holder).image);

                // The listener gets the full stored path, including any name prefix, so the share
                // task can split it itself.
                viewHolder.image.setOnClickListener(new StickerClickListener(StickerAdapter.this, path, sticker));
            }
        } else if (holder instanceof TitleHolder) {
            TitleHolder viewHolder = (TitleHolder) holder;
            // Title rows keep their display text in path.
            viewHolder.titleText.setText(items.get(position).path);
            viewHolder.titleText.setTextColor(color);
        } else if (holder instanceof AddPromptHolder) {
            AddPromptHolder viewHolder = (AddPromptHolder) holder;
            // The bordered background is stroked in the tint colour at divider thickness.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.item_clipboard_parent_dark);
            drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.divider_height), color);
            viewHolder.promptText.setBackground(drawable);
            Drawable icon = context.getResources().getDrawable(R.drawable.ic_sticker_more_tab);
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            viewHolder.promptText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            viewHolder.promptText.setTextColor(color);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(context, JKGalleryStickerActivity.class);
                    // NEW_TASK is required because the context here need not be an Activity.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                }
            });
        } else {
            // Every viewType other than 0, 1 and 2 reaches this branch, matching the fallback
            // holder created in onCreateViewHolder.
            AddButtonHolder addHolder = (AddButtonHolder) holder;
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.item_clipboard_parent_dark);
            drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.divider_height), color);
            addHolder.image.setBackground(drawable);
            Drawable icon = context.getResources().getDrawable(R.drawable.ic_add_personal_sticker);
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            addHolder.image.setImageDrawable(icon);
            addHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(context, JKGalleryStickerActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 and the fallback add button get square cells of itemSize; title and prompt rows
        // keep their layout sizes and the pager spans them over a full row.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.jk_quick_text_sticker_flow_item, parent, false);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = lp.height = itemSize;
            v.setLayoutParams(lp);
            return new StickerHolder(v);
        } else if (viewType == 1) {
            View v = inflater.inflate(R.layout.jk_sticker_favorite_title_layout, parent, false);
            return new TitleHolder(v);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.jk_sticker_personal_sticker_add_layout, parent, false);
            return new AddPromptHolder(v);
        }
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_personal_sticker_add_item, parent, false);
        ViewGroup.LayoutParams lp = convertView.getLayoutParams();
        lp.width = lp.height = itemSize;
        convertView.setLayoutParams(lp);
        return new AddButtonHolder(convertView);
    }

    /**
     * Sticker cell: the image plus a progress spinner shown while it loads.
     */
    public static class StickerHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ProgressBar progressBar;

        public StickerHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.sticker_item);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.loading_progress);
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TitleHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.title_name);
        }
    }

    public static class AddPromptHolder extends RecyclerView.ViewHolder {
        public TextView promptText;

        public AddPromptHolder(View itemView) {
            super(itemView);
            this.promptText = (TextView) itemView.findViewById(R.id.add_personal_sticker_prompt);
        }
    }

    public static class AddButtonHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public AddButtonHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.sticker_add_item);
        }
    }

    /**
     * Captures the adapter, raw path and row so the click can act after the bind that created it.
     */
    static class StickerClickListener implements View.OnClickListener {
        public final StickerAdapter adapter;
        public final String path;
        public final StickerItem item;

        public StickerClickListener(StickerAdapter adapter, String path, StickerItem item) {
            this.adapter = adapter;
            this.path = path;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Without an input method nothing is shared.
            if (getInputMethod(adapter) == null) {
                return;
            }
            // Sharing runs on the app's background executor, off the UI thread.
            AppExecutors.getInstance().backgroundExecutor().execute(new ShareTask(StickerClickListener.this));
            Bundle bundle = new Bundle();
            bundle.putString("name", item.code + "_" + item.label);
            bundle.putString("session", getInputMethod(adapter).getCurrentInputEditorInfo() != null ? getInputMethod(adapter).getCurrentInputEditorInfo().packageName : null);
        }

        static class ShareTask implements Runnable {
            public final StickerClickListener listener;

            public ShareTask(StickerClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                String pathName = listener.path;
                if (pathName != null) {
                    if (pathName.contains("*")) {
                        BigmojiSender.shareSticker(listener.adapter.context, pathName.split("\\*")[1], pathName.split("\\*")[0]);
                    } else {
                        BigmojiSender.shareSticker(listener.adapter.context, pathName.split("\\*")[0], null);
                    }
                } else {
                    // The toast goes through the main handler because this runs on a background
                    // thread.
                    getMainHandler(listener.adapter).post(new ShareTask.ShareFailToast(this));
                }
            }

            static class ShareFailToast implements Runnable {
                public final ShareTask task;

                public ShareFailToast(ShareTask task) {
                    this.task = task;
                }

                @Override
                public void run() {
                    Toast.makeText(task.listener.adapter.context, R.string.sticker_share_fail, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Static accessors let the nested static listener classes reach the adapter's private fields.
     */
    public static LatinIME getInputMethod(StickerAdapter a) {
        return a.inputMethod;
    }

    public static Handler getMainHandler(StickerAdapter a) {
        return a.mainHandler;
    }
}
