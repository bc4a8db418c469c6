/*
 * Transliterates Latin words typed into an attached EditText into the selected language's script,
 * replacing each finished word in place and offering clickable alternatives. startListening
 * attaches a TextWatcher. After each edit, requestTransliterationIfNeeded scans the text before
 * the cursor, and each completed word is answered from the in-memory wordsCache or by a
 * TransliterateRequest that posts the word to a configurable service. Results go through
 * replaceWordInEditText and showSuggestions and are reported to the listener. Newly fetched words
 * wait in pendingWords until saveCachedWords merges them into a shared preference. One
 * process-wide instance holds the cache, views and listener, so only one EditText is served at a
 * time.
 */
package com.velbevik.image_editor.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import com.velbevik.boilerplate.utils.AppLogger;
import com.velbevik.boilerplate.utils.PreferredExecutorTask;
import com.velbevik.boilerplate.utils.ThrowableUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransliterationManager implements AppLogger {

    /**
     * onRequestStarted fires only before a network lookup, not on cache hits. It is followed by
     * onTransliterationResult with the first match and all candidates, or by
     * onTransliterationError, whose message may be null.
     */
    public interface TransliterationListener {
        void onRequestStarted(String word);
        void onTransliterationResult(String word, String match, ArrayList<String> suggestions);
        void onTransliterationError(String word, String message);
    }

    /**
     * As an inner class, each click is routed to the owning manager's onSuggestionClicked.
     */
    public class SuggestionClickListener implements View.OnClickListener {
        public SuggestionClickListener() { }
        @Override
        public void onClick(View view) {
            onSuggestionClicked(view);
        }
    }

    public class TextChangeWatcher implements android.text.TextWatcher {
        public TextChangeWatcher() { }
        @Override
        public void afterTextChanged(Editable editable) {
            // Passing the manager's own language keeps it unchanged, since
            // requestTransliterationIfNeeded overwrites the field only with a non-null value.
            requestTransliterationIfNeeded(language);
        }
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) { }
    }

    // ==========================
    // Tasks
    // ==========================
    public static class SaveCachedWordsTask extends PreferredExecutorTask<String, String, String>  {

        public Context context;
        public HashMap<String, String> words;

        public SaveCachedWordsTask(Context context, HashMap<String, String> words) {
            this.context = context;
            this.words = words;
        }

        /**
         * Merges the queued words into the JSON object already stored under WORDS_CACHE_PREF_KEY,
         * with queued values overwriting equal keys. Example: stored {HINDI_ram: a,b} plus queued
         * {HINDI_ghar: x,y} saves both keys. The map passed in is the manager's pendingWords
         * itself, so clearing it empties the shared queue. Any exception, such as malformed stored
         * JSON, leaves both the preference and the queue unchanged.
         */
        @Override
        public String doInBackground(String ... params) {
            try {
                String json = StickerUtils.getPreference(context, WORDS_CACHE_PREF_KEY, null);
                JSONObject prevJson = TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
                for (String key : words.keySet()) {
                    prevJson.put(key, words.get(key));
                }

                StickerUtils.setPreference(context, WORDS_CACHE_PREF_KEY, prevJson.toString());
                words.clear(); // Clean Collection

                StickerUtils.logInfo("Saving SaveCurrentCachedWordsToSharedPrefsAsyncTaskV2 Finished");
            } catch (Exception e) { }
            return null;
        }

        @Override
        public void cancelAsyncTask(boolean mayInterruptIfRunning) {

        }

        @Override
        public Executor getPreferredExecutor() {
            return ExecutorHolder.executor;
        }
    }

    public class TransliterateRequest extends PreferredExecutorTask<String, String, String> {


        public static final String CHARSET_UTF8 = "UTF-8";
        public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded;charset=UTF-8";

        public URL url;
        public String word;
        /**
         * Holds the connection while the request runs. It is null before the connection is opened
         * and after doInBackground finishes.
         */
        public HttpURLConnection connection = null;


        public TransliterateRequest(String word) {
            super();
            this.word = word;
        }


        @Override
        public void onPreExecute(){
            if(TransliterationManager.this.listener != null) {
                TransliterationManager.this.listener.onRequestStarted(this.word);
            }
        }

        /**
         * Returns a string instead of throwing. On HTTP 200 it returns the raw response body.
         * Otherwise it returns a small JSON object with error true and an errorMessage holding the
         * status code or the exception's stack trace, which onPostExecute detects by the error
         * key.
         */
        @Override
        public String doInBackground(String ... params) {
            String result = "";
            int resultCode = -1;


            try {
                this.url = new URL(TransliterationManager.getServiceUrl(context));
                this.connection = (HttpURLConnection)this.url.openConnection();

                this.connection.setRequestProperty("Accept-Charset", CHARSET_UTF8);
                this.connection.setRequestProperty("Content-Type", CONTENT_TYPE_FORM);
                this.connection.setReadTimeout(30000);
                this.connection.setConnectTimeout(30000);

                this.connection.setRequestMethod("POST");
                this.connection.setDoInput(true);
                this.connection.setDoOutput(true);

                OutputStream out = this.connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, CHARSET_UTF8));
                // Every value is URL-encoded as UTF-8. Only itc (the language's input-tools code)
                // and text (the word) vary, and the other fields are fixed.
                String queryValue = String.format("itc=%s&num=%s&cp=%s&cs=%s&ie=%s&oe=%s&app=%s&text=%s",
                        URLEncoder.encode(TransliterationManager.this.language.getLanguageGoogleInputToolsCode(), CHARSET_UTF8),
                    URLEncoder.encode("3", CHARSET_UTF8),
                    URLEncoder.encode("0", CHARSET_UTF8),
                    URLEncoder.encode("0", CHARSET_UTF8),
                    URLEncoder.encode("utf-8", CHARSET_UTF8),
                    URLEncoder.encode("utf-8", CHARSET_UTF8),
                    URLEncoder.encode("demopage", CHARSET_UTF8),
                    URLEncoder.encode(word, CHARSET_UTF8));


                StickerUtils.logInfo("Transliterate Request : " + this.url + " ,, " + queryValue);

                writer.write(queryValue);
                writer.flush();
                writer.close();
                out.close();

                // getResponseCode waits for the reply. Any status other than 200 becomes error
                // JSON, for example 503 gives errorMessage "Error code : 503".
                resultCode = this.connection.getResponseCode();

                if (resultCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(this.connection.getInputStream()));
                    String inputLine;
                    // Lines are joined without separators, which does not change how the JSON
                    // parses.
                    while ((inputLine = in.readLine()) != null) {
                        result += inputLine;
                    }
                }
                else {
                    result = "{ \"error\": true, \"errorMessage\" : " + JSONObject.quote("Error code : " + resultCode) + " }";
                }
            } catch (Exception e1) {
                StickerUtils.logInfo("Error in ExecuteApiRequest (" + this.url + " - -1) " + e1.toString());
                result = "{ \"error\": true, \"errorMessage\" : " +  JSONObject.quote(ThrowableUtils.getStackTrace(e1)) + " }";
            }

            this.connection = null;

            return result;
        }

        /**
         * @param response transliterate response
         */
        @Override
        public void onPostExecute(String response) {
            StickerUtils.logInfo("onPostExecute " + response);
            // The word is removed from pendingRequests before the cancelled check, so a cancelled
            // word can be requested again.
            TransliterationManager.this.pendingRequests.remove(this.word);
            if (!this.isCancelled()) {
                // Any response containing "error" in quotes is treated as a failure, including the
                // JSON built by doInBackground. The listener then receives the errorMessage value,
                // or null when none can be read.
                if (response != null && response.contains("\"error\"")) {
                    String errMsg = null;
                    try {
                        JSONObject resData = new JSONObject(response);
                        try {
                            if (resData.has("errorMessage")) {
                                errMsg = resData.getString("errorMessage");
                            }
                        } catch (JSONException e) {
                            if (TransliterationManager.this.listener != null) {
                                TransliterationManager.this.listener.onTransliterationError(this.word, null);
                            }
                        }
                    } catch (JSONException e) {
                        if (TransliterationManager.this.listener != null) {
                            TransliterationManager.this.listener.onTransliterationError(this.word, null);
                        }
                    }
                    if (TransliterationManager.this.listener != null) {
                        TransliterationManager.this.listener.onTransliterationError(this.word, errMsg);
                    }
                } else {
                    ArrayList<String> array = new ArrayList<>();
                    String matchedString = null;

                    // Do Parsing
                    try {
                        JSONArray json = new JSONArray(response);
                        // Expects nested arrays shaped like [s, [[w, [c1, c2]]]]: element 1, its
                        // first entry, then that entry's element 1 holds the candidates. That
                        // shape yields suggestions [c1, c2] with match c1. Any other shape throws,
                        // leaving matchedString null.
                        JSONArray wordsArray = json.getJSONArray(1).getJSONArray(0).getJSONArray(1);
                        matchedString = wordsArray.getString(0);
                        for (int i=0; i<wordsArray.length(); i++) {
                            String value = "" + wordsArray.get(i);
                            array.add(value);
                        }

                    } catch (JSONException ignored) { }

                    // Save Word (If Available)
                    if (matchedString != null) {
                        // The cache key is the language name, an underscore and the Latin word,
                        // for example HINDI_ghar. The value is the candidates joined by commas
                        // with the match first, and requestTransliteration splits it back. The
                        // same entry is queued in pendingWords for saveCachedWords.
                        String wordId = TransliterationManager.this.language.name() + "_" + word;
                        TransliterationManager.this.wordsCache.put(wordId, TextUtils.join(",", array));
                        TransliterationManager.this.pendingWords.put(wordId, TextUtils.join(",", array));
                    }

                    // With no listener, for example after stopListening, the EditText is left
                    // alone, but the result above is still cached.
                    if (TransliterationManager.this.listener != null) {
                        if (matchedString != null) {
                            replaceWordInEditText(word, matchedString, array);
                            TransliterationManager.this.listener.onTransliterationResult(word, matchedString, array);
                        } else {
                            TransliterationManager.this.listener.onTransliterationError(this.word, "Error parsing value : " + this.word);
                        }
                    }
                }
            }
        }

        @Override
        public Executor getPreferredExecutor() {
            return ExecutorHolder.executor;
        }

        @Override
        public void cancelAsyncTask(boolean mayInterruptIfRunning) {
            if(!this.isCancelled() && this.connection == null) {
                this.cancel(true);
                (new Thread(new CancelDisconnectRunnable())).start();
            }
        }

        /**
         * disconnect runs on its own thread, so the caller is never blocked by closing the socket.
         */
        public class CancelDisconnectRunnable implements Runnable{
            @Override
            public void run() {
                try {

                    if(TransliterateRequest.this.connection != null) {
                        TransliterateRequest.this.connection.disconnect();
                    }

                } catch (Exception ignored) { }
                StickerUtils.logInfo("============= Done cancel Getting Transliterate =============");
            }
        }

    }

    // ==========================
    // Static Content
    // ==========================

    private static String URL_PREF_KEY = "TRANSLITERATION_URL";
    /**
     * Preference key for the persisted word cache. loadWordsCache reads it and SaveCachedWordsTask
     * merges into it.
     */
    public static String WORDS_CACHE_PREF_KEY = "TRANSLITERATOR_WORDS_CACHE_JSON";
    private static TransliterationManager instance;
    private static String cachedServiceUrl;

    /**
     * Reads the service URL from preferences once, falling back to a built-in default, and keeps
     * it in memory. setServiceUrl stores a new value and clears the memory copy so the next call
     * rereads it.
     */
    public static String getServiceUrl(Context context) {
        if (cachedServiceUrl != null) {
            return cachedServiceUrl;
        } else {
            cachedServiceUrl = StickerUtils.getPreference(context, URL_PREF_KEY, "https://inputtools.google.com/request");
            return cachedServiceUrl;
        }
    }

    public static void setServiceUrl(Context context, String url) {
        StickerUtils.setPreference(context, URL_PREF_KEY, url);
        cachedServiceUrl = null;
    }

    /**
     * Creates the single shared manager on the first call and keeps that first caller's context.
     * Later calls ignore their context argument.
     */
    public static TransliterationManager getInstance(Context context) {
        if (TransliterationManager.instance == null) {
            TransliterationManager.instance = new TransliterationManager(context);
        }

        return instance;
    }

    // ==========================
    // Instanced content
    // ==========================

    public TextWatcher textWatcher;

    public Context context;
    public EditText editText;
    public LinearLayout suggestionLayout;
    public TransliterationListener listener;
    /**
     * Every known transliteration, keyed by language name plus "_" plus the Latin word, with
     * comma-joined candidates as the value.
     */
    public HashMap<String, String> wordsCache;
    /**
     * Only the entries fetched since the last save, waiting for saveCachedWords to persist them.
     */
    public HashMap<String, String> pendingWords;
    /**
     * In-flight requests keyed by the bare word, without the language prefix.
     */
    public LinkedHashMap<String, TransliterateRequest> pendingRequests;
    public JKCustomFontLanguage language;


    private TransliterationManager(Context context) {
        this.context = context;
        this.init();
    }

    private void init() {
        this.loadWordsCache();
        this.createTextWatcher();
    }

    private void createTextWatcher() {
        this.textWatcher = new TransliterationManager.TextChangeWatcher();
    }

    /**
     * Builds the cache in two layers: the bundled Hindi words asset first, then the saved
     * preference, whose entries overwrite bundled ones with the same key. A JSON error in the
     * asset skips the preference layer. A malformed preference keeps the keys read before the
     * error.
     */
    private void loadWordsCache() {
        this.wordsCache = new HashMap<>();
        this.pendingWords = new HashMap<>();
        this.pendingRequests = new LinkedHashMap<>();

        // Load Bundled HINDI words file
        try {
            JSONObject json = new JSONObject(StickerUtils.readAsset(context, JKCustomFontLanguage.HINDI.getWordsCacheFilePath()));
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                wordsCache.put(key, json.getString(key));
            }

            // Override and Merge With Shared Saved Prefs
            String loadedJson = StickerUtils.getPreference(context, WORDS_CACHE_PREF_KEY, null);
            if (!TextUtils.isEmpty(loadedJson)) {
                json = new JSONObject(loadedJson);
                iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    wordsCache.put(key, json.getString(key));
                }
            }

        } catch (JSONException ignored) { }
    }


    @Override
    public void logError(String msg){
        StickerUtils.logError(this.getClass().getSimpleName(), msg);
    }

    @Override
    public void logWarning(String msg){
        StickerUtils.logWarning(this.getClass().getSimpleName(), msg);
    }

    @Override
    public void logDebug(String msg) {
        StickerUtils.logDebug(this.getClass().getSimpleName(), msg);
    }

    /**
     * Hands the live pendingWords map to the task, which clears it after writing. Nothing starts
     * when the queue is empty.
     */
    public void saveCachedWords() {
        logDebug("doSaveCurrentCachedWordsToSharedPrefs called : " + this.pendingWords);
        if (this.pendingWords != null && !this.pendingWords.isEmpty()) {
            new SaveCachedWordsTask(context, pendingWords).executeOnPreferredExecutor();
        }
    }

    /**
     * Call transliterate request if required
     */
    private TransliterateRequest requestTransliteration(String word, JKCustomFontLanguage language) {
        // Skips words containing a digit or any character at or above 128, such as text already in
        // the target script or "abc1".
        if (!isLatinWord(word)) {
            return null;
        }
        logDebug("doTransliterateRequestForWord (" + word + ") : ");

        // The check uses the bare word, so the same spelling in another language also counts as
        // pending.
        if(pendingRequests.containsKey(word)) {
            return null; // already pending request
        } else {

            String wordId = language.name() + "_" + word;
            // A cache hit answers at once, with no network call and no onRequestStarted. For
            // example, the stored string "a,b,c" gives match a and suggestions [a, b, c]. This
            // path calls the listener without a null check, so startListening must have set one.
            if(wordsCache.containsKey(wordId)) {
                String[] wordsAsOptions = this.wordsCache.get(wordId).split(",");
                ArrayList<String> array = new ArrayList<>();
                String matchedString = wordsAsOptions[0];
                for (String s : wordsAsOptions) {
                    array.add(s + "");
                }

                replaceWordInEditText(word, matchedString, array);
                listener.onTransliterationResult(word, matchedString, array);
                return null;
            }

            // Registering the request before it runs stops later text changes from starting a
            // duplicate. onPostExecute removes the entry.
            TransliterateRequest pendingTransliterationRequest = new TransliterateRequest(word);
            pendingRequests.put(word, pendingTransliterationRequest);
            pendingTransliterationRequest.executeOnPreferredExecutor();

            return pendingTransliterationRequest;
        }
    }

    /**
     * Scans only the text left of the cursor, and only once it contains a space or newline. Java's
     * \w here matches ASCII letters, digits and underscore, so converted script is not picked up.
     * Example: "ghar ja" with the cursor at the end finds ghar and ja. ja is skipped because the
     * text ends with it, and ghar is requested.
     */
    public void requestTransliterationIfNeeded(JKCustomFontLanguage language) {
        if (language != null) {
            this.language = language;
        }

        if (editText == null) {
            logDebug("doTransliterateRequestIfRequired : editText is null");
            return;
        }
        String text = editText.getText().toString();
        text = text.substring(0, editText.getSelectionStart());

        logDebug("doTransliterateRequestIfRequired : " + text);

        if (!TextUtils.isEmpty(text) && (text.contains(" ") || text.contains("\n"))) {
            Pattern pattern = Pattern.compile("\\w+");
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                String matchedWord = matcher.group();

                // The word still being typed (at the end of the text) is skipped
                logDebug("matchedWord : " + matchedWord);
                if(!text.endsWith(matchedWord) && !pendingRequests.containsKey(matchedWord)) {
                    requestTransliteration(matchedWord, language);
                }
            }
        }
    }

    /**
     * An empty word counts as Latin. Examples: ghar gives true, ghar2 gives false, and an accented
     * letter gives false.
     */
    public boolean isLatinWord(String word) {
        for (int i=0; i<word.length(); i++) {
            char ch = word.charAt(i);
            if (ch >= 128) {
                return false;
            }
            if (ch >= '0' && ch <= '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Calling stopListening first detaches any earlier field, so the watcher is never registered
     * on two EditTexts.
     */
    public void startListening(EditText editText, LinearLayout suggestionLayout,
                               TransliterationListener listener, JKCustomFontLanguage language) {
        // Stop previous listening
        stopListening();

        // Start listening
        logDebug("startListening : " + editText);
        this.editText = editText;
        this.suggestionLayout = suggestionLayout;
        this.language = language;
        this.listener = listener;
        this.editText.addTextChangedListener(textWatcher);
    }

    /**
     * suggestionLayout must be non-null whenever editText is. Clearing the listener means requests
     * finishing later only update the cache.
     */
    public void stopListening() {
        if (this.editText != null) {
            editText.removeTextChangedListener(textWatcher);
            editText = null;

            suggestionLayout.removeAllViews();
            suggestionLayout = null;
            listener = null;
        }
    }

    /**
     * The view's tag carries its word, which onSuggestionClicked reads back.
     */
    private View createSuggestionView(String word) {
        int layoutId = R.layout.jk_partial_ll_tranliteration_suggestion;
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        view.setTag(word);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(word);
        view.setOnClickListener(new SuggestionClickListener());
        return view;
    }

    /**
     * Shows up to three candidates and then the original Latin word. For example, candidates [a,
     * b, c, d] for ghar show a, b, c, ghar. The tag set at the end equals the word
     * replaceWordInEditText just inserted.
     */
    private void showSuggestions(String word, ArrayList<String> suggestions) {
        // Clear
        suggestionLayout.removeAllViews();
        if (suggestions == null || suggestions.size() == 0) {
            return;
        }

        // Add suggestions
        int limit = 3;
        int count = Math.min(suggestions.size(), limit);
        for (int i = 0; i<count; i++) {
            View suggestionView = createSuggestionView(suggestions.get(i));
            suggestionLayout.addView(suggestionView);
        }

        // Add actual (latin) word as last suggestions
        View suggestionView = createSuggestionView(word);
        suggestionLayout.addView(suggestionView);

        // Remember the currently inserted replacement as tag
        suggestionLayout.setTag(suggestions.get(0));
    }

    /**
     * Replaces every exact-case occurrence of the word and shifts the cursor by the length
     * difference. Example: "ghar jao " with the cursor at 9 and ghar replaced by a 5-character
     * word gives length 10 and cursor 9 - 4 + 5 = 10. When the new text is shorter than the old
     * cursor, the cursor goes to the end. Suggestions appear only when the word was found.
     */
    private void replaceWordInEditText(String word, String replace, ArrayList<String> suggestions) {
        String text = editText.getText().toString();
        if (text.toLowerCase().contains(word.toLowerCase())) {

            String newText = text.replace(word, replace);
            int cursorPos = editText.getSelectionStart();
            editText.setText(newText); // Replace
            try {
                if (newText.length() >= cursorPos) {
                    editText.setSelection(cursorPos - word.length() + replace.length());
                } else {
                    editText.setSelection(newText.length());
                }
            } catch (Exception ignored) { }

            // Show suggestions
            showSuggestions(word, suggestions);
        }
    }

    /**
     * Swaps the word now in the text (the layout's tag) for the clicked word and stores the new
     * word in the tag, so repeated clicks cycle among choices, including back to the Latin
     * original. The cursor goes one past the end of the last occurrence. If that falls beyond the
     * text, setSelection throws and the error is ignored.
     */
    public void onSuggestionClicked(View view) {
        logDebug("suggestionItemClicked : " + view.getTag() + " ,, " + suggestionLayout.getTag());

        String text = "" + view.getTag(); // Suggested word
        String existingText = "" + suggestionLayout.getTag(); // Currently inserted word

        String allText = editText.getText().toString();
        if (allText.toLowerCase().contains(existingText.toLowerCase())) {
            allText = allText.replace(existingText, text);
            editText.setText(allText);
            suggestionLayout.setTag(text); // Set Suggestion Tag
            try {
                editText.setSelection(allText.lastIndexOf(text) + text.length() + 1);
            } catch (Exception ignored) { }
        }
    }

}
