/*
 * Robolectric tests that drive LatinIME through its keyboard view the way a user would. setUp
 * starts input on an EditText's connection, puts the input view in a window and lays it out. tap
 * and type send a down and an up at key centres. The tests check the EditText's text, the shift
 * state, the key preview, space-bar language switching, the input view's height with a key effect,
 * delete repeat and a folder theme. The tests share the service, the field and the view built in
 * setUp, so they must run after it.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.latin.common.Constants;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;
import krk.joker.jokerkeyboard.diy_simple.keyboard_view.JKMainKeyboardView2;
import krk.joker.jokerkeyboard.ui.setting.JKLanguageManageActivity;

@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {

    private LatinIME ime;
    private EditText editText;
    private JKMainKeyboardView2 keyboardView;
    private FrameLayout window;

    @Before
    public void setUp() throws Exception {
        ime = Robolectric.buildService(LatinIME.class).create().get();
        editText = new EditText(ime);
        final EditorInfo editorInfo = new EditorInfo();
        // What the system does when a field gains focus: the service starts input on its connection.
        final Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        // doStartInput is not public, so reflection is the only way a test can start input the way
        // the system does.
        doStartInput.setAccessible(true);
        doStartInput.invoke(ime, editText.onCreateInputConnection(editorInfo), editorInfo, false);
        final View inputView = ime.onCreateInputView();
        // The input view in its window, where the key previews show beside it.
        window = new FrameLayout(ime);
        window.setId(android.R.id.content);
        window.addView(inputView);
        ((WindowManager) ime.getSystemService(Context.WINDOW_SERVICE)).addView(window, new WindowManager.LayoutParams());
        // Runs once the view is in its window, so the keyboard is set up for this field's
        // EditorInfo.
        ime.onStartInputView(editorInfo, false);
        // Width is fixed to the screen, while height is left unspecified so the input view takes
        // the height it needs.
        window.measure(View.MeasureSpec.makeMeasureSpec(ime.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        // Runs work posted during setup, so the keyboard is in place before the tests look up the
        // keyboard view.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        keyboardView = inputView.findViewById(R.id.keyboard_view);
    }

    /**
     * One tap is a down and then an up 40 ms later at the key's centre, with no move between them.
     */
    private void tap(final int code) {
        final Key key = keyboardView.getKeyboard().getKey(code);
        final float x = key.getX() + key.getWidth() / 2f;
        final float y = key.getY() + key.getHeight() / 2f;
        final long now = SystemClock.uptimeMillis();
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Each character is used as its key code, so this only works for characters that have a key on
     * the current keyboard.
     */
    private void type(final String text) {
        for (final char c : text.toCharArray()) {
            tap(c);
        }
    }

    @Test
    public void keysTypeIntoTheEditor() {
        type("hello");
        tap(Constants.CODE_SPACE);
        type("world");
        tap(Constants.CODE_DELETE);
        // "hello world" minus one delete gives "hello worl".
        assertEquals("hello worl", editText.getText().toString());
    }

    @Test
    public void shiftCapitalisesTheNextLetterOnly() {
        // Shift must be on after one tap and must drop after one letter: a then b gives "Ab", not
        // "AB".
        tap(Constants.CODE_SHIFT);
        assertTrue(keyboardView.getKeyboard().isShifted());
        tap('a');
        tap('b');
        assertEquals("Ab", editText.getText().toString());
    }

    @Test
    public void shiftFollowsTheFieldWhenTheCursorMovesButStaysAfterATypedLettersOwnUpdate() {
        // Turns on sentence capitalisation, so the field's position can decide the shift state.
        ime.getCurrentInputEditorInfo().inputType |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        type("h");
        tap(Constants.CODE_SHIFT);
        // What the system tells the input method: the letter's own update comes after the shift.
        ime.onUpdateSelection(0, 0, 1, 1, 0, 1);
        // After the letter's own update, shift still holds and "i" comes out as "I", giving "hI".
        type("i");
        editText.setSelection(0);
        // The cursor moved from 2 to 0, the start of the field, where sentence capitalisation asks
        // for shift. So "x" is typed as "X" before "hI", giving "XhI".
        ime.onUpdateSelection(2, 2, 0, 0, 0, 2);
        tap('x');
        assertEquals("XhI", editText.getText().toString());
    }

    @Test
    public void keyPreviewOnShiftedKeysShowsTheCapitalTheKeyTypes() {
        tap(Constants.CODE_SHIFT);
        final Key key = keyboardView.getKeyboard().getKey('m');
        final long now = SystemClock.uptimeMillis();
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                key.getX() + key.getWidth() / 2f, key.getY() + key.getHeight() / 2f, 0));
        // Child 0 of the window is the input view and child 1 holds the key previews. The last
        // preview in it is the one for this press.
        final ViewGroup previews = (ViewGroup) window.getChildAt(1);
        assertEquals("M", ((TextView) previews.getChildAt(previews.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void deleteAtTheStartOfTheTextDoesNothing() {
        // Delete on an empty field leaves it empty. With the cursor moved before "ab", delete
        // removes nothing either.
        tap(Constants.CODE_DELETE);
        assertEquals("", editText.getText().toString());
        type("ab");
        editText.setSelection(0);
        tap(Constants.CODE_DELETE);
        assertEquals("ab", editText.getText().toString());
    }

    @Test
    public void spaceBarSlideMovesToTheNextLanguageTurnedOnInTheLanguagesScreen() {
        // Rows 0 and 2 of the languages screen are toggled first. Then one slide goes from the
        // starting language to nl, typing still works there, and a second slide comes back to
        // en_US.
        tapLanguages(0, 2);

        slideSpaceBar();
        assertEquals("nl", keyboardView.getKeyboard().mId.subtype.getLocale().toString());
        type("ok");
        assertEquals("ok", editText.getText().toString());
        slideSpaceBar();
        assertEquals("en_US", keyboardView.getKeyboard().mId.subtype.getLocale().toString());
    }

    @Test
    public void keyboardMovesToALanguageThatIsOnWhenTheOneInUseIsOff() {
        // Per the test's name, toggling these rows leaves the language in use off. Restarting
        // input is what makes the keyboard move to ms_MY.
        tapLanguages(3, 0);
        ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
        assertEquals("ms_MY", keyboardView.getKeyboard().mId.subtype.getLocale().toString());
    }

    @Test
    public void inputViewWithAKeyEffectIsAsHighAsTheKeys() {
        // Storing a key effect path and calling setAnimation puts an effect on the keyboard before
        // the height is measured.
        android.preference.PreferenceManager.getDefaultSharedPreferences(ime).edit().putString("effect_path", "fire").commit();
        ime.setAnimation();
        // The phone offers the input view the screen's height; it takes only what it needs.
        final View inputView = window.getChildAt(0);
        inputView.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        // The input view is offered up to 2000 px but must measure exactly the keyboard's occupied
        // height.
        assertEquals(keyboardView.getKeyboard().mOccupiedHeight, inputView.getMeasuredHeight());
    }

    @Test
    public void deleteReachedBySlidingRepeatsWhileHeld() {
        type("hello");
        final Key from = keyboardView.getKeyboard().getKey('m');
        final Key delete = keyboardView.getKeyboard().getKey(Constants.CODE_DELETE);
        final float x = delete.getX() + delete.getWidth() / 2f;
        final float y = delete.getY() + delete.getHeight() / 2f;
        final long now = SystemClock.uptimeMillis();
        // The press starts on 'm' and slides onto delete at 50 ms, so 'm' is never typed.
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                from.getX() + from.getWidth() / 2f, from.getY() + from.getHeight() / 2f, 0));
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        // Held past the repeat's start (400 ms) and one interval (50 ms).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(470));
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now + 520, MotionEvent.ACTION_UP, x, y, 0));
        // "hello" loses two letters, "lo": one delete when the press reaches the delete key and
        // one repeat.
        assertEquals("hel", editText.getText().toString());
    }

    @Test
    public void aFolderThemeWhoseTrailColourIsNoColourStillShowsTheKeyboard() throws Exception {
        final File folder = new File(AppPaths.getThemesRoot() + "Short Trail");
        folder.mkdirs();
        // A theme folder whose theme.json gives the trail colour in the three-digit form "#FFF".
        Files.write(new File(folder, "theme.json").toPath(), ("{\"spaceTextColor\":\"#FFFFFF\","
                + "\"spaceSideIndicatorColor\":\"#FFFFFF\",\"gestureTrailColor\":\"#FFF\"}").getBytes("UTF-8"));
        final JKKeyboardThemeFactory themes = MyKeyboardApplication.getKeyboardThemeFactory(ime);
        // Adds the folder as a theme and turns it on, so the next input view is built with it.
        themes.setAddOnEnabled(themes.AddDiyTheme("Short Trail"), true);
        final View inputView = ime.onCreateInputView();
        keyboardView = inputView.findViewById(R.id.keyboard_view);
        // The keyboard still builds with that theme, which is shown by it having an 'a' key.
        assertTrue(keyboardView.getKeyboard().getKey('a') != null);
    }

    /** Taps the rows at these positions in the languages screen, each turning its language on or off. */
    private void tapLanguages(final int... positions) {
        // setup runs the whole activity lifecycle. Idling afterwards lets the list bind its rows,
        // because findViewHolderForAdapterPosition only finds rows that are bound.
        final RecyclerView languages = Robolectric.buildActivity(JKLanguageManageActivity.class).setup().get()
                .findViewById(R.id.rv_languages);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (final int position : positions) {
            languages.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    /**
     * A slide is a down at the space bar's centre, a move 100 px to the right at 100 ms, and an up
     * there at 200 ms.
     */
    private void slideSpaceBar() {
        final Key key = keyboardView.getKeyboard().getKey(Constants.CODE_SPACE);
        final float x = key.getX() + key.getWidth() / 2f;
        final float y = key.getY() + key.getHeight() / 2f;
        final long now = SystemClock.uptimeMillis();
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x + 100, y, 0));
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x + 100, y, 0));
    }
}
