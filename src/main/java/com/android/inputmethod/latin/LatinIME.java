package com.android.inputmethod.latin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;
import android.inputmethodservice.InputMethodService;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import com.android.inputmethod.accessibility.AccessibilityUtils;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latin.common.Constants;
import com.android.inputmethod.latin.inputlogic.InputLogic;
import com.android.inputmethod.latin.settings.Settings;

import java.io.File;
import java.util.Arrays;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ThemeFactory;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.custom_views.JKMySimAnimView;
import krk.joker.jokerkeyboard.custom_views.JKMySnowLayout;
import krk.joker.jokerkeyboard.custom_views.Twinkle;
import krk.joker.jokerkeyboard.diy.DiyPreferences;
import krk.joker.jokerkeyboard.diy_simple.keyboard_view.JKMainKeyboardView2;
import krk.joker.jokerkeyboard.effects.EffectView;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;
import krk.joker.jokerkeyboard.effects.JKTapEffectController;
import krk.joker.jokerkeyboard.fancy_fonts.CoolFonts;
import krk.joker.jokerkeyboard.setting.JKSettingPageViewContainer;
import krk.joker.jokerkeyboard.translator.JKTranslatorView;
import krk.joker.jokerkeyboard.view.JKLanguageGuide;

import callbacks.OnKeyboardHeightChangeListener;
import krk.joker.jokerkeyboard.quicktext.JKQuickTextPagerView;
import krk.joker.jokerkeyboard.text_sticker.TextStickerConfig;
import krk.joker.jokerkeyboard.text_sticker.TextStickerItem;
import krk.joker.jokerkeyboard.text_sticker.TextStickerPopup;

import java.util.ArrayList;

/**
 * The input method: its input view shows a {@link JKMainKeyboardView2}, and what its keys type
 * goes to the editor through the current input connection. Shift capitalises the next letter,
 * delete removes the selection or the character before the cursor, enter performs the editor's
 * action or starts a new line.
 */
public class LatinIME extends InputMethodService implements KeyboardActionListener, OnKeyboardHeightChangeListener {
    /** The running input method, for the panels and screens that type through it. */
    public static LatinIME lIme;

    private KeyboardSwitcher mKeyboardSwitcher;
    private JKMainKeyboardView2 mKeyboardView;
    private EffectView mEffectView;
    private RelativeLayout mSparkleLayout;
    private Twinkle mTwinkle;
    private JKMySimAnimView mAnimView;
    private JKMySnowLayout mFallingView;

    /** The word being typed and the editor; the text stickers reach them here. */
    public InputLogic mInputLogic;
    private FrameLayout mQuickTextContainer;
    private JKQuickTextPagerView mQuickTextView;
    private TextView mGifSearchBar;
    /** The GIF search word being typed, null when the keys type into the editor. */
    private StringBuilder mGifSearchWord;
    private TextStickerPopup mTextStickerPopup;
    private ClipboardManager.OnPrimaryClipChangedListener mClipListener;

    @Override
    public void onCreate() {
        super.onCreate();
        lIme = this;
        if (ThemeFactory.getInstance() == null) {
            ThemeFactory.initialize(this);
        }
        AudioAndHapticFeedbackManager.init(this);
        AccessibilityUtils.init(this);
        mKeyboardSwitcher = KeyboardSwitcher.init(this);
        keepCopiedTexts();
        mInputLogic = new InputLogic(this);
    }

    @Override
    public void onDestroy() {
        if (mClipListener != null) {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(mClipListener);
            mClipListener = null;
        }
        if (mTwinkle != null) {
            mTwinkle.stop();
        }
        if (lIme == this) {
            lIme = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        final View inputView = getLayoutInflater().inflate(R.layout.input_view, null);
        mKeyboardView = (JKMainKeyboardView2) inputView.findViewById(R.id.keyboard_view);
        mKeyboardView.setKeyboardActionListener(this);
        mSparkleLayout = (RelativeLayout) inputView.findViewById(R.id.keyboard_sparkle_layout);
        mQuickTextContainer = (FrameLayout) inputView.findViewById(R.id.quick_text_container);
        mGifSearchBar = (TextView) inputView.findViewById(R.id.gif_search_bar);
        mKeyboardSwitcher.setKeyboardView(mKeyboardView);
        mKeyboardSwitcher.loadKeyboard();
        setAnimation();
        setupMenuViews(inputView);
        return inputView;
    }

    @Override
    public void onStartInputView(final EditorInfo editorInfo, final boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        // The theme and effects chosen in the app's screens since the keyboard last showed.
        loadKB();
    }

    @Override
    public void onFinishInputView(final boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        if (mKeyboardView != null) {
            mKeyboardView.resetState();
            mKeyboardView.onDetachKeyboard();
            mKeyboardView.dismissPanels();
        }
        hideSettingMenu();
        hideQuickTextPanel();
        setNeutralSuggestionStrip();
        mInputLogic.mWordComposer.resetAndUpdateState();
    }

    /**
     * Shows the letters again, with the key preview as the settings ask and shifted where the
     * field asks for a capital.
     */
    public void loadKeyboard() {
        if (mKeyboardView == null) {
            return;
        }
        mKeyboardView.setKeyPreviewVisibility(Settings.readKeyPreviewPopupEnabled(
                PreferenceManager.getDefaultSharedPreferences(this), getResources()), 0);
        mKeyboardSwitcher.loadKeyboard();
        updateVoiceKey();
        updateShiftState();
    }

    /**
     * The keyboard theme or its settings changed: the view is styled again and the keys rebuilt.
     */
    public void loadKB() {
        if (mKeyboardView == null) {
            return;
        }
        mKeyboardSwitcher.reloadKeyboardTheme();
        loadKeyboard();
        setAnimation();
    }

    public void applyKeyboardTheme(final JKKeyboardThemeAddOn theme, final boolean reload) {
        ThemeFactory.themeAddOns.setAddOnEnabled(theme.getId(), true);
        if (reload) {
            loadKB();
        }
    }

    /**
     * Applies the effect settings: the touch effect view over the keyboard when an effect is
     * chosen, the animation and falling, and the sparkles.
     */
    public void setAnimation() {
        if (mKeyboardView == null) {
            return;
        }
        final ViewGroup root = (ViewGroup) mKeyboardView.getParent();
        if (mEffectView != null) {
            root.removeView(mEffectView);
            mEffectView = null;
        }
        if (!TextUtils.isEmpty(DiyPreferences.getString(this, "effect_path", ""))) {
            mEffectView = new EffectView(this, true, densityFolder(this));
            root.addView(mEffectView, overKeys());
        }
        mKeyboardView.setEffect(mEffectView);
        showAnimationAndFalling(root);
        notifySparkle();
    }

    /**
     * The enabled theme's animation (a folder of images, JKMySimAnimView) and falling (a folder of
     * images, JKMySnowLayout) over the keyboard, as the theme maker's preview draws them; each when its
     * path is set and it is switched on.
     */
    private void showAnimationAndFalling(final ViewGroup root) {
        if (mAnimView != null) {
            mAnimView.stopAnimation();
            root.removeView(mAnimView);
            mAnimView = null;
        }
        if (mFallingView != null) {
            mFallingView.stopFalling();
            root.removeView(mFallingView);
            mFallingView = null;
        }
        final String themeId = ThemeFactory.themeAddOns.getEnabledAddOn().getId().toString();
        final String animation = AddOnFileWriter.getAnimationPath(this, themeId);
        if (!TextUtils.isEmpty(animation) && AddOnFileWriter.isAnimEnabled(this, themeId)) {
            final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            mAnimView = new JKMySimAnimView(this, (SensorManager) getSystemService(SENSOR_SERVICE),
                    windowManager.getDefaultDisplay(), windowManager, animation);
            root.addView(mAnimView, overKeys());
            mAnimView.startAnimation();
        }
        final String falling = AddOnFileWriter.getFallingUri(this, themeId);
        if (!TextUtils.isEmpty(falling) && AddOnFileWriter.isFallingEnabled(this, themeId)) {
            // A falling pack is a folder of images: its first one falls.
            final File[] images = new File(falling).listFiles();
            if (images != null && images.length > 0) {
                Arrays.sort(images);
            }
            mFallingView = new JKMySnowLayout(this);
            mFallingView.setImageBitmap(BitmapFactory.decodeFile(images != null && images.length > 0 ? images[0].getPath() : falling));
            root.addView(mFallingView, overKeys());
            mFallingView.startFalling();
        }
    }

    /**
     * A view over the keys is as high as the keys: the keys' frame wraps its content, so a view that
     * matched its height would take all the height offered to the input view.
     */
    private ViewGroup.LayoutParams overKeys() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keysHeight());
    }

    /** The keys' height, for the views over them (all the frame's height while no keyboard is loaded). */
    private int keysHeight() {
        return mKeyboardView.getKeyboard() != null ? mKeyboardView.getKeyboard().mOccupiedHeight
                : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void notifyAnim() {
        setAnimation();
    }

    public void notifyFalling() {
        setAnimation();
    }

    /**
     * Starts the sparkles over the keyboard when a sparkle is chosen (the enabled theme's sparkle,
     * when set and switched on, else the theme maker's "sparkle_path"), else stops them.
     */
    public void notifySparkle() {
        if (mSparkleLayout == null) {
            return;
        }
        if (mTwinkle != null) {
            mTwinkle.stop();
            mTwinkle = null;
            mSparkleLayout.removeAllViews();
        }
        final String themeId = ThemeFactory.themeAddOns.getEnabledAddOn().getId().toString();
        final String themeSparkle = AddOnFileWriter.getSparkleUri(this, themeId);
        final String sparklePath = !TextUtils.isEmpty(themeSparkle) && AddOnFileWriter.isSparkleEnabled(this, themeId)
                ? themeSparkle : DiyPreferences.getString(this, "sparkle_path", "");
        if (TextUtils.isEmpty(sparklePath)) {
            return;
        }
        android.graphics.Bitmap sparkle = BitmapFactory.decodeFile(sparklePath);
        if (sparkle == null) {
            sparkle = BitmapFactory.decodeResource(getResources(), R.drawable.twinkle);
        }
        mTwinkle = new Twinkle(mKeyboardView, sparkle, 600, 120, 80, mSparkleLayout);
        mTwinkle.start();
    }

    private static String densityFolder(final Context context) {
        final int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi >= 560) {
            return "xxxhdpi";
        } else if (dpi >= 400) {
            return "xxhdpi";
        } else if (dpi >= 280) {
            return "xhdpi";
        } else if (dpi >= 200) {
            return "hdpi";
        }
        return "mdpi";
    }

    @Override
    public void onPressKey(final int primaryCode, final int repeatCount, final boolean isSinglePointer) {
        if (repeatCount == 0) {
            AudioAndHapticFeedbackManager.getInstance().performHapticAndAudioFeedback(primaryCode, mKeyboardView);
        }
    }

    @Override
    public void onReleaseKey(final int primaryCode, final boolean withSliding) {
    }

    @Override
    public void onCodeInput(final int primaryCode, final int x, final int y, final boolean isKeyRepeat) {
        if (handleMenuCode(primaryCode)) {
            return;
        }
        final InputConnection ic = getCurrentInputConnection();
        keepComposingAtCursor(ic);
        switch (primaryCode) {
            case Constants.CODE_SHIFT:
                mKeyboardSwitcher.onShift();
                break;
            case Constants.CODE_SWITCH_ALPHA_SYMBOL:
                mKeyboardSwitcher.toggleAlphabetAndSymbols();
                break;
            case Constants.CODE_ALPHA_FROM_EMOJI:
                mKeyboardSwitcher.setAlphabetKeyboard();
                break;
            case Constants.CODE_LANGUAGE_SWITCH:
                if (JKLanguageGuide.hasMultipleEnabledLanguages()) {
                    KeyboardSwitcher.selectNextLanguage(this);
                    loadKeyboard();
                } else {
                    switchToNextInputMethod(true);
                }
                break;
            case Constants.CODE_EMOJI:
                showQuickTextPanel(0);
                break;
            case Constants.CODE_CLOSE_QUICK_TEXT:
                hideQuickTextPanel();
                break;
            case Constants.CODE_GIF_SEARCH:
                startGifSearch();
                break;
            case Constants.CODE_DELETE:
                if (mGifSearchWord != null) {
                    mGifSearchWord.setLength(Math.max(0, mGifSearchWord.length() - 1));
                    mGifSearchBar.setText(mGifSearchWord);
                } else if (mInputLogic.mWordComposer.isComposingWord()) {
                    mInputLogic.mWordComposer.deleteLast();
                    mInputLogic.mConnection.setComposingText(CoolFonts.convert(MyKeyboardApplication.getCoolFontName(this), mInputLogic.mWordComposer.getTypedWord()), 1);
                    handleTextStkSugg();
                } else {
                    handleDelete(ic);
                }
                break;
            case Constants.CODE_ENTER:
                if (mGifSearchWord != null) {
                    finishGifSearch();
                    break;
                }
                finishComposing();
                handleEnter(ic);
                break;
            default:
                if (primaryCode > 0 && ic != null) {
                    String text = new String(Character.toChars(primaryCode));
                    if (mKeyboardSwitcher.isShifted() && Character.isLetter(primaryCode)) {
                        text = text.toUpperCase();
                    }
                    if (mGifSearchWord != null) {
                        mGifSearchWord.append(text);
                        mGifSearchBar.setText(mGifSearchWord);
                    } else if (Character.isLetter(primaryCode)) {
                        // a letter goes on the word being typed, which stays composing text
                        mInputLogic.mWordComposer.add(text);
                        mInputLogic.mConnection.setComposingText(CoolFonts.convert(MyKeyboardApplication.getCoolFontName(this), mInputLogic.mWordComposer.getTypedWord()), 1);
                        handleTextStkSugg();
                    } else {
                        finishComposing();
                        ic.commitText(CoolFonts.convert(MyKeyboardApplication.getCoolFontName(this), text), 1);
                    }
                    if (Character.isLetter(primaryCode)) {
                        mKeyboardSwitcher.onLetterTyped();
                    }
                }
                break;
        }
        if (primaryCode != Constants.CODE_SHIFT) {
            updateShiftState();
        }
    }

    /**
     * The cursor moved or the field's app changed its text: the shift follows the field again. A typed
     * letter's own update (the cursor at the end of the word being typed) is left out, as the shift
     * already followed the field after the letter and a shift pressed since stays.
     */
    @Override
    public void onUpdateSelection(final int oldSelStart, final int oldSelEnd, final int newSelStart,
            final int newSelEnd, final int candidatesStart, final int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        if (newSelEnd != candidatesEnd) {
            updateShiftState();
        }
    }

    /**
     * Auto capitalization: with it on, the letters are shifted where the editor asks for a capital
     * for its field's input type (InputConnection.getCursorCapsMode: the start of the field, after a
     * sentence), else not.
     */
    private void updateShiftState() {
        final InputConnection ic = getCurrentInputConnection();
        final EditorInfo editorInfo = getCurrentInputEditorInfo();
        if (ic != null && editorInfo != null && mGifSearchWord == null
                && Settings.readAutoCapitalize(PreferenceManager.getDefaultSharedPreferences(this), getResources())) {
            mKeyboardSwitcher.setAutoShifted(ic.getCursorCapsMode(editorInfo.inputType) != 0);
        }
    }

    // ---- the word being typed and the text stickers ----

    /** The cursor moved away from the word being typed: that word is left as it stands. */
    private void keepComposingAtCursor(final InputConnection ic) {
        final String shown = CoolFonts.convert(MyKeyboardApplication.getCoolFontName(this), mInputLogic.mWordComposer.getTypedWord());
        if (ic != null && !shown.isEmpty() && !TextUtils.equals(ic.getTextBeforeCursor(shown.length(), 0), shown)) {
            finishComposing();
        }
    }

    /** Commits the word being typed as it stands. */
    private void finishComposing() {
        if (mInputLogic.mWordComposer.isComposingWord()) {
            mInputLogic.mConnection.finishComposingText();
            mInputLogic.mWordComposer.resetAndUpdateState();
        }
        setNeutralSuggestionStrip();
    }

    /** No suggestion shows: the text sticker strip closes. */
    public void setNeutralSuggestionStrip() {
        if (mTextStickerPopup != null) {
            mTextStickerPopup.hide();
            mTextStickerPopup = null;
        }
    }

    /**
     * Offers text stickers of the word being typed (up to TextStickerConfig.maxTextLength
     * characters), one a chosen font and colour; without a word, or without fonts, none.
     */
    public void handleTextStkSugg() {
        setNeutralSuggestionStrip();
        final String word = mInputLogic.mWordComposer.getTypedWord();
        if (word.isEmpty() || word.length() > TextStickerConfig.maxTextLength || mKeyboardView == null) {
            return;
        }
        TextStickerConfig.ensureDefaults(this);
        final android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final ArrayList<TextStickerItem> styles = TextStickerItem.loadStyles(this,
                TextStickerConfig.loadStringList(TextStickerConfig.prefKeyFonts, prefs),
                TextStickerConfig.loadStringList(TextStickerConfig.prefKeyColors, prefs));
        if (styles.isEmpty()) {
            return;
        }
        mTextStickerPopup = new TextStickerPopup(this, word, styles);
        mTextStickerPopup.showAt(mKeyboardView, 0, 0, this);
    }

    /** The text sticker strip showing for the word being typed, or null. */
    public TextStickerPopup getTextStickerPopup() {
        return mTextStickerPopup;
    }

    // ---- the quick-text panel ----

    /** Shows the quick-text panel at the page in place of the keys, at their height. */
    public void showQuickTextPanel(final int page) {
        if (mQuickTextContainer == null) {
            return;
        }
        hideQuickTextPanel();
        finishComposing();
        // the panel's material views need the app's AppCompat theme, which the service lacks
        mQuickTextView = new JKQuickTextPagerView(new android.view.ContextThemeWrapper(this, R.style.AppTheme));
        mQuickTextView.init(this, page);
        mQuickTextContainer.addView(mQuickTextView);
        mQuickTextContainer.setVisibility(View.VISIBLE);
        mKeyboardView.setVisibility(View.INVISIBLE);
    }

    /** The keys come back in place of the quick-text panel. */
    public void hideQuickTextPanel() {
        if (mQuickTextView != null) {
            mQuickTextView.releaseAdapters();
            mQuickTextContainer.removeAllViews();
            mQuickTextView = null;
        }
        if (mQuickTextContainer != null) {
            mQuickTextContainer.setVisibility(View.GONE);
            mKeyboardView.setVisibility(View.VISIBLE);
        }
    }

    /** The keys come back and type a GIF search word into the bar above them. */
    private void startGifSearch() {
        hideQuickTextPanel();
        mGifSearchWord = new StringBuilder();
        mGifSearchBar.setText("");
        mGifSearchBar.setHint(R.string.gif_search_hint);
        mGifSearchBar.setVisibility(View.VISIBLE);
    }

    /** Enter: the GIF page shows what the GIF service finds for the word; an empty word searches nothing. */
    private void finishGifSearch() {
        final String word = mGifSearchWord.toString().trim();
        mGifSearchWord = null;
        mGifSearchBar.setVisibility(View.GONE);
        showQuickTextPanel(2);
        if (!word.isEmpty()) {
            mQuickTextView.searchGif(word);
        }
    }

    @Override
    public void onTextInput(final String text) {
        final InputConnection ic = getCurrentInputConnection();
        if (ic != null && text != null) {
            finishComposing();
            ic.commitText(text, 1);
        }
    }

    // ---- The keyboard's menu, its pages, the height bar, the translator and the voice key ----

    private JKSettingPageViewContainer mSettingContainer;
    private JKTranslatorView mTranslatorView;

    private void setupMenuViews(final View inputView) {
        mSettingContainer = (JKSettingPageViewContainer) inputView.findViewById(R.id.setting_page_container);
        mTranslatorView = (JKTranslatorView) inputView.findViewById(R.id.translator_view);
        mTranslatorView.setInputService(this);
        JKTapEffectController.instance = new JKTapEffectController(mKeyboardView);
    }

    /**
     * The codes of the menu key, the menu's pages and the translator; false for the other codes.
     * -14 (back to the letters) hides the menu and ends typing into the translator, and the
     * letters are shown as for any -14.
     */
    private boolean handleMenuCode(final int code) {
        switch (code) {
            case Constants.CODE_SETTINGS:
                if (isSettingMenuShown()) {
                    hideSettingMenu();
                } else {
                    showSettingMenu();
                }
                return true;
            case Constants.CODE_ALPHA_FROM_EMOJI:
                hideSettingMenu();
                MyKeyboardApplication.isInTranslatorMode = false;
                return false;
            case Constants.CODE_RESIZE_KEYBOARD:
                showSettingContainer();
                mSettingContainer.showResizePopup(this, mKeyboardView.getKeyboard().mOccupiedHeight);
                return true;
            case Constants.CODE_TRANSLATOR:
                mTranslatorView.setEditorInfo(getCurrentInputEditorInfo());
                mTranslatorView.setVisibility(View.VISIBLE);
                mTranslatorView.focusSearchField();
                MyKeyboardApplication.isInTranslatorMode = true;
                return true;
            case Constants.CODE_TRANSLATOR_INPUT:
                MyKeyboardApplication.isInTranslatorMode = true;
                return true;
            case Constants.CODE_SHORTCUT:
                switchToVoiceInput();
                return true;
        }
        if (MyKeyboardApplication.isInTranslatorMode && mTranslatorView != null
                && mTranslatorView.getVisibility() == View.VISIBLE) {
            // Typing goes into the translator's field; enter sends it to be translated.
            if (code == Constants.CODE_DELETE) {
                mTranslatorView.deleteSelectionOrChar();
                return true;
            } else if (code == Constants.CODE_ENTER) {
                mTranslatorView.sendButton.performClick();
                return true;
            } else if (code > 0) {
                String text = new String(Character.toChars(code));
                if (mKeyboardSwitcher.isShifted() && Character.isLetter(code)) {
                    text = text.toUpperCase();
                    mKeyboardSwitcher.onLetterTyped();
                }
                mTranslatorView.insertCodePoint(text.charAt(0));
                return true;
            }
        }
        return false;
    }

    public boolean isSettingMenuShown() {
        return mSettingContainer != null && mSettingContainer.getVisibility() == View.VISIBLE;
    }

    /** Shows the menu's root page over the keys. */
    public void showSettingMenu() {
        showSettingContainer();
        mSettingContainer.showRootPage(this);
    }

    private void showSettingContainer() {
        final ViewGroup.LayoutParams lp = mSettingContainer.getLayoutParams();
        lp.height = keysHeight();
        mSettingContainer.setLayoutParams(lp);
        mSettingContainer.setVisibility(View.VISIBLE);
    }

    public void hideSettingMenu() {
        if (mSettingContainer != null) {
            mSettingContainer.releasePage();
            mSettingContainer.reset();
            mSettingContainer.setVisibility(View.GONE);
        }
    }

    /** The height bar changed the height: the keys are laid out again at the new height. */
    @Override
    public void onKeyboardHeightChanged(final int height) {
        final float scale = height / (float) com.android.inputmethod.latin.utils.ResourceUtils
                .getDefaultKeyboardHeight(getResources());
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putFloat(Settings.PREF_KEYBOARD_HEIGHT_SCALE, scale).apply();
        loadKeyboard();
        setAnimation();
        showSettingContainer();
    }

    @Override
    public void onKeyboardHeightChangeFinished() {
        hideSettingMenu();
    }

    /** Each text copied on the phone is kept, newest first, for the menu's clipboard page. */
    private void keepCopiedTexts() {
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(mClipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                final ClipData clip = clipboard.getPrimaryClip();
                final CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                final List<String> items = AddOnFileWriter.loadClipboardItems(LatinIME.this);
                items.remove(text.toString());
                items.add(0, text.toString());
                AddOnFileWriter.saveClipboardItems(LatinIME.this, items);
            }
        });
    }

    /** A voice input method of the phone (one with a "voice" subtype) and that subtype, or null. */
    private Pair<InputMethodInfo, InputMethodSubtype> findVoiceInput() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        for (final InputMethodInfo imi : imm.getEnabledInputMethodList()) {
            for (int i = 0; i < imi.getSubtypeCount(); i++) {
                if ("voice".equals(imi.getSubtypeAt(i).getMode())) {
                    return Pair.create(imi, imi.getSubtypeAt(i));
                }
            }
        }
        return null;
    }

    /** The voice key works only when the phone has a voice input method. */
    private void updateVoiceKey() {
        if (mKeyboardView != null) {
            mKeyboardView.setSpecialKeyEnabled(findVoiceInput() != null);
        }
    }

    private void switchToVoiceInput() {
        final Pair<InputMethodInfo, InputMethodSubtype> voice = findVoiceInput();
        if (voice != null) {
            switchInputMethod(voice.first.getId(), voice.second);
        }
    }

    /**
     * Removes the selected text, or else the character (a whole surrogate pair) before the
     * cursor; at the start of the text nothing happens.
     */
    public static void handleDelete(final InputConnection ic) {
        if (ic == null) {
            return;
        }
        final CharSequence selected = ic.getSelectedText(0);
        if (!TextUtils.isEmpty(selected)) {
            ic.commitText("", 1);
            return;
        }
        final CharSequence before = ic.getTextBeforeCursor(2, 0);
        if (TextUtils.isEmpty(before)) {
            return;
        }
        final int length = before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1)) ? 2 : 1;
        ic.deleteSurroundingText(length, 0);
    }

    private void handleEnter(final InputConnection ic) {
        if (ic == null) {
            return;
        }
        final EditorInfo editorInfo = getCurrentInputEditorInfo();
        if (editorInfo != null) {
            final int action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
            final boolean multiLine = (editorInfo.inputType & EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
            if (!multiLine && (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0
                    && action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
                ic.performEditorAction(action);
                return;
            }
        }
        ic.commitText("\n", 1);
    }
}
