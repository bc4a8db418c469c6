package krk.joker.jokerkeyboard.effects;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.diy_simple.keyboard_view.JKMainKeyboardView2;

/**
 * The tap effects of the shown keyboard: after a menu switch changed a theme's effects,
 * {@link #refresh()} loads them again into the key view. The input method sets {@link #instance}
 * when it creates its key view.
 */
public class JKTapEffectController {
    public static JKTapEffectController instance;

    private final JKMainKeyboardView2 keyboardView;

    public JKTapEffectController(JKMainKeyboardView2 keyboardView) {
        this.keyboardView = keyboardView;
    }

    public void refresh() {
        keyboardView.loadEffectsForTheme(
                MyKeyboardApplication.getKeyboardThemeFactory(keyboardView.getContext()).getEnabledAddOn(), false);
    }
}
