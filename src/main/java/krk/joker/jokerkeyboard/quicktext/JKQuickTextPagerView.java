/*
 * Builds the keyboard's quick-text panel: a top-level ViewPager whose five pages, in the order
 * emoji, stickers, GIFs, emoji art and kaomoji, each hold their own inner ViewPager and TabLayout.
 * Construction only computes palettesParam from the enabled keyboard theme. init must then run,
 * because it sets hostContext and preferences, which the page builders read, before it builds the
 * pages and styles the top-level tabs. The GIF, kaomoji and sticker pagers save their selected
 * page index in shared preferences and restore it when rebuilt, and the emoji pager does the same
 * by key id through EmojiTabSelector. searchGif reaches back into the GIF page through the pager
 * and gifPagerAdapter fields, and releaseAdapters tears the adapters and top-level tabs down
 * again.
 */
package krk.joker.jokerkeyboard.quicktext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.common.Constants;
import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.giphy.sdk.core.network.api.GPHApi;
import com.giphy.sdk.core.network.api.GPHApiClient;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppSettings;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.emoji.JKQuickTextKey;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.addons.theme.JKSettingPalettesViewParam;
import krk.joker.jokerkeyboard.bigmoji.JKBigmojiDownloadActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.quicktext.emoji.DefaultEmojiKey;
import krk.joker.jokerkeyboard.quicktext.emoji.EmojiLoader;
import krk.joker.jokerkeyboard.quicktext.emoji.EmojiPagerAdapter;
import krk.joker.jokerkeyboard.quicktext.emoji.EmojiRecentStore;
import krk.joker.jokerkeyboard.quicktext.emoji.EmojiTabSelector;
import krk.joker.jokerkeyboard.quicktext.emojiart.EmojiArtGridAdapter;
import krk.joker.jokerkeyboard.quicktext.emojiart.EmojiArtPagerAdapter;
import krk.joker.jokerkeyboard.quicktext.emojiart.JKAddCustomArtEmotiActivity;
import krk.joker.jokerkeyboard.quicktext.emojiart.JKEmojiArtOnlineActivity;
import krk.joker.jokerkeyboard.quicktext.gif.GifCategories;
import krk.joker.jokerkeyboard.quicktext.gif.GifPagerAdapter;
import krk.joker.jokerkeyboard.quicktext.gif.GifRecentStore;
import krk.joker.jokerkeyboard.quicktext.gif.GifServiceSession;
import krk.joker.jokerkeyboard.quicktext.kaomoji.KaomojiCategory;
import krk.joker.jokerkeyboard.quicktext.kaomoji.KaomojiPagerAdapter;
import krk.joker.jokerkeyboard.quicktext.kaomoji.KaomojiRecentStore;
import krk.joker.jokerkeyboard.quicktext.kaomoji.KaomojiRepository;
import krk.joker.jokerkeyboard.quicktext.sticker.StickerHistory;
import krk.joker.jokerkeyboard.quicktext.sticker.StickerLoader;
import krk.joker.jokerkeyboard.quicktext.sticker.StickerPagerAdapter;
import joker.jokerkeyboard.ui.sticker.StickerAddOn;
import joker.jokerkeyboard.ui.sticker.StickerPack;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.utils.StickerFileUtils;
import krk.joker.jokerkeyboard.utils.StyleAttributeReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class JKQuickTextPagerView extends LinearLayout {
    /**
     * Null until init stores getContext() here. createTabIcon, createEmojiArtPage, its click
     * handlers through getHostContext, and the Glide call in releaseAdapters all read it, so they
     * depend on init having run.
     */
    private Context hostContext = null;
    /**
     * Filled by initPalette during construction, so it is ready before any page builder reads its
     * background, content and dimmed colors.
     */
    public JKSettingPalettesViewParam palettesParam;
    /**
     * Default shared preferences of the application context, set by init. The page builders read
     * saved tab positions and the bigmoji flag from it, and the page listeners write them back.
     */
    public SharedPreferences preferences;
    /**
     * The four adapters are kept as fields so releaseAdapters can release whichever ones were
     * built; each stays null until init creates its page.
     */
    private EmojiPagerAdapter emojiPagerAdapter;
    private KaomojiPagerAdapter kaomojiPagerAdapter;
    private GifPagerAdapter gifPagerAdapter;
    private StickerPagerAdapter stickerPagerAdapter;
    /**
     * Created fresh each time createGifPage runs and handed to the GIF adapter.
     */
    private GPHApi giphyClient;
    private CharSequence closeText;
    /**
     * Inner pager of the GIF page, not the top-level pager; searchGif resets it to its first page.
     */
    private ViewPager pager;
    private ImageView gifSearchIcon;
    /**
     * Tab strip of the GIF page, set together with pager in createGifPage.
     */
    private TabLayout tabLayout;

    /**
     * Each constructor forwards to LinearLayout and then computes the palette, so palettesParam is
     * set however the view is inflated; the pages themselves wait for init.
     */
    public JKQuickTextPagerView(Context context, AttributeSet attributeSet, int styleAttr) {
        super(context, attributeSet, styleAttr);
        initPalette(context);
    }

    public JKQuickTextPagerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPalette(context);
    }

    public JKQuickTextPagerView(Context context) {
        super(context);
        initPalette(context);
    }

    /**
     * Maps a top-level tab position to its icon in the order init adds the pages: 0 emoji, 1
     * sticker, 2 GIF, 3 emoji art, 4 kaomoji; any other position gives null. Only position 0 takes
     * emojiColor and the rest take iconColor. SRC_IN replaces the icon's colors with the tint
     * while keeping its alpha shape. init passes contentColor for both, so all five icons share
     * one tint.
     */
    private Drawable createTabIcon(int position, int emojiColor, int iconColor) {
        if (position != 0) {
            if (position == 1) {
                Drawable drawable = hostContext.getResources().getDrawable(R.drawable.kb_btm_menu_sticker);
                drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                return drawable;
            } else if (position == 2) {
                Drawable drawable = hostContext.getResources().getDrawable(R.drawable.kb_btm_menu_gif);
                drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                return drawable;
            } else if (position == 3) {
                Drawable drawable = hostContext.getResources().getDrawable(R.drawable.kb_btm_menu_eart);
                drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                return drawable;
            } else if (position != 4) {
                return null;
            } else {
                Drawable drawable = hostContext.getResources().getDrawable(R.drawable.kb_btm_menu_kaomoji);
                drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                return drawable;
            }
        } else {
            Drawable drawable = hostContext.getResources().getDrawable(R.drawable.kb_btm_menu_emoji);
            drawable.setColorFilter(emojiColor, PorterDuff.Mode.SRC_IN);
            return drawable;
        }
    }

    @SuppressLint("ResourceType")
    private void initPalette(Context context) {
        JKKeyboardThemeAddOn activeTheme = MyKeyboardApplication.getKeyboardThemeFactory(context).getEnabledAddOn();
        // Only used in the palette branch below, as the second array handed to
        // StyleAttributeReader next to the active theme's array.
        JKKeyboardThemeAddOn fakeDefault = MyKeyboardApplication.getKeyboardThemeFactory(getContext()).getFallbackTheme();
        boolean hasThemePalette = activeTheme.getSettingPaletteViewResId() != 0;
        this.palettesParam = new JKSettingPalettesViewParam();
        // Both normal background colors come from the app's own resources in every branch; only
        // backgroundColor and contentColor depend on the theme.
        this.palettesParam.darkNormalBackgroundColor = context.getResources().getColor(R.color.default_dark_setting_background_color);
        this.palettesParam.lightNormalBackgroundColor = context.getResources().getColor(R.color.default_light_setting_background_color);
        if (hasThemePalette) {
            // The active theme's styleable ids are remapped to its own package through
            // getResourceMapping, while the fallback array below uses the app's styleable array as
            // is. Both arrays are recycled once the two colors have been read.
            TypedArray themeArray = activeTheme.getPackageContext().obtainStyledAttributes(activeTheme.getSettingPaletteViewResId(),
                    activeTheme.getResourceMapping().getRemoteStyleableArrayFromLocal(AppSettings.KeyboardStyleables.SettingPaletteView));
            TypedArray fallbackArray = fakeDefault.getPackageContext().obtainStyledAttributes(fakeDefault.getSettingPaletteViewResId(),
                    AppSettings.KeyboardStyleables.SettingPaletteView);
            if (activeTheme.from.equals("sdcard")) {
                AThemeSdCard sdCardTheme = AppPaths.sdCardTheme;
                // For an sdcard theme, an empty string gives 0, fully transparent, and any other
                // value goes through Color.parseColor, which throws on text it cannot parse.
                this.palettesParam.backgroundColor = sdCardTheme.paletteBgColor.equals("") ? 0 : Color.parseColor(sdCardTheme.paletteBgColor);
                this.palettesParam.contentColor = sdCardTheme.paletteContentColor.equals("") ? 0 : Color.parseColor(sdCardTheme.paletteContentColor);
            } else {
                // Index 0 of the styleable is read as the background and index 1 as the content
                // color, with 0 passed as the default.
                this.palettesParam.backgroundColor = StyleAttributeReader.getColor(themeArray, fallbackArray, 0, 0);
                this.palettesParam.contentColor = StyleAttributeReader.getColor(themeArray, fallbackArray, 1, 0);
            }
            themeArray.recycle();
            fallbackArray.recycle();
        } else {
            // Without a palette style the content is black, so the dimmed and pressed colors
            // derived below are translucent black.
            this.palettesParam.backgroundColor = context.getResources().getColor(R.color.light_translucent_setting_background_color);
            this.palettesParam.contentColor = context.getResources().getColor(android.R.color.black);
        }
        // Disabled and pressed colors keep the content RGB at about half opacity.
        this.palettesParam.contentDisabledColor = this.palettesParam.contentColor & 16777215 | 2130706432;
        this.palettesParam.contentPressedColor = this.palettesParam.contentColor & 16777215 | -2147483648;
    }

    /**
     * Builds the GIF page and stores its inner pager and tab strip in fields, which searchGif uses
     * later. Category keys and tab titles are two parallel lists passed to GifPagerAdapter; when
     * the recent store has entries, the recent label is inserted at index 0 of both, so the lists
     * stay aligned with the pages.
     */
    private View createGifPage(Context context, final LatinIME mInputMethodService) {
        View page = LayoutInflater.from(context).inflate(R.layout.jk_quick_text_popup_gif_layout, null);
        this.pager = (ViewPager) page.findViewById(R.id.quick_text_sub_keyboards_pager);
        this.tabLayout = (TabLayout) page.findViewById(R.id.tl_sub_quick_text);
        this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The client's API key is read from the "ApiKey" preference each time the page is built,
        // and GifServiceSession is given the same preferences.
        this.giphyClient = new GPHApiClient(defaultPreferences.getString("ApiKey", ""), new GifServiceSession(defaultPreferences));
        ArrayList<String> categories = new ArrayList(GifCategories.getCategories(context));
        ArrayList<String> head_title = new ArrayList(GifCategories.getTitles());
        // Reads this.preferences, so init must have set it before this method runs.
        GifRecentStore recentStore = new GifRecentStore(this.preferences);
        if (recentStore.getRecents().size() != 0) {
            categories.add(0, context.getString(R.string.melons_recent_record));
            head_title.add(0, context.getString(R.string.melons_recent_record));
        }
        this.gifPagerAdapter = new GifPagerAdapter(context, this.giphyClient, categories, head_title, mInputMethodService, recentStore, this.palettesParam);
        this.pager.setAdapter(this.gifPagerAdapter);
        this.tabLayout.setupWithViewPager(this.pager);
        // Writes every selected page index to "last_gif_position" with apply, so the write happens
        // in the background and the next build restores it.
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                preferences.edit().putInt("last_gif_position", position).apply();
            }
        };
        // A saved index beyond the last category falls back to 0. With six categories, a saved 6
        // or 9 gives page 0 and a saved 5 is kept.
        int savedPosition = this.preferences.getInt("last_gif_position", 0);
        if (savedPosition > categories.size() - 1) {
            savedPosition = 0;
        }
        // The position is restored before the listener is attached, so the restore itself is not
        // written back to preferences.
        this.pager.setCurrentItem(savedPosition);
        this.pager.removeOnPageChangeListener(pageChangeListener);
        this.pager.addOnPageChangeListener(pageChangeListener);
        // One page on each side of the current one is kept built.
        this.pager.setOffscreenPageLimit(1);
        this.tabLayout.setSelectedTabIndicatorColor(this.palettesParam.contentColor);
        // Unselected tab titles use the dimmed content color and the selected one the full content
        // color.
        this.tabLayout.setTabTextColors(this.palettesParam.contentDisabledColor, this.palettesParam.contentColor);
        this.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.pager) {
            public void onTabSelected(TabLayout.Tab tab) {
                if (TextUtils.isEmpty(tab.getText())) {
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        this.gifSearchIcon = (ImageView) page.findViewById(R.id.gif_search);
        // The search icon sends CODE_GIF_SEARCH with no coordinates to LatinIME.onCodeInput. What
        // follows is up to the input method service, and searchGif is the entry point back into
        // this view.
        this.gifSearchIcon.setColorFilter(this.palettesParam.contentColor, PorterDuff.Mode.SRC_IN);
        this.gifSearchIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                mInputMethodService.onCodeInput(Constants.CODE_GIF_SEARCH, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
            }
        });
        return page;
    }

    /**
     * Builds the kaomoji page from the KaomojiRepository categories. A recent category holding the
     * stored recents is prepended at index 0, but only when there are any. Unlike on the GIF page,
     * the pager and tab strip stay local, so only the adapter outlives this call.
     */
    private View createKaomojiPage(Context context, final LatinIME mInputMethodService) {
        View page = LayoutInflater.from(context).inflate(R.layout.jk_quick_text_popup_sub_text_layout, null);
        List<KaomojiCategory> categories = KaomojiRepository.loadCategories(context);
        KaomojiRecentStore recentStore = new KaomojiRecentStore(this.preferences);
        List<String> recents = recentStore.getRecents();
        int size = recents.size();
        int startPosition = 0;
        if (size != 0) {
            KaomojiCategory recentCategory = new KaomojiCategory();
            recentCategory.setTitle(context.getString(R.string.melons_recent_record));
            recentCategory.setItems(recents);
            categories.add(0, recentCategory);
        }
        ViewPager pager = (ViewPager) page.findViewById(R.id.quick_text_sub_keyboards_pager);
        TabLayout tabLayout = (TabLayout) page.findViewById(R.id.tl_sub_quick_text);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        this.kaomojiPagerAdapter = new KaomojiPagerAdapter(context, recentStore, categories, this.palettesParam, mInputMethodService);
        pager.setAdapter(this.kaomojiPagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // Saves each selected page index under "last_kaomoji_position".
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                preferences.edit().putInt("last_kaomoji_position", position).apply();
            }
        };
        // With five categories, a saved 4 opens page 4 and a saved 5 opens page 0.
        int savedPosition = this.preferences.getInt("last_kaomoji_position", 0);
        // Only a saved index inside the category list is used; otherwise startPosition stays 0.
        if (savedPosition <= categories.size() - 1) {
            startPosition = savedPosition;
        }
        // Restored before the listener is attached, as on the GIF page, so the restore is not
        // saved again.
        pager.setCurrentItem(startPosition);
        pager.removeOnPageChangeListener(pageChangeListener);
        pager.addOnPageChangeListener(pageChangeListener);
        pager.setOffscreenPageLimit(1);
        tabLayout.setSelectedTabIndicatorColor(this.palettesParam.contentColor);
        tabLayout.setTabTextColors(this.palettesParam.contentDisabledColor, this.palettesParam.contentColor);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager) {
            public void onTabSelected(TabLayout.Tab tab) {
                if (TextUtils.isEmpty(tab.getText())) {

                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return page;
    }

    /**
     * Builds the emoji page: one tab per emoji key, the default key for recents first and then
     * every enabled add-on, plus the bigmoji banner and checkbox above the pager. The selected tab
     * is remembered by key id through EmojiTabSelector rather than by index, and the tab icons
     * switch between full and dimmed tints as tabs are selected.
     */
    private View createEmojiPage(Context context, final LatinIME mInputMethodService) {
        View page = LayoutInflater.from(context).inflate(R.layout.jk_quick_text_popup_sub_layout, null);
        ArrayList emojiPages = new ArrayList();
        // tabKeys holds the tab keys and emojiPages the page data, each with the default or
        // recent entry at index 0. The page listener reads tabKeys.get(position) for page position, so the
        // two lists must stay in the same order.
        final ArrayList tabKeys = new ArrayList();
        // Recents live in the default preferences of getContext(). The same store backs
        // DefaultEmojiKey, the recent page loaded below and the adapter.
        final EmojiRecentStore defaultStore = new EmojiRecentStore(PreferenceManager.getDefaultSharedPreferences(getContext()));
        tabKeys.add(new DefaultEmojiKey(context, defaultStore));
        tabKeys.addAll(MyKeyboardApplication.getQuickTextKeyFactory(context).getEnabledAddOns());
        Context currentPkgContext = MyKeyboardApplication.getQuickTextKeyFactory(context).getEnabledPkgContext();
        // Index 0 of emojiPages is the recent page, loaded through the enabled package context
        // with the host package name, so it lines up with DefaultEmojiKey at index 0 of tabKeys.
        emojiPages.add(EmojiLoader.loadRecent(currentPkgContext, defaultStore, context.getPackageName()));
        emojiPages.addAll(MyKeyboardApplication.getQuickTextKeyFactory(context).getAllEmoji());
        final EmojiTabSelector emojiTabSelector = new EmojiTabSelector(context);
        ImageView downloadBigmojiButton = (ImageView) page.findViewById(R.id.iv_down_bigmoji);
        ImageView cancelBigmojiButton = (ImageView) page.findViewById(R.id.iv_cancel_bigmoji);
        final RelativeLayout bigmojiBanner = (RelativeLayout) page.findViewById(R.id.rl_bigmoji_view);
        final ImageView bigmojiCheckBox = (ImageView) page.findViewById(R.id.iv_cb_bigmoji);
        // Each tap flips "isBigmojiChecked" and swaps the checkbox image; commit writes
        // synchronously before the handler returns.
        bigmojiCheckBox.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (preferences.getBoolean("isBigmojiChecked", false)) {
                    bigmojiCheckBox.setImageResource(R.drawable.cb_unchecked);
                    preferences.edit().putBoolean("isBigmojiChecked", false).commit();
                    return;
                }
                bigmojiCheckBox.setImageResource(R.drawable.cb_checked);
                preferences.edit().putBoolean("isBigmojiChecked", true).commit();
            }
        });
        // The banner appears only when the box is unchecked and the bigmoji folder holds no files.
        // A checked box, or any file already in the folder, hides it.
        if (!this.preferences.getBoolean("isBigmojiChecked", false)) {
            bigmojiCheckBox.setImageResource(R.drawable.cb_unchecked);
            if (new File(AppPaths.getBigmojiPath()).listFiles().length < 1) {
                bigmojiBanner.setVisibility(View.VISIBLE);
                downloadBigmojiButton.setOnClickListener(new OnClickListener() {
                    // With a network, the download activity opens with "isFromKb" set and the
                    // banner hides. Without one, only a toast shows and the banner stays.
                    // FLAG_ACTIVITY_NEW_TASK lets the start go through from a context that is not
                    // an activity.
                    public void onClick(View view) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            Intent intent = new Intent(context, JKBigmojiDownloadActivity.class);
                            intent.putExtra("isFromKb", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            bigmojiBanner.setVisibility(View.GONE);
                            return;
                        }
                        Toast.makeText(context, "No internet..!", Toast.LENGTH_SHORT).show();
                    }
                });
                cancelBigmojiButton.setOnClickListener(new OnClickListener() {
                    // Cancel hides the banner only in this built page. Nothing is saved, so a
                    // rebuild with no bigmoji files shows it again.
                    public void onClick(View view) {
                        bigmojiBanner.setVisibility(View.GONE);
                    }
                });
            } else {
                bigmojiBanner.setVisibility(View.GONE);
            }
        } else {
            bigmojiCheckBox.setImageResource(R.drawable.cb_checked);
            bigmojiBanner.setVisibility(View.GONE);
        }
        ViewPager pager = (ViewPager) page.findViewById(R.id.quick_text_sub_keyboards_pager);
        TabLayout tabLayout = (TabLayout) page.findViewById(R.id.tl_sub_quick_text);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        this.emojiPagerAdapter = new EmojiPagerAdapter(context, currentPkgContext, defaultStore, emojiPages, mInputMethodService, this.palettesParam, tabKeys);
        pager.setAdapter(this.emojiPagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // Saves the id of the key at the selected position, not the index, which is why tabKeys
        // must follow the pager order.
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                JKQuickTextKey resourcePkg = (JKQuickTextKey) tabKeys.get(position);
                emojiTabSelector.saveSelected(resourcePkg.getId());
            }
        };
        // EmojiTabSelector turns the saved selection back into a position within tabKeys, and that
        // position also decides which icon starts at full tint below.
        int selectedPosition = emojiTabSelector.getSelectedPosition(tabKeys);
        pager.setCurrentItem(selectedPosition);
        pager.removeOnPageChangeListener(pageChangeListener);
        pager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setSelectedTabIndicatorColor(this.palettesParam.contentColor);
        // The two filters are built once and shared by every tab icon: the full content color for
        // the selected tab and the dimmed color for the rest.
        final PorterDuffColorFilter disableColorFilter = new PorterDuffColorFilter(this.palettesParam.contentDisabledColor, PorterDuff.Mode.SRC_IN);
        final PorterDuffColorFilter enableColorFilter = new PorterDuffColorFilter(this.palettesParam.contentColor, PorterDuff.Mode.SRC_IN);
        // Tab 0's icon resource is loaded from the app's own context, and every other tab's from
        // its add-on package context. A key with no package context leaves drawable null, so the
        // tint call throws and the catch skips that tab, leaving it without an icon; the catch
        // does the same for any other failure.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            Drawable drawable = null;
            try {
                JKQuickTextKey resourcePkg = (JKQuickTextKey) tabKeys.get(i);
                int keyIconRes = resourcePkg.getKeyIconRes();
                Context packageContext = resourcePkg.getPackageContext();
                if (i == 0) {
                    drawable = ContextCompat.getDrawable(context, keyIconRes);
                } else if (packageContext != null) {
                    drawable = ContextCompat.getDrawable(packageContext, keyIconRes);
                }
                // Only the restored tab, selectedPosition, starts with the full content tint; the
                // others get the dimmed tint.
                if (i == selectedPosition) {
                    drawable.setColorFilter(enableColorFilter);
                } else {
                    drawable.setColorFilter(disableColorFilter);
                }
                tabLayout.getTabAt(i).setIcon(drawable);
            } catch (Exception e) {
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager) {
            // Retinting the tab's drawable and setting it again makes the selected icon show full
            // tint, while the tab left behind returns to the dimmed tint; tabs without an icon are
            // skipped.
            public void onTabSelected(TabLayout.Tab tab) {
                Drawable drawable = tab.getIcon();
                if (drawable != null) {
                    drawable.setColorFilter(enableColorFilter);
                    tab.setIcon(drawable);
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
                Drawable drawable = tab.getIcon();
                if (drawable != null) {
                    drawable.setColorFilter(disableColorFilter);
                    tab.setIcon(drawable);
                }
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return page;
    }

    @SuppressLint("WrongConstant")
    private View createStickerPage(Context context, final LatinIME mInputMethodService) {
        View page = LayoutInflater.from(context).inflate(R.layout.jk_quick_text_sticker_sub_layout, null);
        List<StickerAddOn> stickers = StickerLoader.loadStickers(context);
        // Stickers are sorted before the adapter and tabs are built, so the sorted order sets both
        // the pages and the tab icons.
        StickerFileUtils.sortStickers(context, stickers);
        final ViewPager pager = (ViewPager) page.findViewById(R.id.quick_text_sub_keyboards_pager);
        ImageView addStickerButton = (ImageView) page.findViewById(R.id.view_add_sticker);
        final ImageView keyboardButton = (ImageView) page.findViewById(R.id.keyboard);
        final StickerHistory history = new StickerHistory(this.preferences);
        // addStickerButton is always hidden here, and both click handlers send CODE_CLOSE_QUICK_TEXT.
        addStickerButton.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
        addStickerButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                mInputMethodService.onCodeInput(Constants.CODE_CLOSE_QUICK_TEXT, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
            }
        });
        keyboardButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                mInputMethodService.onCodeInput(Constants.CODE_CLOSE_QUICK_TEXT, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
            }
        });
        TabLayout tabLayout = (TabLayout) page.findViewById(R.id.tl_sub_quick_text);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        View tabDivider = page.findViewById(R.id.tab_divider);
        // Both dividers use the content color at 20% alpha, as the other dividers in this panel
        // do.
        tabDivider.setBackgroundColor(this.palettesParam.contentColor);
        tabDivider.setAlpha(0.2f);
        View addStickerDivider = page.findViewById(R.id.add_sticker_divider);
        addStickerDivider.setBackgroundColor(this.palettesParam.contentColor);
        addStickerDivider.setAlpha(0.2f);
        // Only the content color is passed, unlike the emoji, GIF and kaomoji adapters, which
        // receive all of palettesParam.
        this.stickerPagerAdapter = new StickerPagerAdapter(context, history, stickers, mInputMethodService, this.palettesParam.contentColor);
        pager.setAdapter(this.stickerPagerAdapter);
        tabLayout.setupWithViewPager(pager);
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                preferences.edit().putInt("last_sticker_position", position).apply();
            }
        };
        // A saved value equal to stickers.size() is kept, so with four stickers a saved 4 opens
        // page 4.
        int savedPosition = this.preferences.getInt("last_sticker_position", 0);
        // A saved position above stickers.size() falls back to the first page. For example, 7
        // with four stickers gives 0.
        pager.setCurrentItem(savedPosition > stickers.size() ? 0 : savedPosition);
        pager.removeOnPageChangeListener(pageChangeListener);
        pager.addOnPageChangeListener(pageChangeListener);
        pager.setOffscreenPageLimit(1);
        tabLayout.setSelectedTabIndicatorColor(this.palettesParam.contentColor);
        tabLayout.setTabTextColors(this.palettesParam.contentDisabledColor, this.palettesParam.contentColor);
        // The more drawable is tinted with the content color and set on keyboardButton, while the
        // hidden addStickerButton gets the untinted resource.
        Drawable moreDrawable = context.getResources().getDrawable(R.drawable.ic_sticker_more_tab);
        moreDrawable.setColorFilter(this.palettesParam.contentColor, PorterDuff.Mode.SRC_IN);
        addStickerButton.setImageResource(R.drawable.ic_sticker_more);
        keyboardButton.setImageDrawable(moreDrawable);
        RequestManager requestManager = Glide.with(context);
        // A missing or failed preview shows the default sticker tab icon instead.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_sticker_tab_default).error(R.drawable.ic_sticker_tab_default);
        // True when the tabs plus one extra slot fill the screen width.
        boolean tabsFillWidth = (tabLayout.getTabCount() + 1) * getResources().getDimensionPixelSize(R.dimen.quick_key_width) >= getResources().getDisplayMetrics().widthPixels;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = inflater.inflate(R.layout.jk_item_sticker_tab, null);
            ImageView stickerIcon = (ImageView) tabView.findViewById(R.id.sticker_icon);
            ImageView stickerLock = (ImageView) tabView.findViewById(R.id.sticker_lock);
            View itemDivider = tabView.findViewById(R.id.sticker_tab_item_divider);
            itemDivider.setBackgroundColor(this.palettesParam.contentColor);
            itemDivider.setAlpha(0.2f);
            // For example, with five tabs, a quick_key_width of 120 pixels and a 1080-pixel
            // screen, 6 × 120 = 720 is below 1080, so the last tab keeps its divider; only a full
            // strip hides it.
            if (tabsFillWidth && i == tabLayout.getTabCount() - 1) {
                itemDivider.setVisibility(View.GONE);
            }
            if (i == 0) {
                // The personal tab never shows a lock and uses a tinted built-in icon instead of a
                // preview.
                stickerLock.setVisibility(View.GONE);
                stickerIcon.setImageResource(R.drawable.ic_sticker_personal);
                stickerIcon.setColorFilter(this.palettesParam.contentColor, PorterDuff.Mode.SRC_IN);
                tabLayout.getTabAt(i).setCustomView(tabView);
            } else {
                try {
                    // Tab 0 is the personal tab, so tab i shows stickers.get(i - 1). For
                    // example, tab 3 shows the third sticker.
                    StickerAddOn sticker = stickers.get(i - 1);
                    String previewPath = sticker.getPreviewPath();
                    // When the sticker's own preview file is gone, the pack's preview path is used
                    // instead and its tab icon is downloaded again. With no pack, the
                    // missing path is passed on unchanged.
                    if (!new File(previewPath).exists()) {
                        StickerPack category = sticker.getCategory();
                        if (category != null) {
                            previewPath = category.getPreviewPath();
                            StickerFileUtils.downloadTabIcon(context, category);
                        }
                    }
                    if (sticker.isEnabled()) {
                        stickerLock.setVisibility(View.VISIBLE);
                    } else {
                        stickerLock.setVisibility(View.GONE);
                    }
                    // DiskCacheStrategy.ALL lets Glide keep both the original and the decoded
                    // preview on disk for the next build.
                    requestManager.load(previewPath).diskCacheStrategy(DiskCacheStrategy.ALL).apply(requestOptions).into(stickerIcon);
                    tabLayout.getTabAt(i).setCustomView(tabView);
                } catch (Exception e) {
                }
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager) {
            public void onTabSelected(TabLayout.Tab tab) {
                if (TextUtils.isEmpty(tab.getText())) {
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return page;
    }

    /**
     * Releases each adapter that was built, clears the sticker adapter, asks Glide to trim memory
     * and then empties the top-level pager and tab strip and removes their listeners, so nothing
     * is left showing until init runs again. The null checks let it run even if no page was built,
     * but the top-level pager and tab strip must be present in the layout.
     */
    public void releaseAdapters() {
        if (this.emojiPagerAdapter != null) {
            this.emojiPagerAdapter.release();
        }
        if (this.kaomojiPagerAdapter != null) {
            this.kaomojiPagerAdapter.release();
        }
        if (this.gifPagerAdapter != null) {
            this.gifPagerAdapter.release();
        }
        if (this.stickerPagerAdapter != null) {
            this.stickerPagerAdapter.clear();
        }
        if (this.hostContext != null) {
            Glide.with(this.hostContext).onLowMemory();
        }
        ViewPager pager = findViewById(R.id.quick_text_keyboards_pager);
        TabLayout tabLayout = findViewById(R.id.tl_quick_text_dark);
        pager.clearOnPageChangeListeners();
        pager.removeAllViews();
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
    }

    /**
     * Page 0 holds the custom arts stored under "art_custom", followed by one page per folder
     * under artPath. Tab icons come from tabIcons: the custom drawable first, then each PNG path
     * found in the folders.
     */
    public View createEmojiArtPage(String artPath) {
        Drawable drawable;
        View page = LayoutInflater.from(this.hostContext).inflate(R.layout.jk_quick_text_emoji_art_layout, null);
        ImageView moreArtsButton = page.findViewById(R.id.view_add_sticker);
        ViewPager pager = page.findViewById(R.id.quick_text_sub_keyboards_pager);
        TabLayout tabLayout = page.findViewById(R.id.tl_sub_quick_text);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicatorColor(this.palettesParam.contentColor);
        View tabDivider = page.findViewById(R.id.tab_divider);
        tabDivider.setBackgroundColor(this.palettesParam.contentColor);
        tabDivider.setAlpha(0.2f);
        View addStickerDivider = page.findViewById(R.id.add_sticker_divider);
        addStickerDivider.setBackgroundColor(this.palettesParam.contentColor);
        addStickerDivider.setAlpha(0.2f);
        Drawable moreDrawable = this.hostContext.getResources().getDrawable(R.drawable.ic_sticker_more_tab);
        moreDrawable.setColorFilter(this.palettesParam.contentColor, PorterDuff.Mode.SRC_IN);
        moreArtsButton.setImageDrawable(moreDrawable);

        // Opens JKEmojiArtOnlineActivity with "isFromKb" set. NEW_TASK together with CLEAR_TASK
        // starts it in a task whose existing activities are cleared first.
        moreArtsButton.setOnClickListener(new OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                Intent intent = new Intent(JKQuickTextPagerView.this.getHostContext(JKQuickTextPagerView.this), JKEmojiArtOnlineActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isFromKb", true);
                JKQuickTextPagerView.this.getHostContext(JKQuickTextPagerView.this).startActivity(intent);
            }
        });
        ArrayList tabIcons = new ArrayList();
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.hostContext);
        EmojiArtPagerAdapter emojiArtPagerAdapter = new EmojiArtPagerAdapter();
        File artDir = new File(artPath);
        if (!artDir.exists()) {
            artDir.mkdir();
        }
        // listFiles returns null when artDir is not a readable folder. Then the length read
        // throws, the catch below swallows it, and the page comes back with its header but no art
        // pages or tabs.
        File[] artFolders = artDir.listFiles();
        ArrayList<String> artIds;
        try {
            int length = artFolders.length;
            if (length == 0) {
                length = 0;
            }
            // Index -1 builds the custom art page; the others come from the art folders.
            int folderIndex = -1;
            // The loop runs length + 1 times: with two folders it builds the custom page at 0 and
            // the folder pages at 1 and 2.
            while (folderIndex < length) {
                artIds = new ArrayList<>();
                if (folderIndex == -1) {
                    tabIcons.add(R.drawable.emoti_custom);
                    // Custom art ids come from the string list stored under "art_custom", and the
                    // custom tab icon resource goes first in tabIcons.
                    artIds = NetworkUtils.getStringList(defaultPreferences, "art_custom");
                } else {
                    // Folders are walked in listFiles order, which java.io.File does not guarantee
                    // to be sorted, so the folder pages follow that order.
                    File[] listFiles = artFolders[folderIndex].listFiles();
                    if (listFiles.length != 0) {
                        for (int i = 0; i < listFiles.length; i++) {
                            // The extension is the text after the last dot, so "cat.icon.png"
                            // gives "png" and a name without a dot gives the whole name. matches
                            // needs the whole string to equal png, so "PNG" is not taken.
                            String[] split = listFiles[i].getName().split("\\.");
                            String extension = split[split.length - 1];
                            if (extension.matches("png")) {
                                // Every PNG in a folder is appended to tabIcons, so tab i shows an
                                // icon from folder i - 1 only while each folder holds exactly one
                                // PNG.
                                tabIcons.add(artPath + "/" + artFolders[folderIndex].getName() + File.separator + listFiles[i].getName());
                            } else {
                                if (extension.matches("json")) {
                                    // Each JSON file's "artInfo" array adds the "artid" of every
                                    // entry to this page's ids. JSON that fails to parse throws,
                                    // the outer catch ends the whole build, and the pages already
                                    // added stay.
                                    JSONObject artJson = new JSONObject(NetworkUtils.readFile(artPath + "/" + artFolders[folderIndex].getName() + File.separator + listFiles[i].getName()));
                                    JSONArray artInfo = artJson.getJSONArray("artInfo");
                                    for (int j = 0; j < artInfo.length(); j++) {
                                        artIds.add(artInfo.getJSONObject(j).getString("artid"));
                                    }
                                }
                            }
                        }
                    }
                }
                // Each page is a one-column grid of its art ids. EmojiArtGridAdapter also gets
                // folderIndex, so the custom page is passed -1.
                RelativeLayout artPage = (RelativeLayout) LayoutInflater.from(this.hostContext).inflate(R.layout.jk_fragment_emoji_data, null);
                RecyclerView recyclerView = artPage.findViewById(R.id.data_list);
                ImageView iv_custom_create = artPage.findViewById(R.id.iv_custom_create);
                drawable = this.hostContext.getResources().getDrawable(R.drawable.ic_add_fancy_text);
                drawable.setColorFilter(this.palettesParam.contentColor, PorterDuff.Mode.SRC_IN);
                iv_custom_create.setImageDrawable(drawable);
                EmojiArtGridAdapter emojiArtGridAdapter = new EmojiArtGridAdapter(this.hostContext, artIds, folderIndex, this.palettesParam.contentColor);
                recyclerView.setLayoutManager(new GridLayoutManager(this.hostContext, 1));
                recyclerView.setAdapter(emojiArtGridAdapter);
                // The page is added at folderIndex + 1, so the custom page gets 0 and folder k gets k + 1.
                emojiArtPagerAdapter.addPage(artPage, folderIndex + 1);
                emojiArtPagerAdapter.notifyDataSetChanged();
                // Only the custom page shows the create button, which opens
                // JKAddCustomArtEmotiActivity with "from_custom" set to "art" and "mode" set to
                // "click".
                if (folderIndex == -1) {
                    iv_custom_create.setVisibility(View.VISIBLE);
                } else {
                    iv_custom_create.setVisibility(View.GONE);
                }
                iv_custom_create.setOnClickListener(new OnClickListener() {
                    @SuppressLint("WrongConstant")
                    public void onClick(View view) {
                        Intent intent = new Intent(JKQuickTextPagerView.this.getHostContext(JKQuickTextPagerView.this), JKAddCustomArtEmotiActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("from_custom", "art");
                        intent.putExtra("mode", "click");
                        JKQuickTextPagerView.this.getHostContext(JKQuickTextPagerView.this).startActivity(intent);
                    }
                });
                // The adapter is set and the tabs rebuilt on every pass, so after the loop the tab
                // strip holds one tab per page added.
                pager.setAdapter(emojiArtPagerAdapter);
                tabLayout.setupWithViewPager(pager);
                folderIndex++;
            }
            final RequestManager requestManager = Glide.with(this.hostContext);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_sticker_tab_default).error(R.drawable.ic_sticker_tab_default);
            LayoutInflater inflater = LayoutInflater.from(this.hostContext);
            // Tab views are set up once all pages exist, one per entry of tabIcons. The last tab
            // never shows its divider, unlike the sticker page, where that depends on the screen
            // width.
            for (int i = 0; i < tabIcons.size(); i++) {
                View tabView = inflater.inflate(R.layout.jk_item_sticker_tab, null);
                ImageView imageView = tabView.findViewById(R.id.sticker_icon);
                View itemDivider = tabView.findViewById(R.id.sticker_tab_item_divider);
                itemDivider.setBackgroundColor(this.palettesParam.contentColor);
                itemDivider.setAlpha(0.2f);
                if (i == tabIcons.size() - 1) {
                    itemDivider.setVisibility(View.GONE);
                }
                if (i == 0) {
                    // Tab 0 uses the custom resource directly instead of loading tabIcons.get(0)
                    // through Glide. Folder icons are loaded from their PNG paths and tinted with
                    // the content color as well.
                    imageView.setImageResource(R.drawable.emoti_custom);
                    imageView.setColorFilter(this.palettesParam.contentColor, PorterDuff.Mode.SRC_IN);
                } else {
                    requestManager.load(tabIcons.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).apply(requestOptions).into(imageView);
                    imageView.setColorFilter(this.palettesParam.contentColor, PorterDuff.Mode.SRC_IN);
                }
                tabLayout.getTabAt(i).setCustomView(tabView);
            }
        } catch (Exception e) {
        }
        return page;
    }

    @android.annotation.SuppressLint({"RestrictedApi"})
    public void init(final LatinIME mInputMethodService, int startPosition) {
        Context context = getContext();
        this.hostContext = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        new QuickTextInitializer(this.hostContext, mInputMethodService).attachTo(this);
        ArrayList<View> viewList = new ArrayList<>();
        viewList.add(createEmojiPage(this.hostContext, mInputMethodService));
        viewList.add(createStickerPage(this.hostContext, mInputMethodService));
        viewList.add(createGifPage(this.hostContext, mInputMethodService));
        viewList.add(createEmojiArtPage(AppPaths.getEmojiArtPath()));
        viewList.add(createKaomojiPage(this.hostContext, mInputMethodService));
        ViewPager pager = (ViewPager) findViewById(R.id.quick_text_keyboards_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_quick_text_dark);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        pager.setAdapter(new QuickTextPagerAdapter(viewList));
        // ViewPager raises an offscreen limit below 1 to 1, so the neighbouring top-level pages
        // stay built.
        pager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(pager);
        pager.setCurrentItem(startPosition);
        LayoutInflater inflater = LayoutInflater.from(this.hostContext);
        // Each top-level tab gets a custom view with its icon from createTabIcon and a divider in
        // the content color at 20% alpha.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = inflater.inflate(R.layout.jk_item_quick_text_root_tab, null);
                View divider = tabView.findViewById(R.id.tab_item_divider);
                divider.setBackgroundColor(this.palettesParam.contentColor);
                divider.setAlpha(0.2f);
                ImageView iconView = (ImageView) tabView.findViewById(R.id.tab_item_icon);
                iconView.setImageDrawable(createTabIcon(i, this.palettesParam.contentColor, this.palettesParam.contentColor));
                tab.setCustomView(tabView);
                // The tab listener below is not attached yet, so the tab at startPosition
                // gets its selected look set by hand here, and every other tab starts dimmed.
                if (i == startPosition) {
                    iconView.setAlpha(this.palettesParam.normalAlpha);
                    tabView.setBackgroundResource(R.color.setting_tab_selected_background);
                } else {
                    iconView.setAlpha(this.palettesParam.tabDisableAlpha);
                }
            }
        }
        // Selection moves the selected background and normalAlpha to the new tab, and the old tab
        // returns to a transparent background and tabDisableAlpha.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    ((ImageView) view.findViewById(R.id.tab_item_icon)).setAlpha(JKQuickTextPagerView.this.palettesParam.normalAlpha);
                    view.setBackgroundResource(R.color.setting_tab_selected_background);
                }
            }

            @SuppressLint("ResourceType")
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    view.setBackgroundResource(android.R.color.transparent);
                    ((ImageView) view.findViewById(R.id.tab_item_icon)).setAlpha(JKQuickTextPagerView.this.palettesParam.tabDisableAlpha);
                }
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        AppCompatImageView closeButton = (AppCompatImageView) findViewById(R.id.quick_keys_popup_close);
        AppCompatImageView deleteButton = (AppCompatImageView) findViewById(R.id.quick_keys_popup_backspace);
        deleteButton.setImageResource(R.drawable.kb_btm_menu_delete);
        // One tint list serves both the delete and keypad buttons; ListUtils builds it from the
        // content and disabled colors.
        ColorStateList tintList = ListUtils.createColorStateList(this.palettesParam.contentColor, this.palettesParam.contentDisabledColor);
        deleteButton.setSupportImageTintList(tintList);
        closeButton.setImageResource(R.drawable.kb_btm_menu_keypad);
        closeButton.setSupportImageTintList(tintList);
        // The palette background is set on this view itself, behind every page.
        setBackgroundColor(this.palettesParam.backgroundColor);
        // The horizontal divider and both vertical dividers use the content color at 20% alpha.
        findViewById(R.id.view_divider_horizontal).setBackgroundColor(this.palettesParam.contentColor);
        findViewById(R.id.view_divider_horizontal).setAlpha(0.2f);
        findViewById(R.id.view_divider_vertical).setBackgroundColor(this.palettesParam.contentColor);
        findViewById(R.id.view_divider_vertical).setAlpha(0.2f);
        findViewById(R.id.view_divider_vertical_end).setBackgroundColor(this.palettesParam.contentColor);
        findViewById(R.id.view_divider_vertical_end).setAlpha(0.2f);
    }

    public void setCloseText(CharSequence text) {
        this.closeText = text;
    }

    /**
     * Static accessor the emoji art click handlers use to reach hostContext; it returns null
     * before init.
     */
    public static Context getHostContext(JKQuickTextPagerView view) {
        return view.hostContext;
    }

    /**
     * Shows the GIF page with a first page of the GIFs found for the word (the GIF search,
     * CODE_GIF_SEARCH).
     */
    public void searchGif(String word) {
        // Does nothing until init has built the GIF page.
        if (this.gifPagerAdapter == null) {
            return;
        }
        ((ViewPager) findViewById(R.id.quick_text_keyboards_pager)).setCurrentItem(2);
        this.gifPagerAdapter.search(word);
        // The GIF page's own pager then goes to its first page, while the search itself is left to
        // GifPagerAdapter.
        this.pager.setCurrentItem(0);
    }
}
