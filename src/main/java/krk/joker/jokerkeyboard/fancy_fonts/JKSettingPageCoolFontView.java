/*
 * Fills the settings page's list with one row per cool font from CoolFonts.names(), each showing
 * the page's sample text converted into that font. A tap saves the font through AddOnFileWriter
 * and the application, then rebinds all rows so the tick follows the choice.
 */
package krk.joker.jokerkeyboard.fancy_fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.setting.SettingPageBaseView2;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

/**
 * The menu's cool-font page: each row shows a sample in one cool font, the chosen one ticked; a
 * tap makes the keyboard type its letters in that font.
 */
public class JKSettingPageCoolFontView extends SettingPageBaseView2 {

    public JKSettingPageCoolFontView(Context context) {
        super(context);
    }

    public JKSettingPageCoolFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        RecyclerView recyclerView = findViewById(R.id.setting_page_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The sample is the menu's fancy-font string, so every row shows the same words in its own
        // font.
        recyclerView.setAdapter(new FontAdapter(CoolFonts.names(), context.getString(R.string.str_kb_menu_fancy_font)));
        // The list takes its background from the base page's palette.
        recyclerView.setBackgroundColor(paletteParam.backgroundColor);
    }

    private class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] names;
        private final String sample;

        FontAdapter(String[] names, String sample) {
            this.names = names;
            this.sample = sample;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createRowHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows that are not chosen show only the converted sample; with cool_font_wide each
            // capital A becomes U+FF21 and each small a becomes U+FF41.
            final String name = names[position];
            // Read again on each bind, so the tick follows the stored choice after
            // notifyDataSetChanged.
            boolean chosen = name.equals(MyKeyboardApplication.getCoolFontName(getContext()));
            ((TextView) holder.itemView).setText((chosen ? "✓ " : "") + CoolFonts.convert(name, sample));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved in both places before rebinding, so the bind that follows already
                    // reads the new name.
                    AddOnFileWriter.setCoolFont(getContext(), name);
                    MyKeyboardApplication.setCoolFontName(getContext(), name);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.length;
        }
    }
}
