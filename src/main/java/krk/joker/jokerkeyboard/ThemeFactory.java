package krk.joker.jokerkeyboard;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;

/**
 * Holds the keyboard themes for the keyboard and the theme screens, and tells the screens that
 * list custom themes when one is added.
 */
public class ThemeFactory {
    public interface CustomThemesListener {
        void onCustomThemesChanged();
    }

    /** The keyboard themes, set by {@link #initialize}: the application's factory once it has one. */
    public static JKKeyboardThemeFactory themeAddOns;
    private static ThemeFactory sInstance;

    /** Ids of the online themes applied from the theme screens. */
    public final List<CharSequence> appliedThemeIds = new ArrayList<>();
    private final List<CustomThemesListener> mListeners = new ArrayList<>();

    public static void initialize(final Context context) {
        sInstance = new ThemeFactory();
        themeAddOns = MyKeyboardApplication.mKeyboardThemeFactory != null
                ? MyKeyboardApplication.mKeyboardThemeFactory : new JKKeyboardThemeFactory(context);
    }

    /** Null until {@link #initialize} has run. */
    public static ThemeFactory getInstance() {
        return sInstance;
    }

    public void addListener(final CustomThemesListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(final CustomThemesListener listener) {
        mListeners.remove(listener);
    }

    public static void notifyCustomThemesChanged() {
        if (sInstance == null) {
            return;
        }
        for (final CustomThemesListener listener : new ArrayList<>(sInstance.mListeners)) {
            listener.onCustomThemesChanged();
        }
    }
}
