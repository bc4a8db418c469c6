package krk.joker.jokerkeyboard.translator;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The translator's language list, shown over a language label. A tap stores the chosen name under
 * "lastSel" and then calls the listener given to {@link #show}, which saves it as the input
 * ("in") or output ("out") language.
 */
public class LanguagePicker {
    private final PopupWindow popupWindow;
    private final ListView listView;
    private final ArrayList<String> languages;

    public LanguagePicker(Context context, ArrayList<String> languages) {
        this.languages = languages;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, languages));
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT,
                context.getResources().getDisplayMetrics().heightPixels / 3, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Shows the list under the anchor with the current "in" or "out" language checked.
     */
    public void show(TextView anchor, String direction, final View.OnClickListener listener, final SharedPreferences prefs) {
        String current = prefs.getString("in".equals(direction) ? "transInLang" : "transOutLang", "English");
        int index = languages.indexOf(current);
        if (index >= 0) {
            listView.setItemChecked(index, true);
            listView.setSelection(index);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                prefs.edit().putString("lastSel", languages.get(position)).commit();
                listener.onClick(view);
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
