/*
 * Drives the keyboard's input service as a user would, through synthetic touches on keys and
 * clicks on panel views, and checks what reaches the editor or is sent as an Intent. setUp starts
 * input on a real EditText through the non-public doStartInput, attaches the input view to the
 * window manager and starts the input view, and every helper depends on that order. tap, showPage
 * and pick each end with settle so that posted and background work lands before the next step.
 * Views are found by walking nested ViewPagers: the panel's main pager, then the current page's
 * sub pager.
 */
package krk.joker.jokerkeyboard.quicktext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.common.Constants;
import com.google.android.material.tabs.TabLayout;
import com.talnovik.JKCopyDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import contentserver.ContentServer;
import giphyserver.GiphyServer;
import krk.joker.jokerkeyboard.bigmoji.JKBigmojiDownloadActivity;
import krk.joker.jokerkeyboard.search.BigmojiRepo;
import krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy_simple.keyboard_view.JKMainKeyboardView2;
import krk.joker.jokerkeyboard.text_sticker.TextStickerPopup;
import joker.jokerkeyboard.ui.sticker.JKStickerDetailActivity2;
import joker.jokerkeyboard.ui.sticker.JKStickerDetailActivity2Test;

/** The keyboard's quick-text panel and text stickers, driven through the keys as a user does. */
@RunWith(RobolectricTestRunner.class)
public class QuickTextPanelTest {
    /**
     * Each of these fields is rebuilt in setUp before every test, and the helpers use them without
     * null checks.
     */
    private LatinIME ime;
    private EditText editText;
    private View inputView;
    private JKMainKeyboardView2 keyboardView;

    @Before
    public void setUp() throws Exception {
        joker.jokerkeyboard.ui.sticker.JKStickerDetailActivity2Test.resetFileProviderRoots();
        ime = Robolectric.buildService(LatinIME.class).create().get();
        editText = new EditText(ime);
        EditorInfo editorInfo = new EditorInfo();
        // doStartInput is not public, so reflection is used to bind the service to a connection
        // from editText, which is where committed text lands.
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        InputConnection connection = editText.onCreateInputConnection(editorInfo);
        // The editor is given the keyboard's own package name before input starts.
        editorInfo.packageName = ime.getPackageName();
        doStartInput.invoke(ime, connection, editorInfo, false);
        // Adding the input view to the window manager attaches it to a window, so it gets laid out
        // and the keys have the positions that tap reads.
        inputView = ime.onCreateInputView();
        ((WindowManager) ime.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .addView(inputView, new WindowManager.LayoutParams());
        ime.onStartInputView(editorInfo, false);
        keyboardView = inputView.findViewById(R.id.keyboard_view);
        settle();
    }

    /**
     * Each of the five rounds advances the paused main looper by one second, running delayed
     * posts, then sleeps 40 ms of real time so background threads can post results for the next
     * round to run. One settle therefore covers 5 s of looper time and about 200 ms of wall time.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(40);
        }
    }

    /**
     * Touches the centre of the key with this code on the current layout, with down and up 40 ms
     * apart for a short press. For example, a key at x 100 with width 50 is touched at x 125.
     */
    private void tap(int code) throws InterruptedException {
        Key key = keyboardView.getKeyboard().getKey(code);
        float x = key.getX() + key.getWidth() / 2f;
        float y = key.getY() + key.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private void type(String text) throws InterruptedException {
        // Each character is used directly as a key code, so only characters that have a key on the
        // shown layout can be typed.
        for (char c : text.toCharArray()) {
            tap(c);
        }
    }

    private View panel() {
        return inputView.findViewById(R.id.quick_text_container);
    }

    /**
     * A ViewPager keeps neighbouring pages as children in no set order, so the shown page is the
     * child whose non-public LayoutParams position equals getCurrentItem. An AssertionError is
     * thrown when no child holds that position.
     */
    private static View currentPage(View view, int pagerId) throws Exception {
        ViewPager pager = view.findViewById(pagerId);
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (position.getInt(pager.getChildAt(i).getLayoutParams()) == pager.getCurrentItem()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows");
    }

    /**
     * Both arguments are zero-based tab indexes. The top tab is selected and settled first so that
     * its page exists before the sub tab inside that page is looked up.
     */
    private void showPage(int page, int subPage) throws Exception {
        ((TabLayout) panel().findViewById(R.id.tl_quick_text_dark)).getTabAt(page).select();
        settle();
        ((TabLayout) currentPage(panel(), R.id.quick_text_keyboards_pager).findViewById(R.id.tl_sub_quick_text)).getTabAt(subPage).select();
        settle();
    }

    private RecyclerView shownList() throws Exception {
        // The sub pager's current page is either the RecyclerView itself or a group whose first
        // child is the list.
        View page = currentPage(currentPage(panel(), R.id.quick_text_keyboards_pager), R.id.quick_text_sub_keyboards_pager);
        return page instanceof RecyclerView ? (RecyclerView) page : (RecyclerView) ((ViewGroup) page).getChildAt(0);
    }

    private void pick(int item) throws Exception {
        // item is a child index among the cells currently attached, not an adapter position. A
        // cell without its own click listener is clicked through its flow_item view.
        View cell = shownList().getChildAt(item);
        View clickable = cell.hasOnClickListeners() ? cell : cell.findViewById(R.id.flow_item);
        clickable.performClick();
        settle();
    }

    private List<String> shownTexts() throws Exception {
        List<String> texts = new ArrayList<>();
        RecyclerView list = shownList();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            // Uses the cell's own text if the cell is a TextView, otherwise its flow_item text,
            // otherwise its content description, which String.valueOf turns into "null" when none
            // is set.
            texts.add(cell instanceof TextView ? ((TextView) cell).getText().toString()
                    : cell.findViewById(R.id.flow_item) != null ? ((TextView) cell.findViewById(R.id.flow_item)).getText().toString()
                    : String.valueOf(cell.getContentDescription()));
        }
        return texts;
    }

    @Test
    public void emojisAndKaomojisTypeIntoTheEditorAndTheKeyboardButtonBringsTheKeysBack() throws Exception {
        tap(Constants.CODE_EMOJI);
        assertEquals(View.VISIBLE, panel().getVisibility());
        // The emoji sub tab is index 1 of page 0. Cells 0 and 2 are picked there, then cell 1 on
        // page 4, and each pick is appended to the editor in order.
        showPage(0, 1);
        pick(0);
        pick(2);
        showPage(4, 0);
        pick(1);
        assertEquals("😀😍(＾▽＾)", editText.getText().toString());

        // Closing hides the panel and shows the key view again, which the next two assertions
        // check.
        panel().findViewById(R.id.quick_keys_popup_close).performClick();
        assertEquals(View.GONE, panel().getVisibility());
        assertEquals(View.VISIBLE, keyboardView.getVisibility());

        tap(Constants.CODE_EMOJI);
        showPage(0, 0);
        // Page 0, sub tab 0 lists recents newest first, so the second emoji picked comes before
        // the first.
        assertEquals(Arrays.asList("😍", "😀"), shownTexts());
        showPage(4, 0);
        assertEquals(Arrays.asList("(＾▽＾)"), shownTexts());
    }

    @Test
    public void aGifSearchListsTheGifsTheServiceFindsForTheWord() throws Exception {
        // writeBaseUrl returns the service address, which prefixes the expected GIF URL.
        String service = GiphyServer.writeBaseUrl(ime);
        tap(Constants.CODE_EMOJI);
        ((TabLayout) panel().findViewById(R.id.tl_quick_text_dark)).getTabAt(2).select();
        settle();
        currentPage(panel(), R.id.quick_text_keyboards_pager).findViewById(R.id.gif_search).performClick();
        // Once the search box is open, keys go to the search rather than the editor, which the
        // final empty-editor assertion confirms.
        type("love");
        tap(Constants.CODE_ENTER);
        // Polls for up to 20 settles, about 100 s of looper time, until the result list has any
        // child.
        for (int i = 0; i < 20 && shownList().getChildCount() == 0; i++) {
            settle();
        }
        assertEquals(Arrays.asList(service + "media/heart_pink.gif"), shownTexts());
        assertEquals("", editText.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choosingATextStickerSendsItInPlaceOfTheWord() throws Exception {
        JKCopyDataActivity.copyFonts(ime);
        // Typing "hix" and deleting the x leaves "hi" as the word. The popup must hold the word as
        // it stands after the delete.
        type("hix");
        tap(Constants.CODE_DELETE);
        TextStickerPopup strip = ime.getTextStickerPopup();
        assertNotNull(strip);
        assertEquals("hi", strip.text);
        assertEquals("hi", editText.getText().toString());

        View content = strip.contentView;
        // The popup content is not attached to a window here, so it is measured by hand (at most
        // 1080 wide, unbounded height) and laid out, giving the strip's children their places
        // before the third child is clicked.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        ((ViewGroup) content.findViewById(R.id.rv_txt_stk)).getChildAt(2).performClick();
        // Polls for up to 40 settles until the word has been removed from the editor, which
        // happens when the sticker is sent in its place.
        for (int i = 0; i < 40 && editText.getText().length() > 0; i++) {
            settle();
        }

        assertEquals("", editText.getText().toString());
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".png"));
        // The third style's red word fills the 512 x 512 picture.
        Bitmap picture;
        try (InputStream in = ime.getContentResolver().openInputStream((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            picture = BitmapFactory.decodeStream(in);
        }
        // left starts at the width and right at -1, so any match lowers left. Because x only
        // grows, right ends at the last column holding a match.
        int left = picture.getWidth(), right = -1;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                // Only pixels exactly equal to 0xFFE53935 count, so blended edge pixels are
                // ignored.
                if (picture.getPixel(x, y) == 0xFFE53935) {
                    left = Math.min(left, x);
                    right = x;
                }
            }
        }
        // Requires at least 200 columns between the first and last match. With no match, right
        // stays -1 and the check fails.
        assertTrue(right - left >= 200);
    }

    @Test
    public void aLongPressedEmojiGoesAsTheDownloadedBigmojiImage() throws Exception {
        ContentServer.writeBaseUrl(ime);
        // The bigmoji pack must be downloaded through its activity first. The wait needs both
        // stored entries in the repo and the activity's downloading flag cleared.
        final JKBigmojiDownloadActivity download = Robolectric.buildActivity(JKBigmojiDownloadActivity.class).setup().get();
        final BigmojiRepo repo = new BigmojiRepo(ime);
        download.downloadButton.performClick();
        JKSoundListActivityTest.idleUntil(() -> repo.getCount() > 0 && !download.isDownloading);
        tap(Constants.CODE_EMOJI);
        showPage(0, 1);
        shownList().getChildAt(0).findViewById(R.id.flow_item).performLongClick();
        // Two settles give the long press's work about 10 s of looper time before the started
        // Intent is read.
        settle();
        settle();

        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The send is addressed to the keyboard's own package.
        assertEquals(ime.getPackageName(), sent.getPackage());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/smile.png"));
    }

    @Test
    public void aStorePackDownloadedShowsItsStickersOnTheStickerPageAndATapSendsOne() throws Exception {
        // Opens the detail screen for store pack stk_pack_b. The WhatsApp button becoming visible
        // is taken as the sign that the download finished.
        final JKStickerDetailActivity2 detail = JKStickerDetailActivity2Test.open(ime, JKStickerDetailActivity2Test.storePack(ime, "stk_pack_b"));
        detail.downloadButton.performClick();
        JKSoundListActivityTest.idleUntil(() -> detail.whatsAppButton.getVisibility() == View.VISIBLE);
        tap(Constants.CODE_EMOJI);
        showPage(1, 1);
        // The sticker page lists the pack's two stickers. Clicking the second should send a file
        // named 2.webp.
        assertEquals(2, shownList().getChildCount());
        shownList().getChildAt(1).findViewById(R.id.sticker_item).performClick();
        Intent sent = null;
        // getNextStartedActivity returns null until an activity is started, so this polls it for
        // up to 20 settles.
        for (int i = 0; i < 20 && sent == null; i++) {
            settle();
            sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }

        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/2.webp"));
    }
}
