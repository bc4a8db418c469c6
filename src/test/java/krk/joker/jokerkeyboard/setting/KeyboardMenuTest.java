/*
 * Drives a real LatinIME under Robolectric and checks the keyboard's menu and the pages it opens.
 * Each test builds the service, an EditText to type into and the input view, then starts input on
 * the editor and lays the view out. Keys are pressed as down and up touches at a key's centre on
 * the main keyboard view. Menu rows are found by their visible text and clicked through their
 * nearest clickable ancestor. After every press or tap, pending main-looper work is run and the
 * view is laid out again, so the next lookup sees the new page. Tests then check the editor's text
 * and selection, stored preferences, the started intent or the keyboard's height.
 */
package krk.joker.jokerkeyboard.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.common.Constants;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy_simple.keyboard_view.JKMainKeyboardView2;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;
import translateserver.TranslateServer;

/** The keyboard's menu and its pages, from the menu key of the running input method. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardMenuTest {
    /**
     * The service under test, built and created again for each test, so the service starts fresh
     * every time.
     */
    private LatinIME ime;
    private EditText editor;
    /**
     * The view from onCreateInputView; find searches only below it, so the editor itself is never
     * matched by text.
     */
    private View input;
    /**
     * Fetched once in setUp, after the first layout; press uses this same view for every later
     * key, including after height and theme changes.
     */
    private JKMainKeyboardView2 keys;

    /**
     * The order matters: the editor needs the service as its context, and the input view must
     * exist before startInput, because layout measures it.
     */
    @Before
    public void setUp() throws Exception {
        ime = Robolectric.buildService(LatinIME.class).create().get();
        editor = new EditText(ime);
        input = ime.onCreateInputView();
        startInput();
        keys = input.findViewById(R.id.keyboard_view);
    }

    /** What the system does when the editor gains focus: the keyboard starts input on it and shows. */
    private void startInput() throws Exception {
        // Left blank here; the editor's onCreateInputConnection fills it with the editor's input
        // type, so a flag set on the editor reaches the keyboard.
        EditorInfo info = new EditorInfo();
        // doStartInput is not public, so it is reached by reflection. The connection passed here
        // is the one the keyboard types into, as the tests' checks on editor text show.
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        // false marks a fresh start rather than a restart of input on the same field.
        doStartInput.invoke(ime, editor.onCreateInputConnection(info), info, false);
        // Called after doStartInput, as the system shows the keyboard's view once input has
        // started.
        ime.onStartInputView(info, false);
        // Lays the view out so the keys have positions before press reads them.
        layout();
    }

    @After
    public void tearDown() {
        TranslateServer.stop();
        MyKeyboardApplication.isInTranslatorMode = false;
    }

    /**
     * The first idle runs work the keyboard posted, such as a page swap. The view is then measured
     * at the display's full width, with unspecified height so it takes its natural height. The
     * second idle runs anything posted during layout.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        input.measure(View.MeasureSpec.makeMeasureSpec(ime.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Touches the centre of the key with this code on the current keyboard. For example, a key at
     * x 10 and width 30 is touched at x 25. getKey gives null for a code the keyboard lacks, and
     * the press then throws.
     */
    private void press(int code) {
        Key key = keys.getKeyboard().getKey(code);
        float x = key.getX() + key.getWidth() / 2f;
        float y = key.getY() + key.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        keys.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same down time, with the up 40 ms later: one short tap, then a layout so its effect
        // shows.
        keys.onTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
        layout();
    }

    /**
     * Uses each character as a key code, so it works only for characters whose key carries that
     * character as its code on the current keyboard.
     */
    private void type(String text) {
        for (char c : text.toCharArray()) {
            press(c);
        }
    }

    /** Taps what shows the text: the nearest view with a click listener around it. */
    private void tap(String text) {
        View view = find(input, text);
        assertNotNull("shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        layout();
    }

    /**
     * Depth-first search for a visible TextView whose text equals the given text exactly, so "✓
     * Light" does not match "Light". Invisible and gone views hide their whole subtree. Children
     * are searched from last to first, so when pages overlap, the one drawn on top is found first.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the system clipboard's primary clip. The keyboard's clipboard history picks it up, as
     * loadClipboardItems shows in the test below.
     */
    private void copy(String text) {
        ((ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copied", text));
    }

    @Test
    public void menuKeyShowsTheMenuInPlaceOfTheKeysAndHidesItAgain() {
        // The same key toggles the menu: the first press shows it, and the second hides it.
        press(Constants.CODE_SETTINGS);
        assertTrue(ime.isSettingMenuShown());
        assertNotNull(find(input, "Clipboard"));
        press(Constants.CODE_SETTINGS);
        assertFalse(ime.isSettingMenuShown());
    }

    @Test
    public void clipboardPageListsCopiedTextsAndTypesOne() {
        // Copying hello, world, hello leaves two entries with hello first. A repeated text is kept
        // once, and the most recent copy leads the list.
        copy("hello");
        copy("world");
        copy("hello");
        assertEquals(Arrays.asList("hello", "world"), AddOnFileWriter.loadClipboardItems(ime));
        press(Constants.CODE_SETTINGS);
        tap("Clipboard");
        assertNotNull(find(input, "world"));
        // Tapping a row opens it and shows its Paste action. Paste then commits that text into the
        // editor.
        tap("world");
        tap("Paste");
        assertEquals("world", editor.getText().toString());
    }

    @Test
    public void clipboardEntriesOfTheSameTextCloseTogether() {
        // Texts that differ only by a trailing space are separate entries. find matches "hello"
        // exactly, so only the first entry is tapped.
        copy("hello");
        copy("hello ");
        press(Constants.CODE_SETTINGS);
        tap("Clipboard");
        View list = find(input, "hello");
        // Climbs from the row's label to the list that holds it.
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) {
            list = (View) list.getParent();
        }
        // The keyboard's window is not drawn here, so change animations would keep the old rows.
        ((androidx.recyclerview.widget.RecyclerView) list).setItemAnimator(null);
        // The first tap opens the entry and shows Paste. The second tap on the same entry closes
        // it, and Paste disappears.
        tap("hello");
        assertNotNull(find(input, "Paste"));
        tap("hello");
        assertNull(find(input, "Paste"));
    }

    @Test
    public void selectorSelectsTheWord() {
        // Five letters typed, so select all spans offsets 0 to 5, and the Cut action appears once
        // a selection exists.
        type("hello");
        press(Constants.CODE_SETTINGS);
        tap("Selector");
        tap("Select all");
        assertEquals(0, editor.getSelectionStart());
        assertEquals(5, editor.getSelectionEnd());
        assertNotNull(find(input, "Cut"));
    }

    @Test
    public void selectorCutsTheWordOutOfTheFieldInAWindow() {
        // The selector sends Delete as a key event, which reaches a field in a focused window.
        org.robolectric.android.controller.ActivityController<android.app.Activity> app =
                Robolectric.buildActivity(android.app.Activity.class).setup();
        app.get().setContentView(editor);
        // Gives the activity's window focus, and then the editor focus inside it, before any
        // typing.
        app.windowFocusChanged(true);
        editor.requestFocus();
        type("hello");
        press(Constants.CODE_SETTINGS);
        tap("Selector");
        tap("Select all");
        // Cut empties the field and puts the selected word on the system clipboard.
        tap("Cut");
        assertEquals("", editor.getText().toString());
        assertEquals("hello", ((ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void heightItemMakesTheKeyboardTallerUpToHalfAgain() {
        // The keyboard's height before any change; each + adds a tenth of it.
        int before = keys.getKeyboard().mOccupiedHeight;
        press(Constants.CODE_SETTINGS);
        tap("Height");
        tap("+");
        // For example, a height of 600 becomes 660 after one tap. A delta of 2 allows for
        // rounding.
        assertEquals(Math.round(before * 1.1f), keys.getKeyboard().mOccupiedHeight, 2);
        // Eight more taps, nine in all, reach 100% plus nine tenths, shown as 150%. A 600 height
        // would then be 900.
        for (int i = 0; i < 8; i++) {
            tap("+");
        }
        assertEquals("150%", ((TextView) input.findViewById(R.id.resize_height_text)).getText().toString());
        assertEquals(Math.round(before * 1.5f), keys.getKeyboard().mOccupiedHeight, 2);
        // OK confirms the new height and closes the menu.
        tap("OK");
        assertFalse(ime.isSettingMenuShown());
    }

    @Test
    public void keysBuiltAgainForANewHeightOrThemeAreShiftedWhereTheFieldAsksForACapital() throws Exception {
        // Adds cap-sentences to the editor's input type and starts input again, so the keyboard's
        // EditorInfo carries the flag.
        editor.setInputType(editor.getInputType() | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        startInput();
        press(Constants.CODE_SETTINGS);
        tap("Height");
        tap("+");
        // The keyboard rebuilt for the new height still starts shifted, because the field asks for
        // a capital.
        assertTrue(keys.getKeyboard().isShifted());
        tap("OK");
        press(Constants.CODE_SETTINGS);
        tap("Themes");
        tap("Light");
        // After the theme change, only the first letter comes out capital: "we" becomes "We".
        type("we");
        assertEquals("We", editor.getText().toString());
    }

    @Test
    public void themePageAppliesTheOtherTheme() {
        press(Constants.CODE_SETTINGS);
        tap("Themes");
        tap("Light");
        // The chosen theme becomes the enabled add-on, and its row is then labelled with a check
        // mark.
        assertEquals("jk-theme-light",
                MyKeyboardApplication.getKeyboardThemeFactory(ime).getEnabledAddOn().getId().toString());
        assertNotNull(find(input, "✓ Light"));
    }

    @Test
    public void coolFontPageChangesHowLettersComeOut() {
        press(Constants.CODE_SETTINGS);
        tap("Cool font");
        tap("\uD835\uDC02\uD835\uDC28\uD835\uDC28\uD835\uDC25 \uD835\uDC1F\uD835\uDC28\uD835\uDC27\uD835\uDC2D"); // "Cool font" in bold
        // Pressing the menu key again closes the menu, so the next letters reach the editor.
        press(Constants.CODE_SETTINGS);
        type("ab");
        assertEquals("\uD835\uDC1A\uD835\uDC1B", editor.getText().toString()); // "ab" in bold
    }

    @Test
    public void translatorTypesTheTranslationIntoTheEditor() throws Exception {
        // Points the translator at the test translation server. The output language is set to
        // French before the page opens.
        TranslateServer.writeBaseUrl(ime);
        PreferenceManager.getDefaultSharedPreferences(ime).edit().putString("transOutLang", "French").commit();
        press(Constants.CODE_SETTINGS);
        tap("Translator");
        type("hello");
        EditText field = input.findViewById(R.id.et_search);
        // While the translator shows, typed letters go to its own field, and the editor stays
        // empty.
        assertEquals("hello", field.getText().toString());
        assertEquals("", editor.getText().toString());
        // Enter sends the field's text. The reply comes on another thread, so the loop polls the
        // main looper every 50 ms, for at most 100 rounds (5 s), until the editor has text.
        press(Constants.CODE_ENTER);
        for (int i = 0; i < 100 && editor.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("bonjour", editor.getText().toString());
    }

    @Test
    public void keysShowUnderTheTranslator() {
        press(Constants.CODE_SETTINGS);
        tap("Translator");
        // The phone offers the input view the screen's height: the translator takes only its bar and field.
        input.measure(View.MeasureSpec.makeMeasureSpec(input.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        assertEquals(keys.getKeyboard().mOccupiedHeight, input.findViewById(R.id.keyboard_frame).getMeasuredHeight());
    }

    @Test
    public void emptyTranslatorFieldSendsNothing() {
        press(Constants.CODE_SETTINGS);
        tap("Translator");
        // With an empty field, Enter commits nothing, and the send button stays visible.
        press(Constants.CODE_ENTER);
        assertEquals("", editor.getText().toString());
        assertEquals(View.VISIBLE, input.findViewById(R.id.ivSendTrans).getVisibility());
        // The back button leaves the translator, so the next letter is typed into the editor
        // again.
        input.findViewById(R.id.iv_search_back).performClick();
        type("a");
        assertEquals("a", editor.getText().toString());
    }

    @Test
    public void listAndToolItemsOpenTheirScreensFromTheKeyboard() {
        press(Constants.CODE_SETTINGS);
        ((androidx.recyclerview.widget.RecyclerView) input.findViewById(R.id.setting_page_content)).scrollToPosition(26);
        layout();
        tap("Boost");
        // The tap starts an activity from the application, with isFromKb set to true, while the
        // menu stays shown.
        android.content.Intent opened = shadowOf(ime.getApplication()).getNextStartedActivity();
        assertEquals(krk.joker.jokerkeyboard.boost.JKRamBoostActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isFromKb", false));
        assertTrue(ime.isSettingMenuShown());
    }

    @Test
    public void voiceKeyIsOffWithoutAVoiceInputMethod() {
        // No voice input method exists under Robolectric, so the voice shortcut key is disabled.
        assertFalse(keys.getKeyboard().getKey(Constants.CODE_SHORTCUT).isEnabled());
    }

    @Test
    public void switchItemsFlipTheirSetting() {
        // Unset, the item shows the keyboard's vibration setting (off by default).
        boolean vibrate = PreferenceManager.getDefaultSharedPreferences(ime).getBoolean("vibrate_on",
                com.android.inputmethod.latin.settings.Settings.readVibrationEnabled(PreferenceManager.getDefaultSharedPreferences(ime), ime.getResources()));
        press(Constants.CODE_SETTINGS);
        View recycler = input.findViewById(R.id.setting_page_content);
        ((androidx.recyclerview.widget.RecyclerView) recycler).scrollToPosition(16);
        layout();
        tap("Vibrate");
        // One tap stores the opposite of what the row showed.
        assertEquals(!vibrate, PreferenceManager.getDefaultSharedPreferences(ime).getBoolean("vibrate_on", vibrate));
        tap("Sound");
        // no key sound chosen for the theme: the switch refuses and the sound stays as it was
        assertFalse(PreferenceManager.getDefaultSharedPreferences(ime).contains("sound_on"));
    }
}
