package krk.joker.jokerkeyboard.diy;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.ThemeStorage;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowToast;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.fragments.BackgroundPagerFragment;
import krk.joker.jokerkeyboard.diy.fragments.ColorFragment;
import krk.joker.jokerkeyboard.diy.fragments.EffectPagerFragment;
import krk.joker.jokerkeyboard.diy.fragments.EffectThemeFragment;
import krk.joker.jokerkeyboard.diy.fragments.FontFragment2;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKGifBackgroundThemeModel;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;

import app.joker.jokerkeyboard.diy.adapters.GifBackgroundAdapter;
import app.joker.jokerkeyboard.diy.adapters.SoundThemeAdapter;

/** The DIY editor opened the way the main screen opens it, for a new theme. */
@RunWith(RobolectricTestRunner.class)
public class JKDiyActivityTest {

    @Test
    public void newThemeOpensEditorAndStoresPickedTextColor() throws Exception {
        JKDiyActivity activity = openNewTheme();

        // The editor shows the keyboard preview with its tab pager, not the preview-only panel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_keyboard).getVisibility());
        assertNotNull(activity.findViewById(R.id.viewPager));

        // A colour picked on the colour tab is stored as the theme's text colour.
        activity.applyTextColor(0xFF2196F3);
        assertEquals(0xFF2196F3, DiyConstants.tmpThemeModel.textColor);
    }

    @Test
    public void saveAsksForAnEditUntilATabChangesSomething() throws Exception {
        JKDiyActivity activity = openNewTheme();
        activity.findViewById(R.id.save_rel).performClick();
        assertEquals("Edit Something...!", ShadowToast.getTextOfLatestToast());

        // Moving the sparkle page's transparency bar is an edit: save goes on (to the keyboard
        // picker, as the phone's own keyboard is the chosen one here).
        ShadowToast.reset();
        android.provider.Settings.Secure.putString(activity.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        ArrayList<JKCustomBgTitle> titles = new ArrayList<>();
        titles.add(new JKCustomBgTitle("SPARKLE", "from_sparkle"));
        JKDiyActivity.setupBackgroundPages(titles);
        View page = JKDiyActivity.soundAdapter.getView(0, null, new GridView(activity));
        ((SeekBar) page.findViewById(R.id.sparkle_trans_seekBar)).setProgress(50);
        activity.findViewById(R.id.save_rel).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedThemeIsRegisteredAndApplied() throws Exception {
        // The app's keyboard is the chosen one, as the welcome steps leave it.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD, "krk.joker.jokerkeyboard/com.android.inputmethod.latin.LatinIME");
        JKDiyActivity activity = openNewTheme();
        // The sparkle tab's first item (no sparkle) is an edit.
        activity.findViewById(R.id.iv_diymenu_sparkle).performClick();
        // The pager scrolls to the tab as the frames come.
        FontFragment2 sparkleTab = null;
        for (int i = 0; i < 30 && (sparkleTab == null || sparkleTab.recyclerView.findViewHolderForAdapterPosition(0) == null); i++) {
            runLooper(1);
            Thread.sleep(200);
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FontFragment2 && fragment.getView() != null) {
                    sparkleTab = (FontFragment2) fragment;
                }
            }
        }
        sparkleTab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        activity.findViewById(R.id.save_rel).performClick();
        idleUntil(() -> new File(AppPaths.getThemesRoot() + "My Theme 1/resources.json").isFile());

        assertEquals("Theme Created...!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(AppPaths.getThemesRoot() + "My Theme 1/resources.json").isFile());
        JKKeyboardThemeAddOn applied = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn();
        assertEquals("My Theme 1", applied.getName().toString());
        assertTrue(MyKeyboardApplication.getKeyboardThemeFactory(activity).getAllAddOns().contains(applied));
    }

    @Test
    public void aPickedGifIsTheSavedThemesKeyboardBackground() throws Exception {
        ContentServer.writeBaseUrl(RuntimeEnvironment.getApplication());
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD, "krk.joker.jokerkeyboard/com.android.inputmethod.latin.LatinIME");
        JKDiyActivity activity = openNewTheme();
        BackgroundPagerFragment backgrounds = null;
        for (int i = 0; i < 30 && backgrounds == null; i++) {
            runLooper(1);
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BackgroundPagerFragment && fragment.getView() != null) {
                    backgrounds = (BackgroundPagerFragment) fragment;
                }
            }
        }
        // The "GIF BG" tab, its second GIF.
        backgrounds.viewPager.setCurrentItem(1);
        final RecyclerView gifs = backgrounds.gifFragment.recyclerView;
        idleUntil(() -> gifs.findViewHolderForAdapterPosition(1) != null);
        gifs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gif_imageView1).performClick();
        final File picked = new File(DiyPrefs.getString(activity, "keyboard_gif_bigPreview"));
        idleUntil(() -> picked.length() > 0);
        activity.findViewById(R.id.save_rel).performClick();
        // The theme is written, registered and applied in one task on the main thread.
        idleUntil(() -> new File(AppPaths.getThemesRoot() + "My Theme 1/resources.json").isFile());

        // The keyboard's theme draws the picked GIF as its background.
        JKKeyboardThemeAddOn applied = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn();
        File background = new File(applied.themePath, ThemeStorage.sdCardTheme.background);
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(background.toPath()));
    }

    @Test
    public void previewButtonsStandWhereTheOtherStood() throws Exception {
        JKDiyActivity activity = openNewTheme();
        View root = activity.getWindow().getDecorView();
        View view = activity.findViewById(R.id.preview_down);
        layOut(root);
        float x = view.getX();
        // An effect picked on the effect tab leaves the View button where it stands.
        activity.showEffectView();
        layOut(root);
        assertEquals(x, view.getX(), 0.5f);
        view.performClick();
        layOut(root);
        assertEquals(x, activity.findViewById(R.id.preview).getX(), 0.5f);
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 470);
    }

    @Test
    public void openedMakerLetsTheLooperRest() throws Exception {
        openNewTheme();
        ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
        runLooper(2);
        int settled = queue.internalGetSize();
        // Sparkles keep coming, but each one's flicker ends with it, so the queue doesn't grow.
        for (int second = 0; second < 10; second++) {
            runLooper(1);
        }
        assertTrue(queue.internalGetSize() + " tasks after 10 s, " + settled + " before", queue.internalGetSize() <= settled + 5);
    }

    @Test
    public void eachMenuTabHasItsPage() throws Exception {
        JKDiyActivity activity = openNewTheme();
        int[] menu = {R.id.iv_diymenu_bg, R.id.iv_diymenu_key, R.id.iv_diymenu_effect, R.id.iv_diymenu_font,
                R.id.iv_diymenu_sound, R.id.iv_diymenu_anim, R.id.iv_diymenu_sparkle};
        assertEquals(menu.length, activity.myAdapter.getItemCount());
        for (int page = 0; page < menu.length; page++) {
            activity.findViewById(menu[page]).performClick();
            assertEquals(page, activity.viewPager2.getCurrentItem());
        }
    }

    /** The picked GIF's tick shows on its tile, its name read as text (a name may hold brackets). */
    @Test
    public void pickedGifWithBracketsInItsNameIsTicked() throws Exception {
        JKDiyActivity activity = openNewTheme();
        DiyPrefs.putString(activity, "gif_name_tmp", "Love (2)");
        ArrayList<JKGifBackgroundThemeModel> gifs = new ArrayList<>();
        gifs.add(new JKGifBackgroundThemeModel("Love (2)", "/AnimatedLove_preview.png", "/AnimatedLove_small.gif", "/AnimatedLove_big.gif", false));
        GifBackgroundAdapter adapter = new GifBackgroundAdapter(activity, gifs, null);
        GifBackgroundAdapter.GifViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.selectedTick.getVisibility());
    }

    @Test
    public void effectTabComesBackWhenTheScreenIsMadeAgain() throws Exception {
        ActivityController<JKDiyActivity> screen = openNewThemeScreen();
        screen.get().findViewById(R.id.iv_diymenu_effect).performClick();
        runLooper(2);
        JKDiyActivity again = turn(screen);
        runLooper(2);
        EffectPagerFragment effects = null;
        for (Fragment fragment : again.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EffectPagerFragment && fragment.getView() != null) {
                effects = (EffectPagerFragment) fragment;
            }
        }
        assertEquals(2, effects.viewPager.getAdapter().getCount());
    }

    @Test
    public void keyTabComesBackWhenTheScreenIsMadeAgain() throws Exception {
        ContentServer.writeBaseUrl(RuntimeEnvironment.getApplication());
        ActivityController<JKDiyActivity> screen = openNewThemeScreen();
        screen.get().findViewById(R.id.iv_diymenu_key).performClick();
        screen.get().viewPager2.setCurrentItem(1, false);
        runLooper(2);
        // The system makes the key tab again with its no-argument constructor.
        JKDiyActivity again = turn(screen);
        Callable<Boolean> keysListed = () -> {
            for (Fragment fragment : again.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ColorFragment && ((ColorFragment) fragment).adapter != null) {
                    return true;
                }
            }
            return false;
        };
        idleUntil(keysListed);
        assertTrue(keysListed.call());
        // The settings below the key tab have its seven pages.
        assertEquals(7, JKDiyActivity.themePager.getAdapter().getCount());
    }

    @Test
    public void anEffectListOfOneShowsThatEffect() {
        EffectThemeFragment fragment = new EffectThemeFragment();
        fragment.new EffectThemeLoadTask("{\"effect_list\":[{\"eff_id\":\"1\",\"eff_name\":\"fire\","
                + "\"eff_preview\":\"effects/fire.png\",\"eff_zippath\":\"effects/fire.zip\"}]}", "http://127.0.0.1/").doInBackground();
        // The blank "no effect" cell, then the one effect.
        assertEquals(2, fragment.allEffects.size());
        assertEquals("fire", fragment.allEffects.get(1).getName());
    }

    /** An intent without the mode extra opens a new theme; back then asks before leaving it. */
    @Test
    public void backAsksBeforeLeavingANewThemeOpenedWithoutExtras() throws Exception {
        JKDiyActivity activity = openNewThemeScreen(new Intent(RuntimeEnvironment.getApplication(), JKDiyActivity.class)).get();
        assertFalse(JKDiyActivity.compactMode);
        runLooper(1);
        // The first back closes the edit panel, the second asks.
        activity.findViewById(R.id.BackButton).performClick();
        activity.findViewById(R.id.BackButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ArrayList<View> yes = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(yes, "Yes", View.FIND_VIEWS_WITH_TEXT);
        yes.get(0).performClick();
        runLooper(1);
        assertTrue(activity.isFinishing());
    }

    /** A picked image whose Uri gives no file path leaves the editor running. */
    @Test
    public void anImageUriWithNoPathIsNoCrash() throws Exception {
        JKDiyActivity activity = openNewTheme();
        JKDiyActivity.CropImageTask task = activity.new CropImageTask(Uri.parse("https://example.com/a.png"));
        task.doInBackground();
        task.onPostExecute(null);
        assertEquals(View.VISIBLE, activity.backButtonIcon.getVisibility());
    }

    private static void runLooper(int seconds) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The phone turns: the screen is saved, destroyed and made again from what it saved. */
    private static JKDiyActivity turn(ActivityController<JKDiyActivity> screen) {
        Bundle state = new Bundle();
        screen.pause().saveInstanceState(state).stop().destroy();
        return Robolectric.buildActivity(JKDiyActivity.class, screen.getIntent())
                .create(state).start().restoreInstanceState(state).postCreate(state).resume().visible().get();
    }

    private static JKDiyActivity openNewTheme() throws Exception {
        return openNewThemeScreen().get();
    }

    private static ActivityController<JKDiyActivity> openNewThemeScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JKDiyActivity.class);
        intent.putExtra("thmeEdit", false);
        intent.putExtra("isFromKb", false);
        return openNewThemeScreen(intent);
    }

    private static ActivityController<JKDiyActivity> openNewThemeScreen(Intent intent) throws Exception {
        // Frames come every few milliseconds of the clock, as on a phone, so the looper can idle
        // while the sparkles play.
        ShadowChoreographer.setPaused(true);
        // Picasso's provider gets its context when the app's process starts, as on a phone.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "krk.joker.jokerkeyboard.com.squareup.picasso");
        // The default DIY theme as ThemeCopyTask unpacks it from the app's assets.
        File themeDir = new File(AppPaths.getDefaultThemeDir());
        themeDir.mkdirs();
        try (FileWriter w = new FileWriter(new File(themeDir, "theme.json"))) {
            w.write("{\"keyTextColor\":\"#FFFFFF\",\"keyPreviewTextColor\":\"#000000\",\"topMenuColor\":\"#FFFFFF\",\"colorSuggested\":\"#FFFFFF\",\"KeyTrans\":255,\"TopTrans\":255,\"SparkleTrans\":255,\"AnimationTrans\":255,\"FallingTrans\":255}");
        }
        ActivityController<JKDiyActivity> screen = Robolectric.buildActivity(JKDiyActivity.class, intent).setup();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    /** An animation whose name differs from its file's name is unpacked from the file it downloaded to. */
    @Test
    public void anAnimationNamedOtherThanItsFileIsUnpacked() throws Exception {
        ContentServer.writeBaseUrl(RuntimeEnvironment.getApplication());
        final JKDiyActivity activity = openNewTheme();
        activity.findViewById(R.id.iv_diymenu_anim).performClick();
        // The pager is brought to the tab at once: its smooth scroll there does not settle in this test.
        activity.viewPager2.setCurrentItem(activity.viewPager2.getCurrentItem(), false);
        idleUntil(() -> activity.findViewById(R.id.rv_anims) != null && ((RecyclerView) activity.findViewById(R.id.rv_anims)).findViewHolderForAdapterPosition(1) != null);
        RecyclerView anims = activity.findViewById(R.id.rv_anims);
        ArrayList<JKSoundThemeModel> themes = ((SoundThemeAdapter) anims.getAdapter()).themes;
        themes.set(1, new JKSoundThemeModel("Rain drops", themes.get(1).getPreview(), themes.get(1).getFilePath()));
        final File folder = new File(AppPaths.getThemeDirPath() + "/rain");
        anims.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        idleUntil(folder::isDirectory);

        assertTrue(new File(folder, "1.png").exists());
        assertFalse(new File(AppPaths.getThemeDirPath() + "/rain.zip").exists());
    }

    /** The effect list's first cell takes a chosen effect off the theme and the preview. */
    @Test
    public void theFirstEffectCellTakesTheEffectOff() throws Exception {
        ContentServer.writeBaseUrl(RuntimeEnvironment.getApplication());
        JKDiyActivity activity = openNewTheme();
        activity.findViewById(R.id.iv_diymenu_effect).performClick();
        final EffectThemeFragment effects = ((EffectPagerFragment) shownFragment(activity, EffectPagerFragment.class)).effectFragment;
        idleUntil(() -> effects.recyclerView != null && effects.recyclerView.findViewHolderForAdapterPosition(1) != null);
        effects.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        idleUntil(() -> new File(AppPaths.getEffectsPath() + "/fire").isDirectory() && DiyConstants.themeTmp.effect_on);
        idleUntil(() -> effects.recyclerView.findViewHolderForAdapterPosition(0) != null);
        effects.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();

        assertFalse(DiyConstants.themeTmp.effect_on);
        assertEquals("", DiyConstants.themeTmp.effect_path);
        assertEquals(0, activity.rootLayout.getChildCount());
    }

    /** The fragment of that class whose view shows, once the pager has come to it. */
    private static Fragment shownFragment(JKDiyActivity activity, Class<?> type) throws Exception {
        for (int i = 0; i < 30; i++) {
            runLooper(1);
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return fragment;
                }
            }
        }
        return null;
    }
}
