/*
 * Keeps the sticker search index as a plain text file, one tab-separated line per keyword and
 * sticker. addStickerEntries only turns a sticker into lines in a list the caller owns.
 * saveEntries appends the lines the file lacks, deletePackEntries rewrites the file without one
 * pack's lines, and updateBaseStickers rebuilds the whole file from the pack folders. These three
 * methods are synchronized on the instance, so calls made through getInstance don't interleave.
 * I/O errors are logged and never rethrown.
 */
package krk.joker.jokerkeyboard.search;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import joker.jokerkeyboard.ui.sticker.Sticker;
import joker.jokerkeyboard.ui.sticker.StickerAddOn;
import joker.jokerkeyboard.ui.sticker.StickerTag;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.utils.Logger;
import krk.joker.jokerkeyboard.utils.StickerFileUtils;

/**
 * The search index of downloaded stickers: a text file in the app's files folder with one line per
 * keyword and sticker, {@code keyword<TAB>packId<TAB>stickerId<TAB>url}. Keywords are the
 * sticker's name without its extension, the words of its description and the names of the tags
 * given with it, in lower case.
 */
public class StickerSearchIndex {
    private static final String TAG = "StickerSearchIndex";
    public static final String INDEX_FILE = "sticker_search_index.txt";

    /**
     * Created on the first getInstance call; that method is synchronized, so getInstance only ever
     * makes one.
     */
    private static StickerSearchIndex instance;

    public static synchronized StickerSearchIndex getInstance() {
        if (instance == null) {
            instance = new StickerSearchIndex();
        }
        return instance;
    }

    public static File getIndexFile(Context context) {
        return new File(context.getFilesDir(), INDEX_FILE);
    }

    /**
     * Adds to entries one line per keyword of the sticker in pack packId. tags may be null.
     */
    public void addStickerEntries(List<String> entries, String packId, Sticker sticker, List<StickerTag> tags) {
        // The LinkedHashSet drops repeated keywords and keeps first-seen order: name words, then
        // description words, then tag words.
        Set<String> keywords = new LinkedHashSet<>();
        String name = sticker.getName();
        if (!TextUtils.isEmpty(name)) {
            // Removes only the last extension, and only when the dot isn't the first character:
            // "cat_happy.webp" gives cat and happy, while ".png" stays whole as the word ".png".
            int dot = name.lastIndexOf('.');
            addWords(keywords, dot > 0 ? name.substring(0, dot) : name);
        }
        addWords(keywords, sticker.getDescription());
        if (tags != null) {
            // Tag names are looked up by the language code alone, such as "en", not by the full
            // locale.
            String locale = Locale.getDefault().getLanguage();
            for (StickerTag tag : tags) {
                addWords(keywords, tag.getLocalizedName(locale));
            }
        }
        // A null full URL becomes an empty last field, so every line still has four fields.
        String url = sticker.getFullUrl() == null ? "" : sticker.getFullUrl();
        for (String keyword : keywords) {
            // Whitespace splits words in addWords, so a keyword never holds a tab and the first
            // tab always ends it.
            entries.add(keyword + "\t" + packId + "\t" + sticker.getId() + "\t" + url);
        }
    }

    private static void addWords(Set<String> keywords, String text) {
        if (TextUtils.isEmpty(text)) return;
        // Lowercases with the root locale, then splits on runs of whitespace, comma, semicolon,
        // pipe, underscore or hyphen: "Happy-Cat, LOL" gives happy, cat and lol.
        for (String word : text.toLowerCase(Locale.ROOT).split("[\\s,;|_\\-]+")) {
            // Text that starts with a separator makes split return an empty first word, which is
            // dropped here.
            if (word.length() > 0) keywords.add(word);
        }
    }

    /**
     * Appends the entries to the index file, leaving out lines it already holds.
     */
    public synchronized void saveEntries(Context context, List<String> entries) {
        File file = getIndexFile(context);
        // The set holds the file's lines, and lines.add returns false for a repeat, so entries
        // already in the file and repeats within entries are both left out.
        Set<String> lines = new LinkedHashSet<>(readLines(file));
        List<String> added = new ArrayList<>();
        for (String entry : entries) {
            if (lines.add(entry)) added.add(entry);
        }
        // Append mode writes only the new lines and leaves the existing content as it is.
        try (Writer w = new FileWriter(file, true)) {
            for (String line : added) {
                w.write(line);
                w.write('\n');
            }
        } catch (IOException e) {
            Logger.e(TAG, "save failed: " + e.getMessage());
        }
    }

    /**
     * Removes every line of pack id from the index file.
     */
    public synchronized void deletePackEntries(int id) {
        File file = getIndexFile(MyKeyboardApplication.getContext());
        String packId = String.valueOf(id);
        List<String> kept = new ArrayList<>();
        for (String line : readLines(file)) {
            // Limit -1 keeps empty trailing fields. Only the second field, the pack id, is
            // compared, as text, so id 7 matches "7" but not "07".
            String[] parts = line.split("\t", -1);
            // Lines with fewer than two fields have no pack id and are always kept.
            if (parts.length < 2 || !parts[1].equals(packId)) kept.add(line);
        }
        // Rewrites the whole file; when there was nothing to read, this creates an empty file.
        writeLines(file, kept);
    }

    /**
     * Builds the index again from the package.json of every pack in the sticker folder.
     */
    public synchronized void updateBaseStickers() {
        Context context = MyKeyboardApplication.getContext();
        List<String> entries = new ArrayList<>();
        // listFiles returns null when the folder is missing or can't be read; entries then stay
        // empty and the index is rewritten empty.
        File[] dirs = new File(StickerFileUtils.getStickerBaseDir(context)).listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                StickerAddOn addOn = StickerFileUtils.readPackInfoFromDir(dir);
                // Folders whose pack info can't be read, or whose category has no sticker list,
                // add no lines.
                if (addOn == null || addOn.getCategory().getStickers() == null) continue;
                for (Sticker sticker : addOn.getCategory().getStickers()) {
                    addStickerEntries(entries, addOn.getId() + "", sticker, addOn.getCategory().getTags());
                }
            }
        }
        // Duplicates are removed in first-seen order and the file is overwritten, so lines of
        // packs no longer in the folder disappear too.
        writeLines(getIndexFile(context), new ArrayList<>(new LinkedHashSet<>(entries)));
    }

    private static List<String> readLines(File file) {
        List<String> lines = new ArrayList<>();
        if (!file.exists()) return lines;
        try (BufferedReader r = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = r.readLine()) != null) {
                // Blank lines are skipped, so the trailing newline after the last entry yields no
                // empty entry.
                if (line.length() > 0) lines.add(line);
            }
        } catch (IOException e) {
            Logger.e(TAG, "read failed: " + e.getMessage());
        }
        return lines;
    }

    private static void writeLines(File file, List<String> lines) {
        // false truncates the file before the lines are written.
        try (Writer w = new FileWriter(file, false)) {
            for (String line : lines) {
                w.write(line);
                w.write('\n');
            }
        } catch (IOException e) {
            Logger.e(TAG, "write failed: " + e.getMessage());
        }
    }
}
