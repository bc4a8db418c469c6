/*
 * Serves one grid page per category, built anew each time the pager asks, since getItemPosition
 * always returns POSITION_NONE. A page whose category equals the localized recent-record string
 * takes its URLs from the recent store. Any other page starts empty and fills when the search
 * callback delivers up to PAGE_SIZE fixed-width GIF URLs. A tap goes through send, which downloads
 * on a background executor and then posts the recent-store update and the share to the main
 * thread. search inserts a word at the front of both lists, and release stops further sends.
 */
package krk.joker.jokerkeyboard.quicktext.gif;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.android.inputmethod.latin.LatinIME;
import com.bumptech.glide.Glide;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.LangType;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.models.enums.RatingType;
import com.giphy.sdk.core.network.api.CompletionHandler;
import com.giphy.sdk.core.network.api.GPHApi;
import com.giphy.sdk.core.network.response.ListMediaResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKSettingPalettesViewParam;
import krk.joker.jokerkeyboard.bigmoji.BigmojiSender;
import krk.joker.jokerkeyboard.utils.AppExecutors;
import krk.joker.jokerkeyboard.utils.DisplayUtils;

/**
 * One page per GIF category: the recent GIFs when the category is the recent one, else the GIFs
 * that the GIF service finds for the category's word. A tap sends the GIF to the app being typed
 * in and makes it the newest recent one.
 */
public class GifPagerAdapter extends PagerAdapter {
    /**
     * The number of results asked for in each search. The offset is always 0, so each page shows
     * only the first batch.
     */
    public static final int PAGE_SIZE = 24;
    private final Context context;
    private final GPHApi client;
    private final List<String> categories;
    private final List<String> titles;
    private final GifRecentStore recentStore;
    private final JKSettingPalettesViewParam palette;
    /**
     * Posts work to the main thread after a background download: the toast, the preference write
     * and the share.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Not final, because release sets it to null and send checks it before starting.
     */
    private LatinIME ime;

    public GifPagerAdapter(Context context, GPHApi client, List<String> categories, List<String> titles, LatinIME ime,
                           GifRecentStore recentStore, JKSettingPalettesViewParam palette) {
        this.context = context;
        this.client = client;
        this.categories = categories;
        this.titles = titles;
        this.ime = ime;
        this.recentStore = recentStore;
        this.palette = palette;
    }

    /** Puts a page for the word first; its GIFs come from a search for it. */
    public void search(String word) {
        // categories and titles must be growable lists kept in the same order. A search for "cats"
        // puts "cats" at index 0 of both, which shifts every other page one place to the right.
        categories.add(0, word);
        titles.add(0, word);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged.
        // After a search, each page is therefore rebuilt at its shifted index, and each rebuilt
        // search page searches again.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView page = new RecyclerView(context);
        page.setLayoutManager(new GridLayoutManager(context, 3));
        final GifGridAdapter adapter = new GifGridAdapter();
        page.setAdapter(adapter);
        String category = categories.get(position);
        // The recent page is recognized by its text, so a category word equal to the recent-record
        // string shows the recent GIFs instead of searching.
        if (category.equals(context.getString(R.string.melons_recent_record))) {
            adapter.setUrls(recentStore.getRecents());
        } else {
            client.search(category, MediaType.gif, PAGE_SIZE, 0, RatingType.pg13, LangType.english,
                    new CompletionHandler<ListMediaResponse>() {
                        @Override
                        public void onComplete(ListMediaResponse result, Throwable e) {
                            List<String> urls = new ArrayList<>();
                            // A null result or null data list leaves the page empty. The Throwable
                            // argument is not inspected.
                            if (result != null && result.getData() != null) {
                                for (Media media : result.getData()) {
                                    // Each URL is the fixed-width rendition. send fetches it again
                                    // in full when the cell is tapped.
                                    urls.add(media.getImages().getFixedWidth().getGifUrl());
                                }
                            }
                            adapter.setUrls(urls);
                        }
                    });
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Taps after the panel closed send nothing. */
    public void release() {
        ime = null;
    }

    /** Downloads the GIF into the cache and sends it; once downloaded it becomes the newest recent one. */
    void send(final String url) {
        // After release no new download starts. A download already running still adds its GIF to
        // the recent list and shares it when done.
        if (ime == null) {
            return;
        }
        AppExecutors.getInstance().backgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The same URL always gives the same file name, so resending overwrites the cached
                // copy. Different URLs with equal hashCode share a file. For example, hashCode 255
                // gives "gif_ff.gif".
                final File file = new File(context.getCacheDir(), "gif_" + Integer.toHexString(url.hashCode()) + ".gif");
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // read returns -1 at end of stream and returns 0 only for a zero-length
                    // buffer. With this 8192-byte buffer, the > 0 test ends the copy exactly at
                    // end of stream.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    // The partial file is removed so that a broken GIF is never shared. The toast
                    // is posted to the main thread because a Toast needs a thread with a Looper.
                    file.delete();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "GIF download failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                // Only GIFs that downloaded completely reach the recent list. The preference write
                // and the share both run on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        recentStore.addRecent(url);
                        BigmojiSender.shareImage(context, file.getPath(), null);
                    }
                });
            }
        });
    }

    class GifGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty, so a search page shows no cells until its callback calls setUrls. setUrls
         * replaces the list reference instead of copying the list.
         */
        private List<String> urls = new ArrayList<>();

        void setUrls(List<String> urls) {
            this.urls = urls;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(context);
            // Cells are 80 dp tall and crop their image to fill. The disabled-content color shows
            // as the background until Glide draws the GIF.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 80)));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setBackgroundColor(palette.contentDisabledColor);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String url = urls.get(position);
            // Using the URL as the content description gives each cell a distinct description.
            holder.itemView.setContentDescription(url);
            Glide.with(context).asGif().load(url).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    send(url);
                }
            });
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
