package krk.joker.jokerkeyboard.diy;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.android.inputmethod.latin.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import java.io.File;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.custom_views.JKMySimAnimView;

/**
 * Editor screen for a do-it-yourself keyboard theme. It sizes a preview keyboard to the real
 * keyboard height and redraws single keys with the theme's unpressed artwork when they are
 * clicked.
 */
public class JKDiyActivity extends FragmentActivity  implements View.OnTouchListener {

     public TextView keyLabelA;
     public TextView keyLabelB;
     public TextView keyLabelC;
     public TextView keyLabelD;
     public TextView keyLabelE;
     public TextView keyLabelF;
     public TextView keyLabelG;
     public TextView keyLabelH;
     public TextView keyLabelI;
     public TextView keyLabelJ;
     public TextView keyLabelK;
     public TextView keyLabelL;
     public TextView keyLabelQ;
     public TextView keyLabelW;
     public TextView keyLabelT;
     public TextView keyLabelY;
     public TextView keyLabelU;
     public TextView keyLabelR;
     public TextView keyLabelO;
     public TextView keyLabelP;
     public TextView keyLabelS;
     public TextView keyLabelZ;
     public TextView keyLabelX;
     public TextView keyLabelM;
    public TextView enterLabel;
    public TextView numKeyLabel,keyBLabel;
    /**
     * This field is static, so it is shared by every instance of this activity. The most recent
     * assignment is the one all instances see.
     */
    public static ImageView commaKeyImage;

     /**
      * Nine-patch drawables are used when a key's image path ends in .9.png. The plain bitmaps are
      * used for themes whose source is "online".
      */
     public NinePatchDrawable keyUnpressedPatch;
     public NinePatchDrawable spaceKeyUnpressedPatch;
     public NinePatchDrawable spaceKeyPressedPatch;
     public NinePatchDrawable sideKeyUnpressedPatch;
     public Bitmap keyUnpressedBitmap;
     public Bitmap spaceKeyUnpressedBitmap;
     public Bitmap sideKeyUnpressedBitmap;

     /**
      * The edit panel, the toolbar and the key image views below are static and shared across
      * instances, the same as the comma key.
      */
     public static RelativeLayout editPanel2;
     public static LinearLayout toolbarLayout;
    public String[] fontNames;

    public JKMovableFloatingActionButton editButton;
    public JKMovableFloatingActionButton closeFab;
    public String customBgPath = "";
    /**
     * themeSource is compared with "online" and "new". animationPath holds the side-key image, and
     * bgGifUrl holds the space-key image.
     */
    public String themeSource,bgGifUrl,animationPath;
    public static ImageView keyImageA, keyImageB,keyImageC,keyImageD,keyImageE,keyImageF,keyImageG, keyImageH,keyImageI,keyImageJ,keyImageK,keyImageL,spaceKeyImage,keyImageZ,keyImageM,keyImageX,keyImageV,keyImageN,keyImageY,keyImageU,keyImageT,keyImageR,keyImageO,keyImageP,keyImageS,keyButtonQ,keyButtonW;
    public static ImageView  shiftKeyImage,deleteKeyImage,dotKeyImage,numButton,enterKeyImage;
    public JKMySimAnimView simAnimView;
    public RelativeLayout previewPanel, editPanel,rootLayout;
    public Bitmap previewBitmap3 = null;
    /**
     * imagePath2 is the image used for the dot and comma keys.
     */
    public String imagePath, imagePath2;


    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void updateKeyboardLayout() {
        // The total height is the default keyboard height plus the DIY top strip. It is truncated
        // to whole pixels below, so 1000.7 becomes 1000.
        final float scaledHeight = ResourceUtils.getDefaultKeyboardHeight(
                getResources()) +
                getResources().getDimension(R.dimen.diy_top_height);

        final int keyboardHeight = (int) scaledHeight;
        // This block only runs when the edit panel is hidden, which is how preview mode is left.
        // It turns preview mode off, brings back the edit panels and the edit button, and hides
        // the preview panel and the close button. If the panel is already visible, only the sizes
        // below are applied.
        if (editPanel2.getVisibility() == View.GONE) {
            AppPaths.isPreviewMode = false;
            editPanel2.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            previewPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            // The toolbar follows the global AppPaths.showToolbar flag every time preview mode is
            // left.
            if (AppPaths.showToolbar){
                toolbarLayout.setVisibility(View.VISIBLE);
            }else{
                toolbarLayout.setVisibility(View.GONE);
            }
        }

        // Width wraps the content and only the height is fixed. The same height goes to the edit
        // panel and the root layout so that both match the keyboard.
        LinearLayout.LayoutParams panellayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, keyboardHeight);

        editPanel2.setLayoutParams(panellayoutParams);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, keyboardHeight));

        LinearLayout Qlinearl = findViewById(R.id.linerQ );
        ViewGroup.LayoutParams linearparams = (ViewGroup.LayoutParams) Qlinearl.getLayoutParams();
        // The height is split evenly over four row containers, with integer division. For example,
        // 1003 / 4 gives 250, and the 3 px remainder is not assigned to any row.
        linearparams.height = (keyboardHeight)/4;
        Qlinearl.setLayoutParams(linearparams);

        LinearLayout Alinearl = findViewById(R.id.lineA );
        ViewGroup.LayoutParams linearAparams = (ViewGroup.LayoutParams) Alinearl.getLayoutParams();
        linearAparams.height = (keyboardHeight)/4;
        Alinearl.setLayoutParams(linearAparams);

        LinearLayout linearlZ = findViewById(R.id.linerZ);
        ViewGroup.LayoutParams linearlZparams = (ViewGroup.LayoutParams) linearlZ.getLayoutParams();
        linearlZparams.height = (keyboardHeight)/4;
        linearlZ.setLayoutParams(linearlZparams);

        LinearLayout linearlS = findViewById(R.id.linerS);
        ViewGroup.LayoutParams linearlSparams = (ViewGroup.LayoutParams) linearlS.getLayoutParams();
        linearlSparams.height = (keyboardHeight)/4;
        linearlS.setLayoutParams(linearlSparams);

        // Each key image gets a fifth of the total height, while each row gets a quarter. For a
        // height of 1000 px, rows are 250 px and keys are 200 px, so every row keeps 50 px beyond
        // its key image. FIT_XY stretches the artwork to that height whatever its own aspect ratio
        // is.
        keyButtonQ.requestLayout();
        keyButtonQ.getLayoutParams().height = (keyboardHeight)/5;
        keyButtonQ.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelQ.setGravity(Gravity.CENTER);

        keyButtonW.requestLayout();
        keyButtonW.getLayoutParams().height = (keyboardHeight)/5;
        keyButtonW.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelW.setGravity(Gravity.CENTER);

        keyImageE.requestLayout();
        keyImageE.getLayoutParams().height = (keyboardHeight)/5;
        keyImageE.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelE.setGravity(Gravity.CENTER);

        keyImageR.requestLayout();
        keyImageR.getLayoutParams().height = (keyboardHeight)/5;
        keyImageR.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelR.setGravity(Gravity.CENTER);

        keyImageT.requestLayout();
        keyImageT.getLayoutParams().height = (keyboardHeight)/5;
        keyImageT.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelT.setGravity(Gravity.CENTER);

        keyImageY.requestLayout();
        keyImageY.getLayoutParams().height = (keyboardHeight)/5;
        keyImageY.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelY.setGravity(Gravity.CENTER);

        keyImageU.requestLayout();
        keyImageU.getLayoutParams().height = (keyboardHeight)/5;
        keyImageU.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelU.setGravity(Gravity.CENTER);

        keyImageI.requestLayout();
        keyImageI.getLayoutParams().height = (keyboardHeight)/5;
        keyImageI.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelI.setGravity(Gravity.CENTER);

        keyImageO.requestLayout();
        keyImageO.getLayoutParams().height = (keyboardHeight)/5;
        keyImageO.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelO.setGravity(Gravity.CENTER);

        keyImageP.requestLayout();
        keyImageP.getLayoutParams().height = (keyboardHeight)/5;
        keyImageP.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelP.setGravity(Gravity.CENTER);



        keyImageA.requestLayout();
        keyImageA.getLayoutParams().height = (keyboardHeight)/5;
        keyImageA.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelA.setGravity(Gravity.CENTER);

        keyImageS.requestLayout();
        keyImageS.getLayoutParams().height = (keyboardHeight)/5;
        keyImageS.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelS.setGravity(Gravity.CENTER);

        keyImageD.requestLayout();
        keyImageD.getLayoutParams().height = (keyboardHeight)/5;
        keyImageD.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelD.setGravity(Gravity.CENTER);

        keyImageF.requestLayout();
        keyImageF.getLayoutParams().height = (keyboardHeight)/5;
        keyImageF.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelF.setGravity(Gravity.CENTER);

        keyImageG.requestLayout();
        keyImageG.getLayoutParams().height = (keyboardHeight)/5;
        keyImageG.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelG.setGravity(Gravity.CENTER);

        keyImageH.requestLayout();
        keyImageH.getLayoutParams().height = (keyboardHeight)/5;
        keyImageH.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelH.setGravity(Gravity.CENTER);

        keyImageJ.requestLayout();
        keyImageJ.getLayoutParams().height = (keyboardHeight)/5;
        keyImageJ.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelJ.setGravity(Gravity.CENTER);

        keyImageK.requestLayout();
        keyImageK.getLayoutParams().height = (keyboardHeight)/5;
        keyImageK.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelK.setGravity(Gravity.CENTER);

        keyImageL.requestLayout();
        keyImageL.getLayoutParams().height = (keyboardHeight)/5;
        keyImageL.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelL.setGravity(Gravity.CENTER);

        keyImageZ.requestLayout();
        keyImageZ.getLayoutParams().height = (keyboardHeight)/5;
        keyImageZ.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelM.setGravity(Gravity.CENTER);

        keyImageX.requestLayout();
        keyImageX.getLayoutParams().height = (keyboardHeight)/5;
        keyImageX.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelX.setGravity(Gravity.CENTER);

        keyImageC.requestLayout();
        keyImageC.getLayoutParams().height = (keyboardHeight)/5;
        keyImageC.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelC.setGravity(Gravity.CENTER);

        keyImageV.requestLayout();
        keyImageV.getLayoutParams().height = (keyboardHeight)/5;
        keyImageV.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelB.setGravity(Gravity.CENTER);

        keyImageB.requestLayout();
        keyImageB.getLayoutParams().height = (keyboardHeight)/5;
        keyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
        keyBLabel.setGravity(Gravity.CENTER);

        keyImageN.requestLayout();
        keyImageN.getLayoutParams().height = (keyboardHeight)/5;
        keyImageN.setScaleType(ImageView.ScaleType.FIT_XY);
        keyLabelZ.setGravity(Gravity.CENTER);

        keyImageM.requestLayout();
        keyImageM.getLayoutParams().height = (keyboardHeight)/5;
        keyImageM.setScaleType(ImageView.ScaleType.FIT_XY);
        enterLabel.setGravity(Gravity.CENTER);



        // The shift, delete, dot, space, comma and enter images are sized like letter keys but
        // have no label to center, except the num key.
        shiftKeyImage.requestLayout();
        shiftKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        shiftKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);


        deleteKeyImage.requestLayout();
        deleteKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        deleteKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);

        dotKeyImage.requestLayout();
        dotKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        dotKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);

        numButton.requestLayout();
        numButton.getLayoutParams().height = (keyboardHeight)/5;
        numButton.setScaleType(ImageView.ScaleType.FIT_XY);
        numKeyLabel.setGravity(Gravity.CENTER);


        spaceKeyImage.requestLayout();
        spaceKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        spaceKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);


        commaKeyImage.requestLayout();
        commaKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        commaKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);

        enterKeyImage.requestLayout();
        enterKeyImage.getLayoutParams().height = (keyboardHeight)/5;
        enterKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);

    }

    public void getPressClick(View v) {
        // A click sound plays only when a temporary sound path has been stored. An empty stored
        // string means no sound.
        if (!getStoredString("sound_path_tmp").equals("")) {
            playSound();
        }
        // Letter keys are redrawn through loadPreviewImage2 with the image view that matches the
        // clicked button id. Ids with no branch below do nothing beyond the optional sound.
        if (v.getId() == R.id.buttonq) {
            loadPreviewImage2(keyButtonQ);

        } else if (v.getId() == R.id.buttonw) {
            loadPreviewImage2(keyButtonW);

        } else if (v.getId() == R.id.buttone) {
            loadPreviewImage2(keyImageE);

        } else if (v.getId() == R.id.buttonr) {
            loadPreviewImage2(keyImageR);

        } else if (v.getId() == R.id.buttont) {
            loadPreviewImage2(keyImageT);

        } else if (v.getId() == R.id.buttony) {
            loadPreviewImage2(keyImageY);

        } else if (v.getId() == R.id.buttonu) {
            loadPreviewImage2(keyImageU);

        } else if (v.getId() == R.id.buttoni) {
            loadPreviewImage2(keyImageI);

        } else if (v.getId() == R.id.buttono) {
            loadPreviewImage2(keyImageO);

        } else if (v.getId() == R.id.buttonp) {
            loadPreviewImage2(keyImageP);

        } else if (v.getId() == R.id.buttona) {
            loadPreviewImage2(keyImageA);

        } else if (v.getId() == R.id.buttons) {
            loadPreviewImage2(keyImageS);

        } else if (v.getId() == R.id.buttond) {
            loadPreviewImage2(keyImageD);

        } else if (v.getId() == R.id.buttonf) {
            loadPreviewImage2(keyImageF);

        } else if (v.getId() == R.id.buttong) {

            loadPreviewImage2(keyImageG);

        } else if (v.getId() == R.id.buttonh) {
            loadPreviewImage2(keyImageH);

        } else if (v.getId() == R.id.buttonj) {
            loadPreviewImage2(keyImageJ);

        } else if (v.getId() == R.id.buttonk) {
            loadPreviewImage2(keyImageK);

        } else if (v.getId() == R.id.buttonl) {
            loadPreviewImage2(keyImageL);

        } else if (v.getId() == R.id.buttonz) {
            loadPreviewImage2(keyImageZ);

        } else if (v.getId() == R.id.buttonx) {
            loadPreviewImage2(keyImageX);

        } else if (v.getId() == R.id.buttonc) {
            loadPreviewImage2(keyImageC);

        } else if (v.getId() == R.id.buttonv) {
            loadPreviewImage2(keyImageV);

        } else if (v.getId() == R.id.buttonb) {
            loadPreviewImage2(keyImageB);

        } else if (v.getId() == R.id.buttonn) {
            loadPreviewImage2(keyImageN);

        } else if (v.getId() == R.id.buttonm) {
            loadPreviewImage2(keyImageM);

        } else if (v.getId() == R.id.buttonnum) {

            try {
                // The key is cleared before the new artwork is set. If anything inside the try
                // throws, for example because themeSource or animationPath is null, the exception
                // is swallowed and the key is left with no image.
                numButton.setImageBitmap(null);
                // Online themes always use the prepared side-key bitmap. Other themes load the
                // file at animationPath unless it is a .9.png file, which uses the prepared
                // nine-patch drawable so the key stretches by its patch regions.
                if (themeSource.equals("online")) {
                    numButton.setImageBitmap(sideKeyUnpressedBitmap);
                } else if (!animationPath.endsWith(".9.png")) {

                    // Glide is given the application context, so the load is tied to the
                    // application lifecycle and not to this activity.
                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File( animationPath))).into(numButton);
                } else {
                    numButton.setImageDrawable(sideKeyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttonshift) {

            try {
                shiftKeyImage.setImageBitmap(null);
                if (themeSource.equals("online")) {
                    shiftKeyImage.setImageBitmap(sideKeyUnpressedBitmap);
                } else if (!animationPath.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File(animationPath))).into(shiftKeyImage);
                } else {
                    shiftKeyImage.setImageDrawable(sideKeyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttonDel) {

            try {
                deleteKeyImage.setImageBitmap(null);
                if (themeSource.equals("online")) {
                    deleteKeyImage.setImageBitmap(sideKeyUnpressedBitmap);
                } else if (!animationPath.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File(animationPath))).into(deleteKeyImage);
                } else {
                    deleteKeyImage.setImageDrawable(sideKeyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttonENter) {

            try {
                enterKeyImage.setImageBitmap(null);
                if (themeSource.equals("online")) {
                    enterKeyImage.setImageBitmap(sideKeyUnpressedBitmap);
                } else if (!animationPath.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File(animationPath))).into(enterKeyImage);
                } else {
                    enterKeyImage.setImageDrawable(sideKeyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttondot) {

            try {
                dotKeyImage.setImageBitmap(null);
                // The dot and comma keys use the regular key artwork (keyUnpressedBitmap,
                // imagePath2, keyUnpressedPatch), not the side-key set that num, shift, delete and
                // enter use.
                if (themeSource.equals("online")) {
                    dotKeyImage.setImageBitmap(keyUnpressedBitmap);
                } else if (!imagePath2.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File(imagePath2))).into(dotKeyImage);
                } else {
                    dotKeyImage.setImageDrawable(keyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttoncomma) {

            try {
                commaKeyImage.setImageBitmap(null);
                if (themeSource.equals("online")) {
                    commaKeyImage.setImageBitmap(keyUnpressedBitmap);
                } else if (!imagePath2.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File(imagePath2))).into(commaKeyImage);
                } else {
                    commaKeyImage.setImageDrawable(keyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }

        } else if (v.getId() == R.id.buttonSpace1) {

            try {
                spaceKeyImage.setImageBitmap(null);
                // Online themes, and new themes without their own space image, use the stored bitmap
                if (themeSource.equals("online") || (themeSource.equals("new") && bgGifUrl==null)) {
                    spaceKeyImage.setImageBitmap(spaceKeyUnpressedBitmap);
                } else if (!bgGifUrl.endsWith(".9.png")) {

                    Glide.with(getApplicationContext()).load(Uri.fromFile(new File( bgGifUrl))).into(spaceKeyImage);
                } else {
                    spaceKeyImage.setImageDrawable(spaceKeyUnpressedPatch);
                }
            } catch (Exception ignored) {

            }


        }

    }
}
