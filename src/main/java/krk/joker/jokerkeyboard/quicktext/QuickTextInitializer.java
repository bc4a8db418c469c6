package krk.joker.jokerkeyboard.quicktext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.common.Constants;

import krk.joker.jokerkeyboard.R;

/**
 * Builds the frame of the quick-text panel inside its view: the page pager, the tab strip and the
 * two buttons of its bar. The keyboard button sends CODE_CLOSE_QUICK_TEXT (back to the keys),
 * backspace deletes as the delete key does.
 */
public class QuickTextInitializer {
    private final Context context;
    private final LatinIME ime;

    public QuickTextInitializer(Context context, LatinIME ime) {
        this.context = context;
        this.ime = ime;
    }

    public void attachTo(JKQuickTextPagerView view) {
        view.removeAllViews();
        view.setOrientation(JKQuickTextPagerView.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.jk_quick_text_popup_layout, view, true);
        view.findViewById(R.id.quick_keys_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ime.onCodeInput(Constants.CODE_CLOSE_QUICK_TEXT, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
            }
        });
        view.findViewById(R.id.quick_keys_popup_backspace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ime.onCodeInput(Constants.CODE_DELETE, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
            }
        });
    }
}
