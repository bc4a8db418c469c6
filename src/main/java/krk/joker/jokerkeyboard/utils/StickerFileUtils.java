/*
 * Static helpers that manage sticker packs on disk under the sticker directory from AppPaths,
 * where downloads write each pack into a folder named by its id holding package.json, icon.png and
 * tab_icon.png. Downloads and updates run on the shared executor from AppExecutors: they fetch the
 * pack JSON through FileOps, register sticker entries with StickerSearchIndex and fetch icons
 * through Glide's download-only cache. Reading goes the other way: readPackJson loads a folder's
 * package.json, StickerPackParser turns it into a StickerPack, and that is wrapped as a
 * StickerAddOn pointing at the folder's files. The add-on display order is kept as a
 * comma-separated id list through AddOnFileWriter, written by saveStickerOrder and applied by
 * sortStickers.
 */
package krk.joker.jokerkeyboard.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.search.StickerSearchIndex;
import joker.jokerkeyboard.ui.sticker.JKStickerAddOnComparator;
import joker.jokerkeyboard.ui.sticker.Sticker;
import joker.jokerkeyboard.ui.sticker.StickerAddOn;
import joker.jokerkeyboard.ui.sticker.StickerPack;
import joker.jokerkeyboard.ui.sticker.StickerPackData;
import joker.jokerkeyboard.ui.sticker.StickerPackInfo;

public class StickerFileUtils {


    /**
     * Blocks the calling thread until Glide has the URL in its download cache, then copies that
     * cached file into the directory passed as comment under filename. The returned File is
     * Glide's cache file, not the copy. Returns null if the wait is interrupted or the load fails,
     * and in that case nothing is copied.
     */
    public static File downloadIcon(Context context, String url, String comment, String filename) {
        File iconFile = null;

        try {
            iconFile = Glide.with(context.getApplicationContext())
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get();
            FileOps.copyFile(iconFile, comment, filename);
        } catch (InterruptedException e) {
            return null;
        } catch (ExecutionException e) {
            return null;
        }
        return iconFile;
    }

    /**
     * Runs on the executor, so it returns before any work is done. Steps run in order and none
     * checks the previous one: package.json first, then search entries, then the two icons. An
     * icon that fails to load is skipped without stopping the rest.
     */
    public static void downloadPack(final Context context, final StickerPack pack, final Callback callback) {

        AppExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {


                String dir = getStickerBaseDir(context) + "/" + pack.getId();
                FileOps.downloadFile(pack.getPackJson(), context, dir + "/package.json");

                // Every sticker's entries are collected into this one list and saved in a single
                // saveEntries call after the loop.
                ArrayList<String> exemptList = new ArrayList<>();
                for (Sticker sticker : pack.getStickers()) {
                    StickerSearchIndex.getInstance().addStickerEntries(exemptList, pack.getId() + "", sticker, null);
                }
                StickerSearchIndex.getInstance().saveEntries(context, exemptList);

                downloadIcon(context, pack.getIconUrl(), dir, "icon.png");
                downloadIcon(context, pack.getTabIcon(), dir, "tab_icon.png");


            }
        });
    }

    /**
     * Fetches only tab_icon.png into the pack's id folder on the executor, leaving package.json
     * and icon.png as they are.
     */
    public static void downloadTabIcon(final Context context, final StickerPack pack) {
        AppExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String dir = StickerFileUtils.getStickerBaseDir(context);
                dir = dir + "/" + pack.getId();
                downloadIcon(context, pack.getTabIcon(), dir, "tab_icon.png");
            }
        });
    }

    /**
     * Returns 0 when the pack's path exists on disk and 2 otherwise.
     */
    public static int getDownloadStatus(StickerPackInfo pack) {
        if (fileExists(pack.getPath())) {
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * Treats the icon URL as a local path; returns 0 if that path exists, otherwise 2.
     */
    public static int getPackStatus(StickerPack pack) {
        if (fileExists(pack.getIconUrl())) {
            return 0;
        }
        pack.isFree();
        return 2;
    }

    /**
     * Returns an empty string for a null or missing file.
     */
    public static String copyGifToTemp(File file) {

        if (file == null)
            return "";
        if(!file.exists())
            return "";

        Context context = MyKeyboardApplication.getContext();
        String dir = getGlideCopyDir(context);
        // The name is fixed, so each call overwrites the copy made by the previous call.
        File tempFile = new File(dir, "temp.gif");

        FileOps.copyFile(file, dir, "temp.gif");
        return tempFile.getAbsolutePath();
    }

    /**
     * Removes the folder named by the id, then that id's search entries.
     */
    public static void deletePack(int id) {
        String dir = getStickerBaseDir(MyKeyboardApplication.getContext()) + "/" + id;
        FileOps.deleteFile(dir);
        StickerSearchIndex.getInstance().deletePackEntries(id);
    }
    /**
     * The folder is found by tit, but the search entries are still removed by id.
     */
    public static void deletePackByName(int id, String tit) {
        String dir = getStickerBaseDir(MyKeyboardApplication.getContext()) + "/" + tit;
        FileOps.deleteFile(dir);
        StickerSearchIndex.getInstance().deletePackEntries(id);
    }

    public static String getGlideCopyDir(Context context) {
        return context.getFilesDir() + "/" + "glide_copy";
    }

    /**
     * packageFile is used as a folder: readPackJson looks for package.json inside it, and the icon
     * paths are built under it. Returns null when the parser yields no pack.
     */
    public static StickerAddOn readPackInfo(File packageFile) {
        if (packageFile == null)
            return null;

        StickerPack stickerPack = StickerPackParser.parse(readPackJson(packageFile.getPath()));
        if (stickerPack != null) {
            StickerAddOn s = new StickerAddOn();
            s.setId(stickerPack.getId());
            s.setName(stickerPack.getName());
            s.setFilePath(packageFile.getPath());
            s.setIconPath(packageFile.getPath()+"/icon.png");
            s.setPreviewPath(packageFile.getPath()+"/tab_icon.png");
            s.setCategory(stickerPack);
            return s;
        } else return null;
    }

    /**
     * Same steps and result as readPackInfo, applied to a folder.
     */
    public static StickerAddOn readPackInfoFromDir(File dir) {
        if (dir == null)
            return null;

        StickerPack stickerPack = StickerPackParser.parse(readPackJson(dir.getPath()));
        if (stickerPack != null) {
            StickerAddOn s = new StickerAddOn();
            s.setId(stickerPack.getId());
            s.setName(stickerPack.getName());
            s.setFilePath(dir.getPath());
            s.setIconPath(dir.getPath()+"/icon.png");
            s.setPreviewPath(dir.getPath()+"/tab_icon.png");
            s.setCategory(stickerPack);
            return s;
        } else return null;
    }

    public static String getBaseDir() {
        return AppPaths.getStickerDir();
    }

    /**
     * The context is not used; this returns the same path as getBaseDir.
     */
    public static String getStickerBaseDir(Context context) {
        return AppPaths.getStickerDir();
    }


    public static List<StickerPackData> buildDisplayList(List<StickerPack> dataList) {
        return buildItemList(dataList, 3);
    }

    /**
     * Wraps each pack in a StickerPackData of the given type, keeping list order; a null or empty
     * input gives an empty list.
     */
    public static List<StickerPackData> buildItemList(List<StickerPack> dataList, int itemType) {
        ArrayList<StickerPackData> itemList = new ArrayList<>();
        if (ListUtils.isEmpty(dataList)) return itemList;
        for (StickerPack pack : dataList) {
            StickerPackData itemData = new StickerPackData();
            itemData.setType(itemType);
            itemData.setStickerPack(pack);
            itemList.add(itemData);
        }
        return itemList;
    }

    /**
     * Returns the text from the last dot, dot included: "a/b.png" gives ".png". Returns null for
     * null or empty input. Returns an empty string when there is no dot.
     */
    public static String getFileExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Surrounding spaces are dropped first, and the search covers the whole string, so "a.b/c"
        // gives ".b/c".
        url = url.trim();
        int pos = url.lastIndexOf(".");
        if (pos < 0) {
            return "";
        }
        String ext = url.substring(pos);
        return ext;
    }

    // The purchase lookup result is not used; this always returns false.
    public static boolean checkPurchase(Context context, StickerPack pack) {
        if (!pack.isFree()) {
            MyKeyboardApplication.getStickerBuys(context).contains(pack.getPlayPurchaseId());
        }
        return false;
    }

    // Returns "null" when the file is empty or cannot be opened or closed,
    // and the text read so far when reading fails.
    private static String readPackJson(String path) {
        BufferedReader br = null;

        File file = new File(path, "/package.json");
        StringBuilder text = null;
        if (file.length() != 0) {
            try {
                FileInputStream in = new FileInputStream(file);
                br = new BufferedReader(new InputStreamReader(in));
                String line;
                StringBuilder readText = new StringBuilder();

                try {
                    while ((line = br.readLine()) != null) {
                        readText.append(line);
                    }
                } catch (Exception e) {
                    return String.valueOf(readText);
                }

                br.close();
                in.close();
                text = readText;

            } catch (Exception e) {

            }
        }


        return String.valueOf(text);
    }

    /**
     * Joins the ids in list order, e.g. ids 4, 7, 2 give "4,7,2"; an empty list saves an empty
     * string.
     */
    public static void saveStickerOrder(Context context, List<StickerAddOn> stickerAddOns) {
        StringBuilder orderText = new StringBuilder();
        for (StickerAddOn addOn : stickerAddOns) {
            orderText.append(addOn.getId());
            // The comma is left out after any element that equals the last one.
            if (!addOn.equals(stickerAddOns.get(stickerAddOns.size() - 1)))
                orderText.append(",");
        }
        AddOnFileWriter.saveStickerOrder(context, orderText.toString());
    }

    /**
     * With saved order "7,3" and stickers with ids 3 and 7, id 3 gets index 1 and id 7 gets index
     * 0. Stickers whose id is not in the saved text keep their current index. An entry that is not
     * an integer makes Integer.valueOf throw NumberFormatException.
     */
    public static void sortStickers(Context context, List<StickerAddOn> stickers) {
        String orderText = AddOnFileWriter.readStickerOrder(context);
        if (!TextUtils.isEmpty(orderText)) {
            String[] ids = orderText.split(",");

            for (StickerAddOn sticker : stickers) {

                for (int i = 0; i < ids.length; i++) {
                    // The boxed value is unboxed for the comparison, so this compares numbers. If
                    // an id appears twice, the later position wins.
                    if (Integer.valueOf(ids[i]) == sticker.getId()) {
                        sticker.setIndex(i);
                    }
                }
            }
        }
        // The result is saved straight away, so the stored list afterwards holds exactly the ids
        // of the stickers passed in, in sorted order.
        Collections.sort(stickers, new JKStickerAddOnComparator());
        saveStickerOrder(context, stickers);
    }

    /**
     * Counts a pack as downloaded only when package.json exists in its id folder; the icons are
     * not checked.
     */
    public static boolean isPackDownloaded(Context context, int id) {
        Context appContext = context.getApplicationContext();
        File packFile = new File(getStickerBaseDir(appContext) + "/" + id + "/package.json");
        return packFile.exists();

    }

    /**
     * path must not be null, since the File constructor throws NullPointerException for it.
     */
    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();

    }

    public interface Callback {
    }

    /**
     * Returns without doing anything if either pack is null. Otherwise the work runs on the
     * executor and writes into the folder named by preStickerPack's id.
     */
    public static void updatePack(final Context context, final StickerPack preStickerPack, final StickerPack currentStickerPack) {

        if (preStickerPack == null || currentStickerPack == null)
            return;





        AppExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {


                String dir = getStickerBaseDir(context) + "/" + preStickerPack.getId();


                ArrayList<String> exemptList = new ArrayList<>();

                // Pairs stickers by id across both packs and adds search entries only for
                // preStickerPack stickers whose full URL differs from the matching current
                // sticker.
                for (Sticker preSticker : preStickerPack.getStickers()) {
                    for (Sticker currentSticker : currentStickerPack.getStickers()) {
                        if(preSticker.getId() == currentSticker.getId()){
                            if(!preSticker.getFullUrl().equals(currentSticker.getFullUrl())){

                                StickerSearchIndex.getInstance().addStickerEntries(exemptList, preStickerPack.getId() + "", preSticker, null);
                            }
                        }
                    }
                }

                StickerSearchIndex.getInstance().saveEntries(context, exemptList);

                // Icons are fetched again only when their URLs differ, and the URL used is
                // preStickerPack's.
                if (!preStickerPack.getIconUrl().equals(currentStickerPack.getIconUrl())) {
                    downloadIcon(context, preStickerPack.getIconUrl(), dir, "icon.png");
                }



                if (!preStickerPack.getTabIcon().equals(currentStickerPack.getTabIcon())) {
                    downloadIcon(context, preStickerPack.getTabIcon(), dir, "tab_icon.png");
                }
                // package.json is downloaded again on every update, after the search entries and
                // icons.
                FileOps.downloadFile(preStickerPack.getPackJson(), context, dir + "/package.json");



            }
        });
    }


}
