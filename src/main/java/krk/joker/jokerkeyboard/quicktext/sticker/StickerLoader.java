/*
 * Scans the sticker base directory and turns each pack folder into a StickerAddOn holding a
 * StickerPack of its stickers. Inside a pack folder, icon.png becomes the icon, preview_img.webp
 * is skipped and each sub-folder is read for sticker images. The list goes through
 * StickerFileUtils.sortStickers before it is returned; a missing or unreadable base directory
 * gives an empty list.
 */
package krk.joker.jokerkeyboard.quicktext.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import joker.jokerkeyboard.ui.sticker.Sticker;
import joker.jokerkeyboard.ui.sticker.StickerAddOn;
import joker.jokerkeyboard.ui.sticker.StickerPack;
import krk.joker.jokerkeyboard.utils.StickerFileUtils;

public class StickerLoader {

    public static List<StickerAddOn> loadStickers(Context context) {
        List<StickerAddOn> list = new ArrayList<>();
        File base = new File(StickerFileUtils.getStickerBaseDir(context));
        // listFiles returns null when the base is not a readable directory.
        File[] folder = base.listFiles();
        if (folder != null) {
            StickerAddOn category = new StickerAddOn();
            List<Sticker> stickers = new ArrayList<>();
            // Sticker ids run from 1 across all packs, not per pack.
            int id = 1;
            for (int i = 0; i < folder.length; i++) {
                File f = folder[i];
                // Plain files at the top level are skipped.
                if (f.isDirectory()) {
                    File[] files = f.listFiles();
                    if (files != null) {
                        category = new StickerAddOn();
                        stickers = new ArrayList<>();
                        // Pack id is the folder's index i in the raw listing, so skipped entries
                        // leave gaps.
                        category.setId(i);
                        category.setName(f.getName());
                        category.setFilePath(f.getPath());
                        for (File file : files) {
                            if (file.getName().equals("icon.png")) {
                                category.setIconPath(file.getPath());
                            } else if (file.getName().equals("preview_img.webp")) {
                                // ignore
                            } else {
                                // Loose files other than the two named ones are ignored; only
                                // sub-folders add stickers.
                                if (file.isDirectory()) {
                                    // a pack folder with seven entries carries a "gif" folder next to the stills
                                    if (files.length == 7 && file.getName().equals("gif")) {
                                        continue;
                                    }
                                    stickers = new ArrayList<>();
                                    File[] stickerFiles = file.listFiles();
                                    for (int j = 0; j < stickerFiles.length; j++) {
                                        // Inside a sticker folder, icon.png sets the pack preview
                                        // and .json files are skipped; every other entry becomes a
                                        // sticker.
                                        if (stickerFiles[j].getName().equals("icon.png")) {
                                            category.setPreviewPath(stickerFiles[j].getPath());
                                        } else if (!stickerFiles[j].getName().contains(".json")) {
                                            String stickerName = stickerFiles[j].getName();
                                            String localUrl = stickerFiles[j].getPath();
                                            Sticker sticker = new Sticker();
                                            sticker.setId(id);
                                            sticker.setName(stickerName);
                                            // The same local path serves as both full and local
                                            // URL.
                                            sticker.setFullUrl(localUrl);
                                            sticker.setLocalUrl(localUrl);

                                            // In a seven-entry pack each still has a GIF twin of
                                            // the same base name in the gif folder: "smile.webp"
                                            // maps to f/gif/smile.gif.
                                            if (files.length == 7) {
                                                String gifName = stickerName.substring(0, stickerName.lastIndexOf(".")) + ".gif";
                                                String gifLocal = f.getPath() + "/gif/" + gifName;
                                                sticker.setGifName(gifName);
                                                sticker.setGifUrl(gifLocal);
                                                sticker.setLocalGifPath(gifLocal);
                                            }

                                            stickers.add(sticker);
                                            id++;
                                        }
                                    }
                                }
                            }
                        }
                        // The pack copies the folder's name, path, icon and preview and is
                        // attached to its add-on.
                        StickerPack pack = new StickerPack();
                        pack.setId(i);
                        pack.setName(f.getName());
                        pack.setFilePath(f.getPath());
                        pack.setStickers(stickers);
                        pack.setIconPath(category.getIconPath());
                        pack.setPreviewPath(category.getPreviewPath());
                        category.setCategory(pack);
                    }
                    list.add(category);
                }
            }
            StickerFileUtils.sortStickers(context, list);
        }
        return list;
    }
}
