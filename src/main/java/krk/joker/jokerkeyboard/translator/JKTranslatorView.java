/*
 * Runs the keyboard's inline translator panel: a text field that the keyboard types into, source
 * and target language labels, a swap button and a send button. The constructor takes colors from
 * the active theme through applyTheme, inflates the layout, restores both languages from shared
 * preferences and wires the click handlers. Sending maps the stored language names to codes,
 * builds a query URL and starts TranslateTask, which downloads through downloadText on a
 * background thread and then, on the UI thread, joins the translated segments and passes them to
 * the input method as committed text. setInputService and setEditorInfo must be called before the
 * field, clear, back or mask controls are tapped, because those handlers call into the input
 * service.
 */
package krk.joker.jokerkeyboard.translator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.preference.PreferenceManager;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.common.Constants;
import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppSettings;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.AddOn;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.addons.theme.JKSettingPalettesViewParam;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.utils.StyleAttributeReader;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class JKTranslatorView extends LinearLayout {
    public Context context;

    private EditText searchEditText;

    public ImageView swapButton;
    public ProgressBar progressBar;
    public ImageView sendButton;
    /**
     * Holds the text joined from the last parsed response; it is set in onPostExecute even when
     * that text is empty.
     */
    public String translatedText;
    public TextView inLangView;
    public TextView outLangView;
    /**
     * Display names loaded from the string_language_in array; they are shown in the picker and
     * later mapped to codes by toLanguageCode.
     */
    private String[] languageNames;
    /**
     * Default shared preferences, used as the single store for the chosen languages (transInLang,
     * transOutLang), the picker's last choice (lastSel) and an optional translate_url override.
     */
    public SharedPreferences prefs;

    public AppCompatImageView clearButton;
    private View searchBody;
    private RelativeLayout searchLayout;
    /**
     * Input method that receives key codes and editor restarts from this view; it stays null until
     * setInputService runs.
     */
    private LatinIME inputService;
    public LanguagePicker languagePicker;
    /**
     * Colors resolved by applyTheme before any view exists; the constructor applies them after
     * inflation.
     */
    public int backgroundColor;
    public int contentColor;
    public int hintColor;

    /**
     * Editor info passed back to onStartInputView when the panel closes, so the keyboard can
     * resume in the original editor.
     */
    private EditorInfo editorInfo;
    private JKSettingPalettesViewParam paletteParam;


    public JKTranslatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("RestrictedApi")
    @RequiresApi(api = 29)
    public JKTranslatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Must run before the color calls below, because it fills backgroundColor, contentColor
        // and hintColor; inflation itself does not depend on it.
        applyTheme(context);
        inflate(context, R.layout.jk_translator_view, this);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        searchEditText = findViewById(R.id.et_search);
        AppCompatImageView backIcon = findViewById(R.id.iv_search_back);
        clearButton = findViewById(R.id.iv_search_clear);
        searchBody = findViewById(R.id.search_body);
        View viewMask = findViewById(R.id.view_mask);
        searchLayout = findViewById(R.id.rl_search);
        swapButton = findViewById(R.id.ivSwap);
        progressBar = findViewById(R.id.pbSend);
        sendButton = findViewById(R.id.ivSendTrans);
        inLangView = findViewById(R.id.tvInputLang);
        outLangView = findViewById(R.id.tvOutputLang);

        // Both languages default to English when nothing is stored yet, so a first translation
        // runs from en to en.
        setLanguageLabel(inLangView, prefs.getString("transInLang", "English"));
        setLanguageLabel(outLangView, prefs.getString("transOutLang", "English"));

        setIdleState(true);

        languageNames = getResources().getStringArray(R.array.string_language_in);
        ArrayList<String> words = new ArrayList<>(Arrays.asList(languageNames));

        // The picker is built once with the full language list and then hidden; each label tap
        // reopens it with its own listener.
        languagePicker = new LanguagePicker(context, words);
        languagePicker.dismiss();

        inLangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "in"/"out" tag and the listener decide which preference the picker's choice
                // is written to.
                languagePicker.show(inLangView, "in", new InLangClickListener(), prefs);
            }
        });
        outLangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languagePicker.show(outLangView, "out", new OutLangClickListener(), prefs);

            }
        });

        swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The swap reads the stored full names rather than the label text, because the
                // labels may be shortened by setLanguageLabel.
                String inLang = prefs.getString("transInLang", "English");
                String outLang = prefs.getString("transOutLang", "English");
                setLanguageLabel(inLangView, outLang);
                setLanguageLabel(outLangView, inLang);
                // Each key is committed in its own edit, so the two values are swapped in two
                // separate writes.
                prefs.edit().putString("transInLang", outLang).commit();
                prefs.edit().putString("transOutLang", inLang).commit();
            }
        });

        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the request is not started at all, so the spinner never
                // appears.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    Toast.makeText(context, "No internet..!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String searchText = searchEditText.getText().toString();
                // Input that is empty or only whitespace is ignored; text that has content is sent
                // untrimmed.
                if (!searchText.trim().equals("")) {
                    String inputLang = toLanguageCode(prefs.getString("transInLang", "English"));
                    String outputLang = toLanguageCode(prefs.getString("transOutLang", "English"));
                    translate(searchText, inputLang, outputLang);
                }
            }
        });

        searchBody.setBackgroundColor(backgroundColor);
        searchLayout.setBackgroundColor(backgroundColor);

        // One state list gives the icons contentColor normally and hintColor in the other state
        // the helper builds.
        ColorStateList colorStateList = ListUtils.createColorStateList(contentColor, hintColor);
        backIcon.setSupportImageTintList(colorStateList);
        clearButton.setSupportImageTintList(colorStateList);

        searchEditText.setTextColor(contentColor);
        searchEditText.setHintTextColor(hintColor);

        // Reflection on a private field of the EditText class; any lookup or access failure is
        // swallowed, and the field keeps its default look.
        try {
            Field f = searchEditText.getClass().getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);

            f.set(searchEditText, contentColor);
        } catch (Exception ignored) {
        }

        inLangView.setTextColor(contentColor);
        outLangView.setTextColor(contentColor);
        swapButton.setColorFilter(contentColor);
        sendButton.setColorFilter(contentColor);

        // Tapping the mask outside the panel closes it exactly as the back icon does: both mode
        // flags cleared, the alphabet keyboard restored, the field emptied and the input view
        // restarted for the saved editor.
        viewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyKeyboardApplication.isInSearchMode = false;
                MyKeyboardApplication.isInTranslatorMode = false;
                // Needs inputService to be set; this call switches the keyboard away from the
                // translator layout before the panel is hidden.
                inputService.onCodeInput(Constants.CODE_ALPHA_FROM_EMOJI, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
                setVisibility(View.GONE);
                searchEditText.setText("");
                inputService.onStartInputView(getEditorInfo(), false);
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyKeyboardApplication.isInSearchMode = false;
                MyKeyboardApplication.isInTranslatorMode = false;
                inputService.onCodeInput(Constants.CODE_ALPHA_FROM_EMOJI, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
                setVisibility(View.GONE);
                searchEditText.setText("");
                inputService.onStartInputView(getEditorInfo(), false);
            }
        });

        // Tapping the field tells the input service to route key input into this panel rather than
        // into the host editor.
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputService.onCodeInput(Constants.CODE_TRANSLATOR_INPUT, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
                // After clearing, the translator input code is sent again so typing still lands in
                // this field.
                inputService.onCodeInput(Constants.CODE_TRANSLATOR_INPUT, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text, including after setText("")
                // calls elsewhere, which also fire this watcher.
                clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Maps a display name from the language list to the language code used in the sl and tl query
     * parameters; any name not listed, such as a changed resource entry, falls back to "en". For
     * example "Chinese" gives "zh_Hans" and "Tamil" gives "ta-IN".
     */
    private String toLanguageCode(String language) {
        switch (language) {
            case "Arabic":
                return "ar";
            case "Bulgarian":
                return "bg";
            case "Bengali":
                return "bn-IN";
            case "Catalan":
                return "ca";
            case "Chinese":
                return "zh_Hans";
            case "Czech":
                return "cs";
            case "Danish":
                return "da";
            case "German":
                return "de";
            case "Greek":
                return "el";
            case "English":
                return "en";
            case "Spanish":
                return "es";
            case "Estonian":
                return "et";
            case "Persian":
                return "fa";
            case "Finnish":
                return "fi";
            case "Filipino":
                return "fil";
            case "French":
                return "fr";
            case "Gujarati":
                return "gu-IN";
            case "Hebrew":
                return "he";
            case "Hindi":
                return "hi";
            case "Haitian Creole":
                return "ht";
            case "Hungarian":
                return "hu";
            case "Indonesian":
                return "id";
            case "Italian":
                return "it";
            case "Japanese":
                return "ja";
            case "Khmer":
                return "km-KH";
            case "Kannada":
                return "kn-IN";
            case "Korean":
                return "ko";
            case "Lithuanian":
                return "lt";
            case "Latvian":
                return "lv";
            case "Malayalam":
                return "ml-IN";
            case "Marathi":
                return "mr-IN";
            case "Malay":
                return "ms";
            case "Burmese":
                return "my";
            case "Nepali":
                return "ne-NP";
            case "Dutch":
                return "nl";
            case "Norwegian":
                return "no";
            case "Punjabi":
                return "pa";
            case "Polish":
                return "pl";
            case "Portuguese":
                return "pt";
            case "Romanian":
                return "ro";
            case "Russian":
                return "ru";
            case "Slovak":
                return "sk";
            case "Slovenian":
                return "sl";
            case "Swedish":
                return "sv";
            case "Tamil":
                return "ta-IN";
            case "Telugu":
                return "te-IN";
            case "Thai":
                return "th";
            case "Turkish":
                return "tr";
            case "Taiwanese":
                return "zh-TW";
            case "Urdu":
                return "ur-IN";
            case "Ukrainian":
                return "uk";
            case "Vietnamese":
                return "vi";
        }
        return "en";
    }

    @SuppressLint("ResourceType")
    private void applyTheme(Context context) {
        JKKeyboardThemeAddOn enabledAddOn = MyKeyboardApplication.getKeyboardThemeFactory(context).getEnabledAddOn();
        JKKeyboardThemeAddOn fallbackTheme = MyKeyboardApplication.getKeyboardThemeFactory(this.getContext()).getFallbackTheme();
        // A resource id of 0 means the theme declares no settings palette style, so the built-in
        // colors below are used.
        boolean isSettingPalettesViewResId = enabledAddOn.getSettingPaletteViewResId() != 0;
        this.paletteParam = new JKSettingPalettesViewParam();
        this.paletteParam.darkNormalBackgroundColor = context.getResources().getColor(R.color.default_dark_setting_background_color);
        this.paletteParam.lightNormalBackgroundColor = context.getResources().getColor(R.color.default_light_setting_background_color);
        if (isSettingPalettesViewResId) {
            Context packageContext = enabledAddOn.getPackageContext();
            int settingPaletteViewResId = enabledAddOn.getSettingPaletteViewResId();
            AddOn.AddOnResourceMapping resourceMapping = enabledAddOn.getResourceMapping();
            int[] styleable = AppSettings.KeyboardStyleables.SETTING_PALETTE_VIEW;
            // The theme's attribute ids are remapped to the add-on's own package, while the
            // fallback theme is read with local ids; index 0 is the background and index 1 the
            // content color, each taken from the fallback when the theme lacks it.
            TypedArray themeAttrs = packageContext.obtainStyledAttributes(settingPaletteViewResId, resourceMapping.getRemoteStyleableArrayFromLocal(styleable));
            TypedArray fallbackAttrs = fallbackTheme.getPackageContext().obtainStyledAttributes(fallbackTheme.getSettingPaletteViewResId(), styleable);
            this.paletteParam.backgroundColor = StyleAttributeReader.getColor(themeAttrs, fallbackAttrs, 0, 0);
            this.paletteParam.contentColor = StyleAttributeReader.getColor(themeAttrs, fallbackAttrs, 1, 0);
            // Both typed arrays are recycled once their colors are read, since they are not
            // touched again.
            themeAttrs.recycle();
            fallbackAttrs.recycle();
        } else {
            this.paletteParam.backgroundColor = context.getResources().getColor(R.color.light_translucent_setting_background_color);
            this.paletteParam.contentColor = context.getResources().getColor(android.R.color.black);
        }
        JKSettingPalettesViewParam param = this.paletteParam;
        // Keeps the content color's RGB and forces the alpha byte: 2130706432 is 0x7F000000, so
        // opaque black 0xFF000000 becomes 0x7F000000, about half transparent; the pressed shade
        // uses 0x80000000 from Integer.MIN_VALUE.
        param.contentDisabledColor = (param.contentColor & 0x00FFFFFF) | 2130706432;
        param.contentPressedColor = (param.contentColor & 0x00FFFFFF) | Integer.MIN_VALUE;
        backgroundColor = this.paletteParam.backgroundColor;
        // The hint color starts as the half-transparent disabled shade and is replaced only by an
        // external-storage theme.
        hintColor = this.paletteParam.contentDisabledColor;
        contentColor = this.paletteParam.contentColor;
        if (enabledAddOn.from.equals("sdcard")) {
            String themePath = enabledAddOn.themePath;
            // Starts from the shared preloaded theme settings, so if reading or parsing the config
            // file fails, those settings are used instead.
            AThemeSdCard localPaletteSettings = AppPaths.sdCardTheme;
            try {
                File file = new File(themePath + AppPaths.themeConfigFile);
                FileInputStream fileInputStream = new FileInputStream(file);
                FileChannel channel = fileInputStream.getChannel();
                // The whole config file is memory-mapped and decoded with the platform default
                // charset before JSON parsing.
                MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                Charset defaultCharset = Charset.defaultCharset();
                String jsonText = defaultCharset.decode(map).toString();
                fileInputStream.close();
                JSONObject json = new JSONObject(jsonText);
                // Parsing once with JSONObject and serializing again makes malformed JSON fail
                // here, before Gson builds the settings object.
                localPaletteSettings = new Gson().fromJson(json.toString(), AThemeSdCard.class);
            } catch (Exception e) {
                Log.v("asd", e.getMessage());
            }
            try {
                TypedValue value = new TypedValue();
                value.density = NetworkUtils.getDensity(context);
                new com.android.inputmethod.keyboard.SdCardTheme.Loader(themePath);
                // Any parse failure, such as a missing or badly formed color string, stops the
                // remaining assignments and keeps the colors chosen above.
                backgroundColor = Color.parseColor(localPaletteSettings.paletteBgColor);
                int parseColor = Color.parseColor(localPaletteSettings.paletteContentColor);
                // The hint is made to contrast with the content: a dark content color is lightened
                // by 0.2 and a light one darkened by 0.4.
                hintColor = NetworkUtils.isDarkColor(parseColor) ? NetworkUtils.lightenColor(parseColor, 0.2f) : NetworkUtils.darkenColor(parseColor, 0.4f);
                contentColor = Color.parseColor(localPaletteSettings.paletteContentColor);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Acts as backspace for the translator field: a selection is removed whole, otherwise the
     * single char before the cursor is deleted, and at position 0 nothing changes.
     */
    public void deleteSelectionOrChar() {
        int selectionStart = searchEditText.getSelectionStart();
        int selectionEnd = searchEditText.getSelectionEnd();
        Editable text = searchEditText.getText();
        if (selectionStart != selectionEnd) {
            text.replace(selectionStart, selectionEnd, "");
        } else if (selectionStart > 0) {
            text.delete(selectionStart - 1, selectionStart);
        }
    }

    /**
     * Puts the panel into its busy state, then starts the download; the base URL can be overridden
     * through the translate_url preference. Text is URL-encoded as UTF-8, so "a b" is sent as
     * q=a+b.
     */
    public void translate(String text, String sourceLang, String targetLang) {
        try {
            setIdleState(false);
            new TranslateTask().execute(prefs.getString("translate_url", "https://translate.googleapis.com/translate_a/single") + "?client=gtx&sl=" + sourceLang + "&tl=" + targetLang + "&dt=t&ie=UTF-8&oe=UTF-8&q=" + URLEncoder.encode(text, "UTF-8"));
        } catch (Exception ignored) {
            // If building the URL or starting the task throws, the send button is restored because
            // no task will reset it.
            setIdleState(true);
        }
    }

    public EditorInfo getEditorInfo() {
        return this.editorInfo;
    }

    /**
     * Inserts a keyboard character at the cursor, or replaces the current selection with it; the
     * code point is converted to one char before insertion.
     */
    public void insertCodePoint(int codePoint) {
        String ch = Character.toString((char) codePoint);
        int selectionStart = searchEditText.getSelectionStart();
        int selectionEnd = searchEditText.getSelectionEnd();
        Editable text = searchEditText.getText();
        if (selectionStart == selectionEnd) {
            text.insert(selectionStart, ch);
        } else {
            text.replace(selectionStart, selectionEnd, ch);
        }
    }

    /**
     * Runs on TranslateTask's background thread. A 200 response is read line by line and joined
     * without line breaks; any other status returns an empty string, which later fails JSON
     * parsing; an exception returns the ["ERROR"] marker that onPostExecute checks for.
     */
    public String downloadText(String url) {
        StringBuilder stringBuilder = new StringBuilder();
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpResponse response = client.execute(new HttpGet(url));

            // Status 200 is successful.
            if (response.getStatusLine().getStatusCode() == 200) {
                InputStream content = response.getEntity().getContent();
                BufferedReader buffer = new BufferedReader(
                        new InputStreamReader(content));

                String s;
                while ((s = buffer.readLine()) != null) {
                    stringBuilder.append(s);
                }
                content.close();
            } else {
                Log.d("JSON", "Failed to download file");
            }
        } catch (Exception ex) {
            Log.d("readJSONFeed", ex.getLocalizedMessage());
            stringBuilder.append("[\"ERROR\"]");
        } finally {
            // The connection manager is shut down on every path so each call releases its
            // connections; a new client is made per request.
            client.getConnectionManager().shutdown();
        }
        return stringBuilder.toString();
    }

    public void focusSearchField() {
        // The field is made focusable in both modes before focus is requested, since requestFocus
        // has no effect on a view that cannot take focus.
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
    }

    public void setEditorInfo(EditorInfo editorInfo) {
        this.editorInfo = editorInfo;
    }

    /**
     * Shortens long names to fit the label: names over 8 characters keep their first 7 and gain
     * "..", so "Portuguese" shows as "Portugu.." while "Estonian" (8) stays whole.
     */
    public void setLanguageLabel(TextView textView, String lang) {
        String label;
        if (lang.length() > 8) {
            label = lang.substring(0, 7) + "..";
        } else {
            label = lang;
        }
        textView.setText(label);
    }

    /**
     * Exactly one of the progress bar and send button is visible, so a second send cannot be
     * started while a request is in flight.
     */
    public void setIdleState(boolean idle) {
        if (idle) {
            progressBar.setVisibility(GONE);
            sendButton.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(VISIBLE);
            sendButton.setVisibility(GONE);
        }
    }

    /**
     * Closes the panel without telling the input service, unlike the back and mask handlers; the
     * picker is dismissed defensively and any error from it is ignored.
     */
    public void resetSearch() {
        MyKeyboardApplication.isInSearchMode = false;
        MyKeyboardApplication.isInTranslatorMode = false;
        setVisibility(View.GONE);
        searchEditText.setText("");
        try {
            if (languagePicker != null) {
                languagePicker.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the body's new height in the layout while hiding its
     * content.
     */
    public void setBodyHeight(int height) {
        ViewGroup.LayoutParams layoutParams = searchBody.getLayoutParams();
        layoutParams.height = height;
        searchBody.setLayoutParams(layoutParams);
        searchBody.setVisibility(View.INVISIBLE);
    }

    public void setInputService(LatinIME latinIME) {
        this.inputService = latinIME;
    }

    /**
     * Applies a picker choice to the source language; it expects the picker to have stored that
     * choice under lastSel before this listener runs.
     */
    public class InLangClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            String lastSel = prefs.getString("lastSel", "English");

            prefs.edit().putString("transInLang", lastSel).commit();

            inLangView.setText(lastSel);
            // The full name is written first and then replaced by the shortened label, so the
            // label ends up shortened.
            setLanguageLabel(inLangView, lastSel);
            languagePicker.dismiss();
        }
    }

    /**
     * Same as InLangClickListener but for the target language and transOutLang.
     */
    public class OutLangClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            String lastSel = prefs.getString("lastSel", "English");

            prefs.edit().putString("transOutLang", lastSel).commit();

            outLangView.setText(lastSel);
            setLanguageLabel(outLangView, lastSel);
            languagePicker.dismiss();
        }
    }

    /**
     * Downloads on a worker thread and handles the result on the UI thread; constructed only from
     * translate with the full request URL as its single argument.
     */
    public class TranslateTask extends AsyncTask<String, Void, String> {
        private TranslateTask() {
        }

        @Override
        public String doInBackground(String... strings) {
            return downloadText(strings[0]);
        }

        @Override
        public void onPostExecute(String result) {
            // The error marker from downloadText means the request threw, so the send button is
            // restored and a connection-failure message is shown.
            if (result.equals("[\"ERROR\"]")) {
                setIdleState(true);
                Toast.makeText(context, context.getResources().getString(R.string.connectionfail), Toast.LENGTH_LONG).show();
                return;
            }
            try {
                JSONArray response = new JSONArray(result);
                String translation = "";
                // The first element of the response array holds the translated segments, and
                // element 0 of each segment is its translated text. For example [[["Hola
                // ",...],["mundo",...]]] joins to "Hola mundo".
                for (int i = 0; i < response.getJSONArray(0).length(); i++) {
                    translation = translation + response.getJSONArray(0).getJSONArray(i).getString(0);
                }
                translatedText = translation;
                if (translation.length() != 0 && !translatedText.isEmpty()) {
                    translatedText = translation;

                    // The translation goes to the input method's shared instance, which commits it
                    // into the host editor, and the field is then cleared for the next query.
                    LatinIME.lIme.onTextInput(translation);
                    searchEditText.setText("");
                } else {
                    Toast.makeText(context, "Error in Translating, Please Try Again!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.d("JSONFeedTask", e.getLocalizedMessage());
                Toast.makeText(context, "Error in Translating, Please Try Again!", Toast.LENGTH_SHORT).show();
            }
            // Reached after success, empty output or a parse error, so the send button always
            // comes back except on the error-marker path, which restores it earlier.
            setIdleState(true);
        }
    }
}
