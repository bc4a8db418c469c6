/*
 * Shows a large, non-focus-taking preview of a text sticker in a popup. The constructor styles the
 * text with the item's colour, font file, shadows and stroke. It also caps the auto-size text size
 * by the length of the longest word. showAt queues the popup on the main-thread handler and
 * schedules an automatic dismiss. hide cancels both pending actions and closes the popup.
 * TextStickerPopup reads contentView directly to draw this layout into the sticker bitmap.
 */
package krk.joker.jokerkeyboard.text_sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.velbevik.boilerplate.widgets.textview.JKMagicTextView;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.utils.DisplayUtils;

public class StickerPreviewPopup extends PopupWindow {

    /**
     * Inflated once in setUp and passed to setContentView; other code reads this field directly to
     * render it off-screen.
     */
    public View contentView;
    public Context context;
    public View anchorView;
    public int offsetX;
    public Handler handler = new Handler();
    /**
     * Checking isShowing lets this timer fire after hide or a manual dismiss without calling
     * dismiss a second time.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (StickerPreviewPopup.this.isShowing()) {
                StickerPreviewPopup.this.dismiss();
            }
        }
    };
    private int offsetY;
    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            int[] loc = new int[2];
            StickerPreviewPopup.this.anchorView.getLocationOnScreen(loc);
            // Shows the popup only while the anchor is attached to a window whose binder is still
            // alive, because showing against a missing or dead token fails.
            if (StickerPreviewPopup.this.anchorView != null && StickerPreviewPopup.this.anchorView.getWindowToken() != null && StickerPreviewPopup.this.anchorView.getWindowToken().isBinderAlive()) {
                // Gravity 0 places the popup at raw screen coordinates, 50 px from the left and a
                // quarter of the screen height down; for example, a 2000 px tall screen gives y =
                // 500.
                StickerPreviewPopup.this.showAtLocation(StickerPreviewPopup.this.anchorView, 0, 50, DisplayUtils.getScreenHeight(context)/4);
            }
        }
    };


    public StickerPreviewPopup(Context context, String text, TextStickerItem item) {
        super(context);
        setUp(context, text, item);
    }

    @SuppressLint({"RestrictedApi"})
    private void setUp(Context hostContext, String text, TextStickerItem item) {
        context = hostContext;
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.search_popwindow_anim_style);
        // The layout is inflated without a parent, so its size comes only from the popup and the
        // auto-size settings below.
        contentView = View.inflate(hostContext, R.layout.jk_text_stk_draw_view, null);
        JKMagicTextView textView = (JKMagicTextView) contentView.findViewById(R.id.mtv);
        textView.setTextColor(Color.parseColor(item.getTextColor()));
        textView.setTypeface(Typeface.createFromFile(new File(AppPaths.getFontsDir(), item.getFontFile())));
        textView.addInnerShadow(TextStickerConfig.getDefaultStrokeWidth(), TextStickerConfig.getDefaultShadowDx(), TextStickerConfig.getDefaultShadowDy(), TextStickerConfig.getDefaultTextColor());
        textView.addOuterShadow(TextStickerConfig.getDefaultShadowRadius(), TextStickerConfig.getDefaultLetterSpacing(), TextStickerConfig.getDefaultLineSpacing(), TextStickerConfig.getDefaultShadowColor());
        textView.setStroke(TextStickerConfig.getDefaultTextSize(), Color.parseColor(item.getStrokeColor()));
        // Trimming and collapsing runs of whitespace to single spaces make split(" ") yield real
        // words; for example, "  hi   there " becomes "hi there", giving ["hi", "there"].
        text = text.trim();
        text = text.replaceAll("\\s{2,}", " ");
        String[] textArr = text.split(" ");
        int maxLen = 0;
        // With one token the loop is skipped; empty text splits to [""], so maxLen becomes 0 and
        // the default size is kept.
        if (textArr.length > 1) {
            for (String t : textArr) {
                if (t.length() > maxLen) {
                    maxLen = t.length();
                }
            }
        } else {
            maxLen = textArr[0].length();
        }
        // Stays 30 when maxLen is 0 or above 20, because no case matches those values.
        int maxTextSize = 30;
        // Longer words get a smaller ceiling so the widest word fits; for example, "hi there" has
        // a longest word of 5 characters and gives 134.
        switch (maxLen) {
            case 1:
            case 2:
                 maxTextSize = 300;
                 break;
            case 3:
                maxTextSize = 218;
                break;
            case 4:
                maxTextSize = 170;
                break;
            case 5:
                maxTextSize = 134;
                break;
            case 6:
                maxTextSize = 118;
                break;
            case 7:
                maxTextSize = 102;
                break;
            case 8:
                maxTextSize = 92;
                break;
            case 9:
                maxTextSize = 84;
                break;
            case 10:
                maxTextSize = 76;
                break;
            case 11:
                maxTextSize = 68;
                break;
            case 12:
                maxTextSize = 64;
                break;
            case 13:
                maxTextSize = 60;
                break;
            case 14:
                maxTextSize = 56;
                break;
            case 15:
                maxTextSize = 52;
                break;
            case 16:
                maxTextSize = 48;
                break;
            case 17:
                maxTextSize = 44;
                break;
            case 18:
                maxTextSize = 40;
                break;
            case 19:
                maxTextSize = 36;
                break;
            case 20:
                maxTextSize = 34;
                break;
        }
        // The sizes are converted to pixels first, so unit 0 (pixels) is passed, and the text
        // auto-sizes from 10 up to maxTextSize in 1 px steps.
        textView.setAutoSizeTextTypeUniformWithConfiguration((int) NetworkUtils.convertToPx(10, hostContext), (int) NetworkUtils.convertToPx(maxTextSize, hostContext), 1, 0);
        textView.setText(text);
        setContentView(contentView);
    }

    /**
     * Removing the queued show and dismiss actions first stops a pending show from reopening the
     * popup after this call.
     */
    public void hide() {
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(dismissRunnable);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * A null anchor makes the call do nothing, because the show action reads anchorView.
     */
    public void showAt(View anchor, int offsetX, int offsetY) {
        if (anchor != null) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            anchorView = anchor;
            // Clearing earlier callbacks makes repeated calls restart the 5-second lifetime
            // instead of stacking timers.
            handler.removeCallbacks(dismissRunnable);
            handler.removeCallbacks(showRunnable);
            handler.post(showRunnable);
            handler.postDelayed(dismissRunnable, 5000);
        }
    }
}
