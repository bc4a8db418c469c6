/*
 * Fragment screen where the user types text for a new or existing text layer, picks a language and
 * font, and can turn transliteration on or off. The host calls start with a mode, the layer (for
 * UPDATE) and a callback, and dispatchMode fills the form for that mode. Language changes from the
 * spinner go through setSelectedLanguage to updateInputType, which switches the input flags,
 * transliteration listening and option visibility, then shows the keyboard while a session is
 * active. Done routes to invokeInsert or invokeUpdate, which validate and trim the text, apply any
 * pending font, call the callback and return mode to NONE; back and cancel call reset and finish
 * instead. Fonts picked in the dialog wait in pendingFontItem until Done or cancel.
 */
package com.velbevik.image_editor.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import base.BaseFragment;

import com.velbevik.image_editor.editor.TextLayer;
import com.velbevik.image_editor.utils.CustomFontsManager;
import com.velbevik.image_editor.utils.FontFamily;
import com.velbevik.image_editor.utils.JKCustomFontLanguage;
import com.velbevik.image_editor.utils.TransliterationManager;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

public class JKAddOrEditTextFragment extends BaseFragment {

    /**
     * The layer being edited; set by prepareUpdate and cleared to null by prepareInsert.
     */
    private TextLayer editor;
    /**
     * NONE means no edit session is active: Done does nothing, back presses are not consumed and
     * the keyboard is not shown.
     */
    public Mode mode;
    public Spinner languageSpinner;
    public JKCustomFontLanguage language;
    private View backButton;
    private View doneButton;
    public EditText textContent;
    private ImageView chooseFontButton;
    public Typeface typeface;
    /**
     * Static, so a single picker reference is shared by all instances; while it is non-null the
     * choose-font button opens nothing.
     */
    public static SelectFontFamilyFragment fontSelectDialog;
    public TextEditCallback callback;
    /**
     * A font chosen in the picker but not yet applied; insert, update and cancel each clear it.
     */
    public FontFamily pendingFontItem;

    public TextView headerName;
    public TransliterationManager.TransliterationListener transliterationListener;
    /**
     * Starts true to match the checkbox, which setupTransliteration sets to checked.
     */
    public boolean transliterationEnabled = true;
    public ArrayAdapter<JKCustomFontLanguage> languageAdapter;
    public LinearLayout transliterationSuggestions;
    public View transliterationOptions;
    public ImageView moveCursorLeftButton;
    public ImageView moveCursorRightButton;
    public CheckBox enableTransliteration;

    public static JKAddOrEditTextFragment newInstance() {
        return new JKAddOrEditTextFragment();
    }

    public static void invokeSetLanguage(JKAddOrEditTextFragment fragment, JKCustomFontLanguage selectedLanguage) {
        fragment.setSelectedLanguage(selectedLanguage);
    }

    public static boolean isSoftKeyboardVisible(JKAddOrEditTextFragment fragment) {
        return fragment.isKeyboardVisible();
    }


    /**
     * Both outcomes clear the shared dialog reference so the font button can open a new picker.
     */
    public class FontSelectListener implements SelectFontFamilyFragment.FontPickerCallback {

        @Override
        public void onFontPicked(FontFamily fontFamily) {
            pendingFontItem = fontFamily;
            fontSelectDialog = null;
        }

        @Override
        public void onDismissed() {
            fontSelectDialog = null;
        }
    }


    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            invokeCancel();
        }
    }

    /**
     * Drops any pending font, saves the cached transliteration words, then calls reset before
     * finish; setting mode to NONE makes later back presses return false.
     */
    private void invokeCancel() {
        log("doCancel");
        pendingFontItem = null;
        TransliterationManager.getInstance(getActivity()).saveCachedWords();
        callback.reset();
        callback.finish();
        mode = Mode.NONE;
    }

    public class DoneClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With mode NONE neither branch runs, so Done has no effect outside a session.
            if (mode == Mode.INSERT) {
                invokeInsert();
            } else if (mode == Mode.UPDATE) {
                invokeUpdate();
            }
        }
    }



    private void invokeInsert() {
        String textContentUnicode = this.textContent.getText().toString();
        log("doInsert  : " + textContentUnicode + " , " + language);

        // Empty text shows a toast and keeps the session open; whitespace-only text such as two
        // spaces passes this check and, since the trim below is skipped, is inserted unchanged.
        if (TextUtils.isEmpty(textContentUnicode)) {
            StickerUtils.showToast(getActivity(), "Text can't be empty");
        } else {


            // Trims only when something would remain, so "  hi " becomes "hi".
            if (textContentUnicode.trim().length() != 0) {
                textContentUnicode = textContentUnicode.trim();
                log("Trimming text Content on Insert");
            }

            // Remember the picked font as the default for its script
            if (pendingFontItem != null) {
                // These are static fields of TextLayer, so the chosen font becomes shared state:
                // an ENGLISH font goes to latinFont and a font for any other language goes to
                // hindiFont.
                if (pendingFontItem.getLanguage() == JKCustomFontLanguage.ENGLISH){
                    TextLayer.latinFont = pendingFontItem;
                } else {
                    TextLayer.hindiFont = pendingFontItem;
                }
            }
            pendingFontItem = null;
            TransliterationManager.getInstance(getActivity()).saveCachedWords();
            callback.insert(textContentUnicode, language);
            callback.finish();
            mode = Mode.NONE;
        }
    }

    private void invokeUpdate() {
        log("doUpdate");

        if (TextUtils.isEmpty(this.textContent.getText())) {
            StickerUtils.showToast(getActivity(), "Text can't be empty");
        } else {
            String textContentUnicode = this.textContent.getText().toString();

            if (textContentUnicode.trim().length() != 0) {
                textContentUnicode = textContentUnicode.trim();
                log("Trimming text Content on Update");
            }


            // The two branches do the same work except that only the ENGLISH branch saves the
            // cached transliteration words.
            if (language != JKCustomFontLanguage.ENGLISH) {


                // The trimmed text is passed as both arguments.
                editor.setTextContent(textContentUnicode, textContentUnicode);

                // A pending font is used only if it matches the current language; otherwise a
                // layer whose font belongs to another language gets that language's default font.
                // For example, a layer with an ENGLISH font switched to a non-English language
                // with no font picked receives the default font for the new language.
                if (pendingFontItem != null && pendingFontItem.getLanguage() == language) {
                    editor.setFontFamily(pendingFontItem);
                } else if (editor.getFontFamily().getLanguage() != language) {
                    editor.setFontFamily(CustomFontsManager.getInstance(getActivity(), language).getDefaultFont());
                }

                pendingFontItem = null;
                callback.update(editor);
                callback.finish();
                mode = Mode.NONE;


            } else {

                editor.setTextContent(textContentUnicode, textContentUnicode);
                if (pendingFontItem != null && pendingFontItem.getLanguage() == language) {
                    editor.setFontFamily(pendingFontItem);
                } else if (editor.getFontFamily().getLanguage() != language) {
                    editor.setFontFamily(CustomFontsManager.getInstance(getActivity(), language).getDefaultFont());
                }

                pendingFontItem = null;
                TransliterationManager.getInstance(getActivity()).saveCachedWords();
                callback.update(editor);
                callback.finish();
                mode = Mode.NONE;
            }
        }
    }


    private void dispatchMode(TextLayer textLayer) {
        // Mode NONE leaves the form untouched.
        switch (mode) {
            case INSERT:
                prepareInsert();
                return;

            case UPDATE:
                prepareUpdate(textLayer);
                return;
            default:
                return;
        }
    }

    /**
     * Must run after the view exists, since both prepare methods write to headerName, textContent
     * and the spinner; the callback is stored before the form is filled.
     */
    public void start(Mode mode, TextLayer textLayer, TextEditCallback callback) {
        this.mode = mode;
        this.callback = callback;
        dispatchMode(textLayer);

    }

    private void setDefaultLanguage() {
        setSelectedLanguage(JKCustomFontLanguage.getLocaleLanguage());
    }


    private void clearText() {
        textContent.setText("");
    }

    /**
     * Every language change refreshes the input type, transliteration state and keyboard.
     */
    private void setSelectedLanguage(JKCustomFontLanguage selectedLanguage) {
        log("setSelectedLanguage : " + selectedLanguage);
        this.language = selectedLanguage;
        updateInputType();
    }

    /**
     * Clears editor so an insert cannot touch an earlier layer, then selects the locale language
     * in the spinner by its list index.
     */
    private void prepareInsert() {
        this.editor = null;
        this.headerName.setText("Add New Text");
        clearText();
        setDefaultLanguage();
        languageSpinner.setSelection(
                JKCustomFontLanguage.getValuesAsList().indexOf(
                        JKCustomFontLanguage.getLocaleLanguage()));
    }

    /**
     * The language comes from the layer's font family, so the spinner and input type match the
     * font the layer already has.
     */
    private void prepareUpdate(TextLayer textLayer) {
        this.editor = textLayer;
        this.headerName.setText("Update Text");
        this.textContent.setText(textLayer.getTextContentUnicode());
        languageSpinner.setSelection(
                JKCustomFontLanguage.getValuesAsList().indexOf(
                        textLayer.getFontFamily().getLanguage()));
        setSelectedLanguage(textLayer.getFontFamily().getLanguage());
    }

    public class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long selectedItemId) {
            // The language is read from the spinner's own adapter at the selected position.
            JKAddOrEditTextFragment.invokeSetLanguage(JKAddOrEditTextFragment.this, (JKCustomFontLanguage) JKAddOrEditTextFragment.this.languageSpinner.getAdapter().getItem(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }


    public void updateInputType() {
        log("setEtTextContentType : " + language);
        // The cursor position is saved before the input type changes and restored afterwards; any
        // exception from restoring it is ignored.
        int selectionStart = this.textContent.getSelectionStart();
        this.textContent.setHint("Type "+language.getPlusEnglishCallingName(getActivity())+" Here");
        switch (language) {
            case ENGLISH:
                TransliterationManager.getInstance(getActivity()).stopListening();
                this.textContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                this.transliterationOptions.setVisibility(View.GONE);
                break;
            default:
                // Suggestions are turned off so they do not interfere with transliteration
                this.textContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // With transliteration enabled, listening starts on textContent with the
                // suggestions row, and a transliteration request may follow for the chosen
                // language.
                if (this.transliterationEnabled) {
                    TransliterationManager.getInstance(getActivity()).startListening(this.textContent, this.transliterationSuggestions, this.transliterationListener, this.language);
                    TransliterationManager.getInstance(getActivity()).requestTransliterationIfNeeded(this.language);
                } else {
                    TransliterationManager.getInstance(getActivity()).stopListening();
                }
                this.transliterationOptions.setVisibility(View.VISIBLE);
                break;
        }
        try {
            this.textContent.setSelection(selectionStart);
        } catch (Exception e) {
        }

        // Setup runs with mode NONE, so the initial default language does not pop up the keyboard.
        if (mode != Mode.NONE) {
            showKeyboard();
        }

    }

    public void hideKeyboard() {
        // Only acts when the text field has focus; it clears focus and hides the input method for
        // the field's window.
        if (this.textContent != null && this.textContent.hasFocus()) {
            this.textContent.clearFocus();
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this.textContent.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        if (this.textContent != null) {
            this.textContent.requestFocus();
            // Waits 100 ms after requesting focus, then asks the input method to show only if the
            // keyboard is not already visible.
            this.textContent.postDelayed(() -> {
                if (!JKAddOrEditTextFragment.isSoftKeyboardVisible(JKAddOrEditTextFragment.this)) {
                    ((InputMethodManager) JKAddOrEditTextFragment.this.getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(JKAddOrEditTextFragment.this.textContent, 0);
                }
            }, 100);
        }
    }

    /**
     * The listener is attached before the adapter, and setDefaultLanguage then applies the locale
     * language to the input settings.
     */
    public void setupLanguageSpinner() {
        this.languageSpinner = rootView.findViewById(R.id.spLanguage);
        languageAdapter = new ArrayAdapter<JKCustomFontLanguage>(
                getActivity(),
                R.layout.jk_item_custom_font_language,
                R.id.textView,
                JKCustomFontLanguage.getValuesAsList()
        );
        languageSpinner.setOnItemSelectedListener(new LanguageSelectedListener());
        languageSpinner.setAdapter(this.languageAdapter);
        setDefaultLanguage();
    }

    public class LeftCursorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            moveCursorLeft();
        }
    }

    public class RightCursorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            moveCursorRight();
        }
    }

    /**
     * Moves a collapsed cursor one character left from the selection start, so position 3 becomes
     * 2; returns false at position 0.
     */
    public boolean moveCursorLeft() {
        int currentCursor = this.textContent.getSelectionStart();
        if (currentCursor <= 0) {
            return false;
        }
        this.textContent.setSelection(currentCursor - 1);
        return true;
    }

    public boolean moveCursorRight() {
        int currentCursor = this.textContent.getSelectionStart();
        // Returns false once the cursor is at the end, so with text "abc" position 3 cannot
        // advance.
        if (currentCursor >= this.textContent.getText().length()) {
            return false;
        }
        this.textContent.setSelection(currentCursor + 1);
        return true;
    }

    /**
     * Only logs transliteration events; it changes no state.
     */
    public class TransliterationLogger implements TransliterationManager.TransliterationListener {
        @Override
        public void onRequestStarted(String word) {
            JKAddOrEditTextFragment.this.log("onStartTransliterate : " + word);
        }

        @Override
        public void onTransliterationResult(String word, String selectedWord, ArrayList<String> arrayList) {
            JKAddOrEditTextFragment.this.log("onTransliterateSuccessful : " + word + "," + selectedWord);
        }

        @Override
        public void onTransliterationError(String word, String message) {
            JKAddOrEditTextFragment.this.log("onTransliterateError : " + word + " , " + message);
        }
    }

    public class TransliterateCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Re-running updateInputType starts or stops listening to match the checkbox.
            transliterationEnabled = isChecked;
            updateInputType();
        }
    }

    /**
     * Must run before setupLanguageSpinner, because updateInputType uses textContent,
     * transliterationOptions and the suggestions row set up here.
     */
    public void setupTransliteration() {
        this.textContent = rootView.findViewById(R.id.etTextContent);
        this.textContent.setTypeface(typeface);
        this.transliterationSuggestions = rootView.findViewById(R.id.llTransliterationSuggestions);
        this.transliterationListener = new TransliterationLogger();
        this.transliterationOptions = rootView.findViewById(R.id.llTransliterationOptions);
        this.moveCursorLeftButton = rootView.findViewById(R.id.llMoveCursorToLeftButton);
        this.moveCursorRightButton = rootView.findViewById(R.id.llMoveCursorToRightButton);
        this.enableTransliteration = rootView.findViewById(R.id.chkEnableTransliteration);
        this.enableTransliteration.setTypeface(typeface);
        // Checked before its listener is attached, so this does not trigger updateInputType.
        this.enableTransliteration.setChecked(true);
        this.moveCursorLeftButton.setOnClickListener(new LeftCursorClickListener());
        this.moveCursorRightButton.setOnClickListener(new RightCursorClickListener());
        this.enableTransliteration.setOnCheckedChangeListener(new TransliterateCheckListener());
    }



    public interface TextEditCallback {
        void insert(String text, JKCustomFontLanguage keyboardLanguage);

        void update(TextLayer textLayer);

        void finish();

        void remove(TextLayer textLayer);

        void reset();
    }

    public enum Mode {
        INSERT, UPDATE, NONE
    }

    @Override
    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.jk_fragment_add_or_edit_text, container, false);
    }

    @Override
    @NonNull
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflateLayout(inflater, container);
        // The typeface is loaded before initialize because setupTransliteration applies it to the
        // text field and checkbox.
        this.typeface = NetworkUtils.getTypeFaceForJkApp(getActivity());
        initialize();
        return rootView;
    }

    @Override
    public void initialize() {
        initComponents();
    }
    @Override
    public boolean handleBackPressed() {

        // Outside a session the press is left to the caller; inside one it cancels and is
        // consumed.
        if (mode == Mode.NONE) {
            return false;
        }

        invokeCancel();

        return true;
    }

    @Override
    public void initListeners() {
        backButton = rootView.findViewById(R.id.imgBackButton);
        backButton.setOnClickListener(new BackClickListener());
        doneButton = rootView.findViewById(R.id.imgDoneButton);
        doneButton.setOnClickListener(new DoneClickListener());
        chooseFontButton = rootView.findViewById(R.id.llChooseFontFamily);
        chooseFontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeShowFontDialog();
            }
        });
    }

    @Override
    public void initViews() {
        headerName = rootView.findViewById(R.id.tvHeaderDisplayName);
    }

    private void invokeShowFontDialog() {
        // The shared reference keeps a second picker from opening until the first reports a pick
        // or dismissal.
        if (fontSelectDialog == null) {
            fontSelectDialog = SelectFontFamilyFragment.newInstance(this.language, this.language.getDefaultDisplayText(), this.language.getDefaultDisplayTextInAscii(), new FontSelectListener());
            fontSelectDialog.show(getActivity().getSupportFragmentManager(), "fragment_select_font_family_direct");
        }
    }
    @Override
    public void initComponents() {
        // Mode is set to NONE first so the setup steps below do not show the keyboard, and views
        // are found before listeners and transliteration reference them.
        mode = Mode.NONE;
        initViews();
        initListeners();
        setupTransliteration();
        setupLanguageSpinner();
    }

}
