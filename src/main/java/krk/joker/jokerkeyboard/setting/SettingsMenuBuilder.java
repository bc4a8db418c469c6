/*
 * Builds the list of keyboard menu entries in a fixed order. Each entry pairs a localized label
 * and a drawable with a negative integer code.
 */
package krk.joker.jokerkeyboard.setting;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.R;

class SettingsMenuBuilder {
    public SettingsMenuBuilder() {
    }

    /**
     * Returns a new list of 26 items on each call, resolving labels through the given context, so
     * they follow its locale. List order is insertion order, and no two items share a code.
     */
    public static List<MenuItem> buildMenuItems(Context context) {
        List<MenuItem> items = new ArrayList<>();
        // The codes are not in list order; this first entry has -10007 while the next has -10001,
        // so position and code must not be treated as interchangeable.
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_selector), R.drawable.kb_menu_selector, -10007));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_theme), R.drawable.kb_menu_theme, -10001));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_fancy_font), R.drawable.kb_menu_fancy_font, -10002));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_clipboard), R.drawable.kb_menu_clipboard, -10017));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_font), R.drawable.kb_menu_font, -10041));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_height), R.drawable.kb_menu_height, -10014));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_auto_correct), R.drawable.kb_menu_auto_correct_on, -10006));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_suggestion), R.drawable.kb_menu_suggestion_on, -10010));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_language), R.drawable.kb_menu_language, -10011));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_sound), R.drawable.kb_menu_sound_on, -10008));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_sound_list), R.drawable.kb_menu_sound_list, -10004));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_effect1), R.drawable.kb_menu_effect1_on, -10031));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_effect1_list), R.drawable.kb_menu_effect1_list, -10032));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_effect2), R.drawable.kb_menu_effect2_on, -10033));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_effect2_list), R.drawable.kb_menu_effect2_list, -10034));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_vibrate), R.drawable.kb_menu_vibrate_on, -10009));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_voice), R.drawable.kb_menu_speech, -10015));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_anim), R.drawable.kb_menu_anim_on, -10037));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_anim_list), R.drawable.kb_menu_anim_list, -10038));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_falling), R.drawable.kb_menu_falling_on, -10039));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_falling_list), R.drawable.kb_menu_falling_list, -10040));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_cooling), R.drawable.kb_menu_cooling, -10042));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_boost), R.drawable.kb_menu_boost, -10043));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_battery), R.drawable.kb_menu_battery, -10044));
        // The settings and feedback entries come last, after every feature and list entry.
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_setting), R.drawable.kb_menu_settings, -10012));
        items.add(new MenuItem(context.getString(R.string.str_kb_menu_feedback), R.drawable.kb_menu_feedback, -10013));
        return items;
    }
}
