/*
 * Plain holder for a category's name, image URL and backgrounds; the list starts empty rather than
 * null.
 */
package krk.joker.jokerkeyboard.diy.background;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.diy.models.JKBackgroundThemeModel;

public class BackgroundCategory {
    public String name, imageUrl;
    public List<JKBackgroundThemeModel> backgrounds = new ArrayList<>();
}
