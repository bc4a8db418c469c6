package krk.joker.jokerkeyboard.diy;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;
import java.io.File;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.custom_views.JKMySimAnimView;
import krk.joker.jokerkeyboard.diy.models.JKKeyboardThemeResources;

/**
 * Editor keyboard screen that swaps each key's image on press and release and shows a preview
 * popup for the keys that have one.
 */
public class JKDiyActivity extends FragmentActivity implements View.OnTouchListener {

    /**
     * These views are static, so every instance of this activity shares them, and the last
     * assignment replaces the views seen by all of them.
     */
    public static ImageView keyImageA, keyImageB, keyImageC, keyImageD, keyImageE, keyImageF, keyImageG, keyImageH, keyImageI, keyImageJ, keyImageK, keyImageL, keyImageM, keyImageN, keyImageO, keyImageP, keyImageR, keyImageT, keyImageU, keyImageV, keyImageW, keyImageX, keyImageY, keyImageZ, spaceKeyImage, commaKeyImage, dotKeyImage;
    /**
     * keyButtonQ and keyButtonS stand for Q and S in both handlers; there are no keyImageQ or
     * keyImageS fields.
     */
    public static ImageView enterKeyImage, shiftButton, deleteKeyImage, numButton, keyButtonQ, keyButtonS;
    /**
     * On release, imagePath drives dot and comma, keyPathMenu drives num, shift, delete and enter,
     * and bgPath drives space.
     */
    public String imagePath, keyPathMenu, bgPath, bgGifUrl;
    public JKKeyboardThemeResources themeResources;
    private BitmapDrawable backgroundDrawable;
    public TextView keyLabelQ, keyLabelW, keyLabelE, keyLabelR, keyLabelT, keyLabelY, keyLabelU, keyLabelI, keyLabelO, keyLabelP, keyLabelA, keyLabelS, keyLabelD, keyLabelF, keyLabelG, keyLabelH, keyLabelJ, keyLabelK, keyLabelL, keyLabelZ, keyLabelX, keyLabelC, keyLabelV, keyLabelB, keyLabelN, keyLabelM, numKeyLabel, dotKeyLabel, commaKeyLabel;
    public ImageView previewImage;
    /**
     * Each patch is used only when the matching path ends in ".9.png".
     */
    public NinePatchDrawable keyPressedPatch, sideKeyPressedPatch, spaceKeyPressedPatch;
    public String themeSource;
    public String customBgPath = "";
    /**
     * Each bitmap is used when the source is "online", or "new" with the matching path null.
     */
    public Bitmap keyPressedBitmap,  sideKeyPressedBitmap ,spaceKeyPressedBitmap ;
    public JKMySimAnimView simAnimView;
    public Bitmap previewBitmap3 = null;
    public DiyPagerAdapter pagerAdapter;


    // Shows the pressed look of the touched key in the editor keyboard.
    public void getPressClickForEdit(View view) {
        // A sound plays only when the stored path is non-empty, and it plays before the id is
        // matched, so even keys with no branch below make a sound.
        if (!getStringPref("sound_path_tmp").equals("")) {
            playSound();
        }
        // An id with no branch changes no image.
        if (view.getId() == R.id.buttonq) {
            setKeyBackground(keyButtonQ);
        } else if (view.getId() == R.id.buttonw) {
            setKeyBackground(keyImageW);
        } else if (view.getId() == R.id.buttone) {
            setKeyBackground(keyImageE);
        } else if (view.getId() == R.id.buttonr) {
            setKeyBackground(keyImageR);
        } else if (view.getId() == R.id.buttont) {
            setKeyBackground(keyImageT);
        } else if (view.getId() == R.id.buttony) {
            setKeyBackground(keyImageY);
        } else if (view.getId() == R.id.buttonu) {
            setKeyBackground(keyImageU);
        } else if (view.getId() == R.id.buttoni) {
            setKeyBackground(keyImageI);
        } else if (view.getId() == R.id.buttono) {
            setKeyBackground(keyImageO);
        } else if (view.getId() == R.id.buttonp) {
            setKeyBackground(keyImageP);
        } else if (view.getId() == R.id.buttona) {
            setKeyBackground(keyImageA);
        } else if (view.getId() == R.id.buttons) {
            setKeyBackground(keyButtonS);
        } else if (view.getId() == R.id.buttond) {
            setKeyBackground(keyImageD);
        } else if (view.getId() == R.id.buttonf) {
            setKeyBackground(keyImageF);
        } else if (view.getId() == R.id.buttong) {
            setKeyBackground(keyImageG);
        } else if (view.getId() == R.id.buttonh) {
            setKeyBackground(keyImageH);
        } else if (view.getId() == R.id.buttonj) {
            setKeyBackground(keyImageJ);
        } else if (view.getId() == R.id.buttonk) {
            setKeyBackground(keyImageK);
        } else if (view.getId() == R.id.buttonl) {
            setKeyBackground(keyImageL);
        } else if (view.getId() == R.id.buttonz) {
            setKeyBackground(keyImageZ);
        } else if (view.getId() == R.id.buttonx) {
            setKeyBackground(keyImageX);
        } else if (view.getId() == R.id.buttonc) {
            setKeyBackground(keyImageC);
        } else if (view.getId() == R.id.buttonv) {
            setKeyBackground(keyImageV);
        } else if (view.getId() == R.id.buttonb) {
            setKeyBackground(keyImageB);
        } else if (view.getId() == R.id.buttonn) {
            setKeyBackground(keyImageN);
        } else if (view.getId() == R.id.buttonm) {
            setKeyBackground(keyImageM);
        } else if (view.getId() == R.id.buttondot) {
            setKeyBackground(dotKeyImage);
        } else if (view.getId() == R.id.buttoncomma) {
            setKeyBackground(commaKeyImage);
        } else if (view.getId() == R.id.buttonnum) {
            // Exceptions are swallowed, so a null themeResources or keyBackground leaves the key
            // unchanged instead of crashing the touch handler.
            try {
                numButton.setImageDrawable(themeResources.keyBackground.noPreview);
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.buttonshift) {
            try {
                shiftButton.setImageDrawable(themeResources.keyBackground.noPreview);
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.buttonDel) {
            try {
                deleteKeyImage.setImageDrawable(themeResources.keyBackground.noPreview);
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.buttonENter) {
            try {
                enterKeyImage.setImageDrawable(themeResources.keyBackground.noPreview);
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.buttonSpace1) {
            try {
                // Space takes the space drawable, while num, shift, delete and enter take
                // noPreview.
                spaceKeyImage.setImageDrawable(themeResources.keyBackground.space);
            } catch (Exception ignored) {
            }
        }
    }

    // Restores the released key's image and, when previews are enabled, shows its preview popup.
    public void getUnPressClick(View view) {
        // The popup is dismissed before any branch, so an early return for disabled previews, a
        // modifier key, space or an unknown id never leaves the previous key's popup on screen.
        dismissPopup();
        ImageView imageView = null;
        TextView textView = null;


        if (view.getId() == R.id.buttonq) {
            // The key image is restored before the preference check, so it returns to normal even
            // when previews are turned off.
            loadPreviewImage(keyButtonQ);
            // An unset preference counts as enabled, because the default passed is true.
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyButtonQ;
            textView = keyLabelQ;
        } else if (view.getId() == R.id.buttonw) {
            loadPreviewImage(keyImageW);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageW;
            textView = keyLabelW;
        } else if (view.getId() == R.id.buttone) {
            loadPreviewImage(keyImageE);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageE;
            textView = keyLabelE;
        } else if (view.getId() == R.id.buttonr) {
            loadPreviewImage(keyImageR);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageR;
            textView = keyLabelR;
        } else if (view.getId() == R.id.buttont) {
            loadPreviewImage(keyImageT);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageT;
            textView = keyLabelT;
        } else if (view.getId() == R.id.buttony) {
            loadPreviewImage(keyImageY);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageY;
            textView = keyLabelY;
        } else if (view.getId() == R.id.buttonu) {
            loadPreviewImage(keyImageU);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageU;
            textView = keyLabelU;
        } else if (view.getId() == R.id.buttoni) {
            loadPreviewImage(keyImageI);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageI;
            textView = keyLabelI;
        } else if (view.getId() == R.id.buttono) {
            loadPreviewImage(keyImageO);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageO;
            textView = keyLabelO;
        } else if (view.getId() == R.id.buttonp) {
            loadPreviewImage(keyImageP);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageP;
            textView = keyLabelP;
        } else if (view.getId() == R.id.buttona) {
            loadPreviewImage(keyImageA);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageA;
            textView = keyLabelA;
        } else if (view.getId() == R.id.buttons) {
            loadPreviewImage(keyButtonS);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyButtonS;
            textView = keyLabelS;
        } else if (view.getId() == R.id.buttond) {
            loadPreviewImage(keyImageD);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageD;
            textView = keyLabelD;
        } else if (view.getId() == R.id.buttonf) {
            loadPreviewImage(keyImageF);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageF;
            textView = keyLabelF;
        } else if (view.getId() == R.id.buttong) {
            loadPreviewImage(keyImageG);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageG;
            textView = keyLabelG;
        } else if (view.getId() == R.id.buttonh) {
            loadPreviewImage(keyImageH);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageH;
            textView = keyLabelH;
        } else if (view.getId() == R.id.buttonj) {
            loadPreviewImage(keyImageJ);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageJ;
            textView = keyLabelJ;
        } else if (view.getId() == R.id.buttonk) {
            loadPreviewImage(keyImageK);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageK;
            textView = keyLabelK;
        } else if (view.getId() == R.id.buttonl) {
            loadPreviewImage(keyImageL);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageL;
            textView = keyLabelL;
        } else if (view.getId() == R.id.buttonz) {
            loadPreviewImage(keyImageZ);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageZ;
            textView = keyLabelZ;
        } else if (view.getId() == R.id.buttonx) {
            loadPreviewImage(keyImageX);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageX;
            textView = keyLabelX;
        } else if (view.getId() == R.id.buttonc) {
            loadPreviewImage(keyImageC);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageC;
            textView = keyLabelC;
        } else if (view.getId() == R.id.buttonv) {
            loadPreviewImage(keyImageV);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageV;
            textView = keyLabelV;
        } else if (view.getId() == R.id.buttonb) {
            loadPreviewImage(keyImageB);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageB;
            textView = keyLabelB;
        } else if (view.getId() == R.id.buttonn) {
            loadPreviewImage(keyImageN);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageN;
            textView = keyLabelN;
        } else if (view.getId() == R.id.buttonm) {
            loadPreviewImage(keyImageM);
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = keyImageM;
            textView = keyLabelM;
        } else if (view.getId() == R.id.buttonnum) {
            try {
                // Because the image is cleared before the branch runs, a null themeSource, a null
                // keyPathMenu outside the first branch, or any other throw leaves the key blank
                // instead of showing its old image. On the Glide path the key also stays blank
                // until the asynchronous load finishes.
                numButton.setImageBitmap(null); // Clear any previous bitmap
                // The source decides the released image: "online", or "new" with keyPathMenu null,
                // uses sideKeyPressedBitmap; any other source with a keyPathMenu ending in
                // ".9.png" uses the nine-patch so it stretches to the key, and any other path is
                // loaded from that file. For example, "side.9.png" gets the patch and "side.png"
                // goes through Glide.
                if (themeSource.equals("online") || (themeSource.equals("new") && keyPathMenu == null)) {
                    numButton.setImageBitmap(sideKeyPressedBitmap);
                } else if(keyPathMenu.endsWith(".9.png")) {
                    numButton.setImageDrawable(sideKeyPressedPatch);
                } else {
                    // With the application context, the request follows the application's
                    // lifecycle, not this activity's, so it is not cancelled when the activity
                    // stops.
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(keyPathMenu)))
                            .into(numButton);
                }
            } catch (Exception ignored) {
            }
            // The preference is checked after the try block, so num still gets a preview popup
            // when restoring its image threw.
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = numButton;
            textView = numKeyLabel;
        } else if (view.getId() == R.id.buttonshift) {
            try {
                shiftButton.setImageBitmap(null); // Clear any previous bitmap
                if (themeSource.equals("online") || (themeSource.equals("new") && keyPathMenu == null)) {
                    shiftButton.setImageBitmap(sideKeyPressedBitmap);
                } else if(keyPathMenu.endsWith(".9.png")) {
                    shiftButton.setImageDrawable(sideKeyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(keyPathMenu)))
                            .into(shiftButton);
                }
            } catch (Exception ignored) {
            }
            // Shift never reaches showPreviewPopup, whatever the preview preference says.
            return;
        } else if (view.getId() == R.id.buttonDel) {
            try {
                deleteKeyImage.setImageBitmap(null);
                if (themeSource.equals("online") || (themeSource.equals("new") && keyPathMenu == null)) {
                    deleteKeyImage.setImageBitmap(sideKeyPressedBitmap);
                } else if(keyPathMenu.endsWith(".9.png")) {
                    deleteKeyImage.setImageDrawable(sideKeyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(keyPathMenu)))
                            .into(deleteKeyImage);
                }
            } catch (Exception ignored) {
            }
            // Delete never gets a preview popup either.
            return;
        } else if (view.getId() == R.id.buttonENter) {
            try {
                enterKeyImage.setImageBitmap(null);
                if (themeSource.equals("online") || (themeSource.equals("new") && keyPathMenu == null)) {
                    enterKeyImage.setImageBitmap(sideKeyPressedBitmap);
                } else if(keyPathMenu.endsWith(".9.png")) {
                    enterKeyImage.setImageDrawable(sideKeyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(keyPathMenu)))
                            .into(enterKeyImage);
                }
            } catch (Exception ignored) {
            }
            // Enter never gets a preview popup either.
            return;
        } else if (view.getId() == R.id.buttondot) {
            try {
                dotKeyImage.setImageBitmap(null);
                // Dot and comma follow the same rule as num, but with imagePath, keyPressedBitmap
                // and keyPressedPatch.
                if (themeSource.equals("online") || (themeSource.equals("new") && imagePath == null)) {
                    dotKeyImage.setImageBitmap(keyPressedBitmap);
                } else if(imagePath.endsWith(".9.png")) {
                    dotKeyImage.setImageDrawable(keyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(imagePath)))
                            .into(dotKeyImage);
                }
            } catch (Exception ignored) {
            }
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = dotKeyImage;
            textView = dotKeyLabel;
        } else if (view.getId() == R.id.buttoncomma) {
            try {
                commaKeyImage.setImageBitmap(null);
                if (themeSource.equals("online") || (themeSource.equals("new") && imagePath == null)) {
                    commaKeyImage.setImageBitmap(keyPressedBitmap);
                } else if(imagePath.endsWith(".9.png")) {
                    commaKeyImage.setImageDrawable(keyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(imagePath)))
                            .into(commaKeyImage);
                }
            } catch (Exception ignored) {
            }
            if (!getBooleanPref(getResources().getString(R.string.pref_key_preview_enabled), true)) {
                return;
            }
            imageView = commaKeyImage;
            textView = commaKeyLabel;
        } else if (view.getId() == R.id.buttonSpace1) {
            try {
                spaceKeyImage.setImageBitmap(null);
                // Space follows the same rule with bgPath and the space resources.
                if (themeSource.equals("online") || (themeSource.equals("new") && bgPath == null)) {
                    spaceKeyImage.setImageBitmap(spaceKeyPressedBitmap);
                } else if(bgPath.endsWith(".9.png")) {
                    spaceKeyImage.setImageDrawable(spaceKeyPressedPatch);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(new File(bgPath)))
                            .into(spaceKeyImage);
                }
            } catch (Exception ignored) {
            }
            // Space restores its image but never shows a preview popup.
            return;
        } else {
            // Unknown ids change no image and show no popup; only the dismissal above has run.
            return;
        }

        // Reached only for letters, num, dot and comma with previews enabled, so imageView and
        // textView always come from the matched branch.
        showPreviewPopup(imageView, textView);
    }
}
