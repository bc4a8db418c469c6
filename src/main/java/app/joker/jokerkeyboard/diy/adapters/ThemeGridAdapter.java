/*
 * Shows downloadable keyboard themes as a sectioned grid flattened into list rows: each non-empty
 * section gets one header row followed by rows of columnCount theme cells. getCount builds the
 * lookup tables headerPositions, sectionOffsets and sectionRanges, and getItem, getView and
 * getSectionForPosition read them, so getCount must have run for the current data first. Tapping a
 * cell checks the network, requests storage permission and hands off to ThemeDownloadCallback,
 * which fills this adapter's path and bitmap fields. applyTheme then saves those paths to default
 * preferences and passes them and the bitmaps to JKDiyActivity.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.jkpermission.PermissionHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.fragments.ColorFragment;
import krk.joker.jokerkeyboard.diy.models.JKKeysThemeModel;

public class ThemeGridAdapter extends ArrayAdapter<Map<String, List<Object>>> {
    /**
     * Maps section keys to display titles; when null, headers show the raw keys.
     */
    public Map<String, String> sectionTitles;
    public View.OnClickListener itemClickListener;
    /**
     * Each map in the list holds one or more section keys, each mapped to that section's theme
     * models.
     */
    public List<Map<String, List<Object>>> sectionData = new ArrayList();
    /**
     * Section key to a start,end pair of flat positions, both inclusive, running from the header
     * row to the last item row.
     */
    public Map<String, String> sectionRanges = new LinkedHashMap<>();
    public Context context;
    /**
     * Scratch stream shared by the download callbacks while they decode icon files one at a time.
     */
    public FileInputStream currentStream;
    /**
     * Icon bitmaps decoded by the download callbacks and passed to the activity by applyTheme.
     */
    public Bitmap topMenuBitmap;
    public Bitmap topEmojiBitmap;
    public Bitmap topVoiceBitmap;
    public Bitmap topTransBitmap;
    public Bitmap topHideBitmap;
    public Bitmap deleteKeyBitmap;
    public Bitmap enterKeyBitmap;
    public Bitmap spaceKeyBitmap;
    public Bitmap shiftKeyBitmap;
    private SharedPreferences prefs;
    public ColorFragment fragment;
    public int columnCount;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Key image paths set by the download callbacks; applyTheme stores them in preferences and
     * passes them to the activity.
     */
    public String normalKeyPressPath;
    public String normalKeyUpPath;
    public String spaceKeyUpPath;
    public String spacePressedPath;
    public String popupPath;
    public String suggestionBgPath;
    public String sideKeyUpPath;
    public String sideKeyPressPath;
    public LayoutInflater inflater;
    /**
     * Flat positions of header rows as strings, rebuilt on each getCount call.
     */
    public List<String> headerPositions = new ArrayList();
    /**
     * Section key to the flat position of its header row.
     */
    public Map<String, Integer> sectionOffsets = new LinkedHashMap<>();
    public String currentPreviewUrl;
    public ProgressDialog progressDialog;

    public ThemeGridAdapter(LayoutInflater inflater, Context context, ColorFragment fragment, int resource, List<Map<String, List<Object>>> list, Map<String, String> sectionTitles, int columnCount, View.OnClickListener itemClickListener) {
        super(context, resource, list);
        sectionData = list;
        this.columnCount = columnCount;
        try {
            this.inflater = inflater;
            this.itemClickListener = itemClickListener;
            this.sectionTitles = sectionTitles;
            this.context = context;
            this.fragment = fragment;
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefsEditor = prefs.edit();
            progressDialog = new ProgressDialog(context);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the mapped title, which is null for a key absent from a non-null map.
     */
    private String translateTitle(String sectionKey) {
        if (sectionTitles != null) {
            return sectionTitles.get(sectionKey);
        }
        return sectionKey;
    }

    @Override
    public Map<String, List<Object>> getItem(int pos) {
        // Header rows carry no item data.
        if (isHeaderPosition(pos)) {
            return null;
        }
        String section = getSectionForPosition(pos);
        List<Object> sectionItems = null;
        // Uses the first map in sectionData that contains the section key; a position outside
        // every range yields Unknown, which no map is expected to hold, so null is returned.
        Iterator it = sectionData.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map<String, List<Object>> datum = (Map) it.next();
            if (datum.containsKey(section)) {
                sectionItems = datum.get(section);
                break;
            }
        }
        if (sectionItems == null) {
            return null;
        }
        try {
            // Row index inside the section, not counting its header row
            int index = pos - getSectionOffset(section) - 1;
            // Example with columnCount 3 and a 7-item section whose header is at 0: position 2 is
            // row 1 and yields items 3 to 5, position 3 is row 2 and yields only item 6, because
            // the end is clamped to the size.
            int startIndex = columnCount * index;
            int endIndex = startIndex + columnCount;
            int size = sectionItems.size();
            List<Object> children = sectionItems.subList(startIndex, endIndex < size ? startIndex + columnCount : sectionItems.size());
            HashMap<String, List<Object>> row = new HashMap<>();
            row.put(section, children);
            return row;
        } catch (Exception e) {
            // Out-of-range sublists and a missing section offset end here as null.
            return null;
        }
    }

    /**
     * Scans sections in insertion order and returns the first whose inclusive range holds the
     * position, or the literal Unknown.
     */
    public String getSectionForPosition(int position) {
        for (String key : sectionRanges.keySet()) {
            String range = sectionRanges.get(key);
            String[] split = range.split(",");
            int start = Integer.valueOf(split[0]).intValue();
            if (position >= start && position <= Integer.valueOf(split[1]).intValue()) {
                return key;
            }
        }
        return "Unknown";
    }

    public int getSectionOffset(String section) {
        // Unboxing throws for a section with no stored offset.
        return sectionOffsets.get(section).intValue();
    }

    public boolean isHeaderPosition(int position) {
        // Positions are stored as strings, so the lookup compares String.valueOf(position).
        return headerPositions.contains(String.valueOf(position));
    }

    @Override
    public int getCount() {
        Map<String, List<Object>> children;
        int cnt = 0;
        // Only headerPositions is cleared; offsets and ranges are overwritten key by key.
        headerPositions.clear();
        try {
            Iterator it = sectionData.iterator();
            while (it.hasNext()) {
                children = (Map) it.next();
                Iterator it2 = children.keySet().iterator();
                while (it2.hasNext()) {
                    String key = (String) it2.next();
                    List<Object> list = children.get(key);
                    int rowsPerSection = 0;
                    // Rows round up: 7 items in 3 columns take 3 rows.
                    if (list.size() % columnCount == 0) {
                        rowsPerSection = list.size() / columnCount;
                    } else {
                        rowsPerSection = (list.size() / columnCount) + 1;
                    }
                    // A non-empty section takes one header row before its item rows
                    if (rowsPerSection > 0) {
                        headerPositions.add(String.valueOf(cnt));
                        sectionOffsets.put(key, Integer.valueOf(cnt));
                        // Example with 3 columns, section A of 7 items and B of 3: A gets header 0
                        // and range 0,3, B gets header 4 and range 4,5, and getCount returns 6.
                        // Empty sections add no rows or table entries.
                        sectionRanges.put(key, cnt + "," + (rowsPerSection + cnt));
                        cnt++;
                    }
                    cnt += rowsPerSection;
                }
            }
        } catch (Exception e) {
        }
        // Any exception, such as division by a columnCount of 0, ends the scan and returns the
        // rows counted so far.
        return cnt;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            // Header rows are inflated fresh, with the translated title of the section holding
            // this position.
            if (isHeaderPosition(position)) {
                View headerView = inflater.inflate(R.layout.jk_grid_header_view, null);
                ((TextView) headerView.findViewById(R.id.headerText)).setText(translateTitle(getSectionForPosition(position)));
                return headerView;
            }
            // Creates the theme download directory if missing; mkdir makes only the last level.
            if (!new File(AppPaths.getThemeDownloadDir()).exists()) {
                new File(AppPaths.getThemeDownloadDir()).mkdir();
            }
            LinearLayout rowView = (LinearLayout) inflater.inflate(R.layout.jk_row_item, null);
            Map<String, List<Object>> item = getItem(position);
            if (item != null) {
                List<Object> section = item.get(getSectionForPosition(position));
                int col = 0;
                // Adds columnCount cells, leaving the extra ones empty when the last row is short,
                // so columns keep their alignment.
                while (col < columnCount) {
                    FrameLayout flayout = (FrameLayout) inflater.inflate(R.layout.jk_grid_item, rowView, false);
                    ImageView themeView = (ImageView) flayout.findViewWithTag("camera_image");
                    ImageView tickView = (ImageView) flayout.findViewWithTag("imgTick");
                    final CircleProgressBar progress_bar = (CircleProgressBar) flayout.findViewById(R.id.progress_download);
                    if (col < section.size()) {
                        final JKKeysThemeModel imgModel = (JKKeysThemeModel) section.get(col);
                        currentPreviewUrl = imgModel.preview;
                        // The tick marks the theme whose name was last saved as key_name_tmp by a
                        // download callback.
                        String currentTheme = prefs.getString("key_name_tmp", "");
                        if (currentTheme.equals(imgModel.name)) {
                            tickView.setVisibility(View.VISIBLE);
                        } else {
                            tickView.setVisibility(View.GONE);
                        }
                        themeView.setTag(R.id.image, Integer.valueOf(col));
                        Picasso.get().load("" + imgModel.preview).placeholder(R.drawable.load_placeholder).into(themeView);
                        themeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Marks the DIY editor as changed before starting the
                                // download-or-apply flow.
                                DiyEditState.isEdited = true;
                                requestThemeDownload(imgModel, position, progress_bar);
                            }
                        });
                    }
                    flayout.setTag(R.id.row, Integer.valueOf(position));
                    flayout.setTag(R.id.col, Integer.valueOf(col));
                    rowView.addView(flayout);
                    col++;
                }
            }
            return rowView;
        } catch (Exception e) {
            // On any failure the recycled view, possibly null, is returned.
            return convertView;
        }
    }

    /**
     * Without network the user gets a toast and no permission request, so even a theme already on
     * disk is not applied in that case.
     */
    public void requestThemeDownload(final JKKeysThemeModel imgModel, int position, CircleProgressBar progress_bar) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            PermissionHelper.requestPermissions(0, context, new ThemeDownloadCallback(this, imgModel, progress_bar), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            return;
        }
        Toast.makeText(context, "Network Error...!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Persists the eight key image paths under the _tmp preference keys, sets key_select and a
     * source of sdcard, commits, and then hands the paths and the nine icon bitmaps to the
     * activity. The context must be a JKDiyActivity, or the cast throws. themeNamePath is the
     * theme folder without the key suffix.
     */
    public void applyTheme(final String themeNamePath) {
        prefsEditor.putString("key_presed_bitmap_tmp", normalKeyPressPath);
        prefsEditor.putString("key_unpresed_bitmap_tmp", normalKeyUpPath);
        prefsEditor.putString("side_unpresed_bitmap_tmp", sideKeyUpPath);
        prefsEditor.putString("sidekey_presed_bitmap_tmp", sideKeyPressPath);
        prefsEditor.putString("spacekey_unpresed_tmp", spaceKeyUpPath);
        prefsEditor.putString("spacekey_presed_tmp", spacePressedPath);
        prefsEditor.putString("popup_bg_tmp", popupPath);
        prefsEditor.putString("top_bg_tmp", suggestionBgPath);
        prefsEditor.putBoolean("key_select", true);
        prefsEditor.putString("from_key", "sdcard");
        prefsEditor.commit();
        ((JKDiyActivity) context).loadCustomBackground(context, themeNamePath, normalKeyUpPath, normalKeyPressPath, sideKeyUpPath, sideKeyPressPath, spaceKeyUpPath, spacePressedPath, popupPath, suggestionBgPath);
        JKDiyActivity diyActivity = (JKDiyActivity) this.context;
        diyActivity.setIconBitmaps(topMenuBitmap, topEmojiBitmap, topVoiceBitmap, topTransBitmap, topHideBitmap, deleteKeyBitmap, enterKeyBitmap, spaceKeyBitmap, shiftKeyBitmap);
    }
}
