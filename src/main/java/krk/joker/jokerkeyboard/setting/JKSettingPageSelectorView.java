/*
 * Implements an input-method editing panel: a round direction pad that sends arrow key presses to
 * the current input connection, plus select-all, cut, copy, paste and delete buttons. initView
 * finds the child views, wires the five buttons to onClick, builds the pad and applies the palette
 * colours, using inputService and palette from the base class. A select toggle on the pad holds
 * left Shift down between taps, and after each arrow press a delayed check reads the selected text
 * to swap the select-all button for the cut button. Clipboard actions go through
 * handleClipboardOperation, keyed by negative codes.
 */
package krk.joker.jokerkeyboard.setting;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.utils.Logger;
import krk.joker.jokerkeyboard.view.JKOptionSelectorView;

/**
 * Serves as the single click listener for the five action layouts; onClick tells them apart by
 * view id.
 */
public class JKSettingPageSelectorView extends SettingPageBaseView2 implements View.OnClickListener {

    /**
     * Its core-menu-select flag is flipped by the select toggle and decides whether the delayed
     * check after an arrow press may show the cut button.
     */
    private JKOptionSelectorView optionSelector;
    private AppCompatImageView selectAllImage;
    private AppCompatImageView copyImage;
    private AppCompatImageView deleteImage;
    private LinearLayout selectAllLayout;
    private LinearLayout cutLayout;
    private LinearLayout pasteLayout;
    private LinearLayout copyLayout;
    private LinearLayout deleteLayout;
    private AppCompatImageView cutImage;
    private AppCompatImageView pasteImage;
    private TextView selectAllText;
    private TextView cutText;
    private TextView copyText;
    private TextView pasteText;
    private TextView deleteText;

    /**
     * Fetched lazily on the first clipboard operation and kept for later calls.
     */
    private ClipboardManager mClipboardManager; // 剪切板管理工具类
    public JKSettingPageSelectorView(Context context) {
        super(context);
    }

    public JKSettingPageSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JKSettingPageSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sends one down/up pair, then posts the selection check on the pad with a 100 ms delay
     * instead of running it at once. The cut button shows only when select mode is on and the
     * editor reports non-empty selected text; in every other case hideCutLayout runs, which
     * changes nothing unless cut is visible.
     */
    private void sendKeyEventAndUpdate(int keycode) {
        inputService.sendDownUpKeyEvents(keycode);
        optionSelector.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (optionSelector.isCoreMenuSelect()) {
                    InputConnection ic = inputService.getCurrentInputConnection();
                    // A missing input connection gives null, which counts as empty and so hides
                    // the cut button.
                    CharSequence cs = ic == null ? null : ic.getSelectedText(0x0001);
                    Logger.e("SettingPageBaseView", "selectedText = " + cs);
                    if (!TextUtils.isEmpty(cs)) {
                        showCutLayout();
                        return;
                    }

                }
                hideCutLayout();
            }
        },100);
    }


    @SuppressLint("ResourceType")
    private void setupOptionSelector(final Context context) {
        optionSelector = findViewById(R.id.option_selector);
        int height = 0;
        Configuration configuration = getResources().getConfiguration();
        if (this.viewSize > 0) {
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                height = (int) ((this.viewSize - getResources().getDimensionPixelSize(R.dimen.config_suggestions_strip_height)) * 5f / 6f);
            } else {
                height = (int) ((this.viewSize - getResources().getDimensionPixelSize(R.dimen.config_suggestions_strip_height)) * 3f / 4f);
            }
            ViewGroup.LayoutParams params = optionSelector.getLayoutParams();
            params.height = height;
            params.width = height;
            optionSelector.setLayoutParams(params);
        }


        // The four direction items share this one decoded bitmap. The key sent on click comes from
        // each item's listener, not from its keyCode field.
        Bitmap arrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_selector_direction);
        JKOptionSelectorView.OptionItem down = new JKOptionSelectorView.OptionItem();
        down.icon = arrow;
        down.keyCode = -10023;
        down.listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendKeyEventAndUpdate(KeyEvent.KEYCODE_DPAD_DOWN);
            }
        };
        optionSelector.addItem(down);

        JKOptionSelectorView.OptionItem left = new JKOptionSelectorView.OptionItem();
        left.icon = arrow;
        left.keyCode = -10024;
        left.listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendKeyEventAndUpdate(KeyEvent.KEYCODE_DPAD_LEFT);
            }
        };
        optionSelector.addItem(left);

        JKOptionSelectorView.OptionItem up = new JKOptionSelectorView.OptionItem();
        up.icon = arrow;
        up.keyCode = -10022;
        up.listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendKeyEventAndUpdate(KeyEvent.KEYCODE_DPAD_UP);
            }
        };

        optionSelector.addItem(up);

        JKOptionSelectorView.OptionItem right = new JKOptionSelectorView.OptionItem();
        right.icon = arrow;
        right.keyCode = -10021;
        right.listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendKeyEventAndUpdate(KeyEvent.KEYCODE_DPAD_RIGHT);
            }
        };
        optionSelector.addItem(right);

        // Each tap sends only half of a Shift press: a down when select mode turns on, an up when
        // it turns off. Shift therefore stays down between the two taps, and arrow presses sent in
        // between arrive while it is held.
        optionSelector.addLabeledItem(context.getString(R.string.melons_selector_select), 0.33, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionSelector.setCoreMenuSelect(!optionSelector.isCoreMenuSelect());
                if (optionSelector.isCoreMenuSelect()) {
                    long timeInMillis = SystemClock.uptimeMillis();
                    inputService.getCurrentInputConnection().sendKeyEvent(new KeyEvent(timeInMillis, timeInMillis, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0, -1, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
                } else {
                    long timeInMillis = SystemClock.uptimeMillis();
                    inputService.getCurrentInputConnection().sendKeyEvent(new KeyEvent(timeInMillis, timeInMillis, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0, -1, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
                }

            }
        });

        optionSelector.setColors(
                ContextCompat.getColor(context, R.color.translate),
                palette.contentColor,
                palette.contentColor,
                palette.contentColor,
                context.getResources().getColor(android.R.color.transparent),
                palette.contentColor,
                palette.contentColor,
                palette.backgroundColor);
    }
    /**
     * Must run before anything reads these fields; initView calls it first for that reason.
     */
    private void findViews(){
        selectAllImage = findViewById(R.id.iv_select_all);
        copyImage = findViewById(R.id.iv_copy);
        deleteImage = findViewById(R.id.iv_delete);
        pasteImage = findViewById(R.id.iv_paste);
        cutImage = findViewById(R.id.iv_cut);
        selectAllLayout = findViewById(R.id.ll_select_all);
        cutLayout = findViewById(R.id.ll_cut);
        copyLayout = findViewById(R.id.ll_copy);
        deleteLayout = findViewById(R.id.ll_delete);
        pasteLayout = findViewById(R.id.ll_paste);

        selectAllText = findViewById(R.id.tv_select_all);
        cutText = findViewById(R.id.tv_cut);
        copyText = findViewById(R.id.tv_copy);
        deleteText = findViewById(R.id.tv_delete);
        pasteText = findViewById(R.id.tv_paste);
    }
    /**
     * Cut and select-all share one slot, so showing cut always hides select-all.
     */
    private void showCutLayout(){
        cutLayout.setVisibility(VISIBLE);
        selectAllLayout.setVisibility(GONE);
    }
    @SuppressLint("WrongConstant")
    private void hideCutLayout(){
        if(cutLayout.getVisibility() == VISIBLE){
            cutLayout.setVisibility(GONE);
            selectAllLayout.setVisibility(VISIBLE);
        }
    }
    /**
     * Order matters: views are found before listeners, pad setup and theming touch them. If text
     * is already selected when the panel opens, the cut button shows from the start.
     */
    @Override
    public void initView(Context context) {
        findViews();
        selectAllLayout.setOnClickListener(this);
        cutLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        pasteLayout.setOnClickListener(this);
        setupOptionSelector(context);

        if(inputService.getCurrentInputConnection() != null) {
            CharSequence cs = inputService.getCurrentInputConnection().getSelectedText(0x0001);
            if (!TextUtils.isEmpty(cs)) {
                showCutLayout();
            }
        }
        applyTheme();
    }

    @Override
    public void onClick(View view) {
        // Select-all shows cut only if the editor then reports a selection. Cut and delete hide
        // cut again, since the selection is gone. Copy leaves the buttons as they are.
        switch (view.getId()){
            case R.id.ll_select_all:
                handleClipboardOperation(-10029);
                if(!TextUtils.isEmpty(inputService.getCurrentInputConnection().getSelectedText(0x0001)))
                showCutLayout();
                break;
            case R.id.ll_cut:
                handleClipboardOperation(-10027);
                hideCutLayout();
                break;
            case R.id.ll_copy:
                handleClipboardOperation(-10026);
                break;
            case R.id.ll_delete:
                // Delete sends a plain DEL key press, so it removes the selection if there is one,
                // or one character otherwise.
                inputService.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
                hideCutLayout();
                break;
            case R.id.ll_paste:
                handleClipboardOperation(-10028);
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    public void applyTheme() {
        findViewById(R.id.rl_body).setBackgroundColor(palette.backgroundColor);
        // 剪切颜色修改
        ColorStateList colorStateList = ListUtils.createColorStateList(palette.contentColor,palette.contentDisabledColor);

        cutImage.setSupportImageTintList(colorStateList);
        selectAllImage.setSupportImageTintList(colorStateList);
        copyImage.setSupportImageTintList(colorStateList);
        deleteImage.setSupportImageTintList(colorStateList);
        pasteImage.setSupportImageTintList(colorStateList);
        cutText.setTextColor(colorStateList);
        copyText.setTextColor(colorStateList);
        pasteText.setTextColor(colorStateList);
        deleteText.setTextColor(colorStateList);
        selectAllText.setTextColor(colorStateList);

    }



    /**
     * 拷贝、粘贴、全选功能分发
     *
     * @param code 对应的 code
     */
    public void handleClipboardOperation(int code) {
        if (mClipboardManager == null) {
            mClipboardManager = (ClipboardManager) inputService.getSystemService(Context.CLIPBOARD_SERVICE);

        }
        if (mClipboardManager == null) {
            return;
        }

        switch (code) {
            case -10027:
            case -10026: {
                // Cut and copy share this branch; the check after the copy is what makes cut
                // different.
                CharSequence toCopy = inputService.getCurrentInputConnection().getSelectedText(0x0001);
                if (!TextUtils.isEmpty(toCopy)) {
                    ClipData clipData = ClipData.newPlainText("kiwi copy", toCopy);
                    mClipboardManager.setPrimaryClip(clipData);
                }
                // Cut is copy plus a Delete key press. The Delete is sent only when something
                // was selected and copied.
                if(code == -10027 && !TextUtils.isEmpty(toCopy)){
                    inputService.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
                }

            }
            break;
            case -10028: {
                // Reads only the first clip item. An empty clip, or an item with no text, inserts
                // nothing and leaves the buttons unchanged.
                ClipData primaryClip = mClipboardManager.getPrimaryClip();
                if (primaryClip != null) {
                    ClipData.Item itemAt = primaryClip.getItemAt(0);
                    if (itemAt != null) {
                        CharSequence text = itemAt.getText();
                        if (!TextUtils.isEmpty(text)) {
                            // Pasted text goes through the service's text-input path rather than
                            // straight to the input connection, and the cut button is then hidden.
                            inputService.onTextInput(text.toString());
                            hideCutLayout();
                        }
                    }
                }
            }
            break;
            case -10029:{
                // Reads at most 10 × 1024 = 10240 characters on each side of the cursor, so text
                // beyond that window stays outside the selection.
                CharSequence textBeforeCursor = inputService.getCurrentInputConnection().getTextBeforeCursor(10 * 1024, 0);
                CharSequence textAfterCursor = inputService.getCurrentInputConnection().getTextAfterCursor(10 * 1024, 0);
                int textLengthBeforeCursor = textBeforeCursor == null ? 0 : textBeforeCursor.length();
                int textLengthAfterCursor = textAfterCursor == null ? 0 : textAfterCursor.length();
                if(textLengthBeforeCursor!=0||textLengthAfterCursor!=0){
                    // The selection runs from the start of the window before the cursor to the end
                    // of the window after it. For example, 30
                    // characters before the cursor and 12 after give setSelection(0, 42). When
                    // both are empty, no selection is made.
                    ExtractedText extracted = inputService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
                    // With extracted text, the bounds are absolute offsets: startOffset plus the
                    // min and max of the selection ends, so a reversed selection is put in order
                    // first. With startOffset 0, selectionStart 35, selectionEnd 30, 30 characters
                    // before and 7 after, this gives setSelection(30 − 30, 35 + 7) = (0, 42).
                    // Without extracted text, both bounds fall back to the length before the
                    // cursor.
                    int selStart = extracted == null ? textLengthBeforeCursor : extracted.startOffset + Math.min(extracted.selectionStart, extracted.selectionEnd);
                    int selEnd = extracted == null ? textLengthBeforeCursor : extracted.startOffset + Math.max(extracted.selectionStart, extracted.selectionEnd);
                    inputService.getCurrentInputConnection().setSelection(selStart - textLengthBeforeCursor, selEnd + textLengthAfterCursor);
                }
            }
            break;
            default:
                throw new IllegalArgumentException("The keycode " + code + " is not covered by handleClipboardOperation!");
        }
    }
}
