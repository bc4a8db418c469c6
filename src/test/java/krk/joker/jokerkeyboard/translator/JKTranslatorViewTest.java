/*
 * Tests the translator view on its own, outside the full keyboard. An EditorLatinIME returns an
 * EditText's connection as its current input connection, so the view's commits land in that
 * editor. Translation requests go to the test translation server, and the stored input and output
 * language preferences decide the pair. One test sends text and waits for the answer; the other
 * swaps the languages and checks the shortened labels.
 */
package krk.joker.jokerkeyboard.translator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.android.inputmethod.latin.LatinIME;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import krk.joker.jokerkeyboard.R;
import translateserver.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class JKTranslatorViewTest {

    /** LatinIME typing into an EditText. */
    public static class EditorLatinIME extends LatinIME {
        /**
         * Null until setUp assigns the editor's connection.
         */
        InputConnection connection;

        @Override
        public InputConnection getCurrentInputConnection() {
            return connection;
        }
    }

    private EditorLatinIME ime;
    private EditText editor;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        ime = Robolectric.buildService(EditorLatinIME.class).create().get();
        editor = new EditText(ime);
        ime.connection = editor.onCreateInputConnection(new EditorInfo());
        prefs = PreferenceManager.getDefaultSharedPreferences(ime);
        // Points translations at the test server; tearDown stops it after each test.
        TranslateServer.writeBaseUrl(ime);
    }

    @After
    public void tearDown() {
        TranslateServer.stop();
    }

    @Test
    public void sendTranslatesThroughTheServiceAndCommitsTheAnswer() throws Exception {
        prefs.edit().putString("transInLang", "English").putString("transOutLang", "French").commit();
        // A null attribute set; setInputService gives the view the service it commits through.
        JKTranslatorView view = new JKTranslatorView(ime, null);
        view.setInputService(ime);
        EditText field = view.findViewById(R.id.et_search);
        // The field's row sits in the bar that takes the palette's background.
        assertEquals(view.findViewById(R.id.rl_search), field.getParent().getParent());
        field.setText("hello world");
        view.findViewById(R.id.ivSendTrans).performClick();
        // The answer arrives on another thread, so the main looper is polled every 50 ms, for at
        // most 5 s.
        for (int i = 0; i < 100 && editor.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("bonjour monde", editor.getText().toString());
        // After the answer is committed, the translator's field is cleared.
        assertEquals("", field.getText().toString());
    }

    @Test
    public void swapExchangesTheStoredLanguagesAndShortensLongNames() {
        prefs.edit().putString("transInLang", "Vietnamese").putString("transOutLang", "Japanese").commit();
        JKTranslatorView view = new JKTranslatorView(ime, null);
        // The swap exchanges the two stored preferences and the labels. Japanese, eight letters,
        // shows whole, while Vietnamese shows as its first seven letters followed by "..".
        view.swapButton.performClick();
        assertEquals("Japanese", prefs.getString("transInLang", null));
        assertEquals("Vietnamese", prefs.getString("transOutLang", null));
        assertEquals("Japanese", ((TextView) view.findViewById(R.id.tvInputLang)).getText().toString());
        assertEquals("Vietnam..", ((TextView) view.findViewById(R.id.tvOutputLang)).getText().toString());
    }
}
