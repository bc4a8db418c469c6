/*
 * Builds one list row per JKCustomBgClass item, and the item's row kind picks what the row does.
 * isSlider sorts each kind into a slider row or a colour row. Slider rows get a SeekBar that
 * applySlider feeds while the user drags. Colour rows get a click that opens a ColorPickerDialog,
 * whose pick goes through applyColor. Both paths set DiyEditState.isEdited before calling a setter
 * on the hosting JKDiyActivity. Slider positions live in this adapter, keyed by row kind, so a row
 * that scrolls away and back keeps its value.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgClass;

import me.jfenn.colorpickerdialog.dialogs.ColorPickerDialog;
import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

/**
 * Setting rows of a background page in the DIY editor. A colour row ("text_color", "menu_color",
 * "bg_color", "suggest_text_color", "popup_text_color", "font_color") opens a colour picker and
 * hands the picked colour to the activity; a slider row ("blur", "key_trans", "top_trans",
 * "font_shaddow") hands the slider value over while it is dragged.
 */
public class BgSettingAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<JKCustomBgClass> items;
    public boolean fromGif;
    private final LayoutInflater inflater;
    /**
     * Holds the last value the user dragged each slider kind to. It is keyed by kind, not
     * position, so two rows of the same kind share one value. Programmatic progress changes are
     * never stored here.
     */
    private final HashMap<String, Integer> sliderValues = new HashMap<>();

    public BgSettingAdapter(Context context, ArrayList<JKCustomBgClass> items, boolean fromGif) {
        this.context = context;
        this.items = items;
        this.fromGif = fromGif;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Title shown for a row kind. */
    public static String titleOf(String from) {
        switch (from) {
            case "text_color": return "Text Color";
            case "font_color": return "Font Color";
            case "menu_color": return "Menu Color";
            case "bg_color": return "Background Color";
            case "suggest_text_color": return "Suggestion Color";
            case "popup_text_color": return "Popup Text Color";
            case "blur": return "Blur";
            case "key_trans": return "Key Transparency";
            case "top_trans": return "Top Bar Transparency";
            case "font_shaddow": return "Text Shadow";
            // Any kind not listed is shown as its raw key.
            default: return from;
        }
    }

    /** Largest slider value for a slider row: blur radius 25, shadow radius 10, alpha 255. */
    public static int maxOf(String from) {
        switch (from) {
            case "blur": return 25;
            case "font_shaddow": return 10;
            // Key and top bar transparency get 255; colour kinds also fall here, but only slider
            // rows read the max.
            default: return 255;
        }
    }

    public static boolean isSlider(String from) {
        // Every kind outside these four is treated as a colour row by getView.
        return from.equals("blur") || from.equals("key_trans") || from.equals("top_trans") || from.equals("font_shaddow");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row may come from either kind, so every branch below resets both the
            // SeekBar and the click listener.
            convertView = inflater.inflate(R.layout.jk_diy_setting_raw_item, parent, false);
        }
        final String from = items.get(position).getFrom();
        ImageView icon = convertView.findViewById(R.id.setting_icon);
        TextView title = convertView.findViewById(R.id.setting_title_text);
        final SeekBar seekBar = convertView.findViewById(R.id.setting_seekbar);
        icon.setImageResource(items.get(position).getImage());
        title.setText(titleOf(from));
        // The adapter must be built with a JKDiyActivity as its context, or this cast throws
        // ClassCastException.
        final JKDiyActivity activity = (JKDiyActivity) context;
        if (isSlider(from)) {
            seekBar.setVisibility(View.VISIBLE);
            // Clearing first keeps the recycled view's old listener, which captured another row
            // kind, from seeing the max and progress set below.
            seekBar.setOnSeekBarChangeListener(null);
            seekBar.setMax(maxOf(from));
            Integer saved = sliderValues.get(from);
            // Without a saved value, blur and shadow start at 0 and the transparency sliders at
            // their max. For example, "key_trans" starts at 255.
            seekBar.setProgress(saved != null ? saved : (from.equals("blur") || from.equals("font_shaddow") ? 0 : maxOf(from)));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                    // Progress set by code, such as the restore above, is not applied or stored.
                    if (!fromUser) {
                        return;
                    }
                    DiyEditState.isEdited = true;
                    sliderValues.put(from, value);
                    applySlider(activity, from, value);
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            // A recycled colour row would otherwise keep opening the colour picker from a slider
            // row.
            convertView.setOnClickListener(null);
        } else {
            seekBar.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ColorPickerDialog()
                            .withListener(new OnColorPickedListener<ColorPickerDialog>() {
                                @Override
                                public void onColorPicked(ColorPickerDialog dialog, int color) {
                                    DiyEditState.isEdited = true;
                                    applyColor(activity, from, color);
                                }
                            })
                            .show(activity.getSupportFragmentManager(), "colorPicker");
                }
            });
        }
        return convertView;
    }

    /** Hands a picked colour to the setter of the row kind. */
    public static void applyColor(JKDiyActivity activity, String from, int color) {
        switch (from) {
            case "menu_color":
                activity.setMenuColor(color);
                break;
            case "bg_color":
                JKDiyActivity.setPreviewColor(color);
                break;
            case "suggest_text_color":
                activity.setHintColor(color);
                break;
            case "popup_text_color":
                activity.setPopupTextColor(color);
                break;
            // "text_color", "font_color" and any unknown kind all go to applyTextColor.
            default:
                activity.applyTextColor(color);
                break;
        }
    }

    /** Hands a slider value to the setter of the row kind. */
    public static void applySlider(JKDiyActivity activity, String from, int value) {
        // An unknown kind falls through every case and changes nothing.
        switch (from) {
            case "blur":
                activity.applyBlurProgress(value);
                break;
            case "key_trans":
                activity.setKeyIconsAlpha(value);
                break;
            case "top_trans":
                activity.setTopBarAlpha(value);
                break;
            case "font_shaddow":
                activity.applyTextShadow(value);
                break;
        }
    }
}
