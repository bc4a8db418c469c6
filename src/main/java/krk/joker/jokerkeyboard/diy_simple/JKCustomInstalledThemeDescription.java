/*
 * Theme description that passes the fixed string "diy_simple" and the current
 * System.currentTimeMillis() value to its parent, along with the given uri, name and preview
 * resource.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.net.Uri;

import krk.joker.jokerkeyboard.diy.models.JKInstalledThemeDescription;

public class JKCustomInstalledThemeDescription extends JKInstalledThemeDescription {

    public JKCustomInstalledThemeDescription(Uri uri, String name, int previewResId) {
        super(uri, name, "diy_simple", previewResId, System.currentTimeMillis());
    }
}
