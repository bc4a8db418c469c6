/*
 * Shows a grid of recently used font families, each rendered in its own typeface with a sample
 * string, and passes the tapped family to a listener. The adapter loads the list from
 * CustomFontsManager once, for the given language, when it is constructed, and builds one row per
 * family id on first display. onCreateView inflates the layout and then calls bindViews, which
 * calls setupViews, which builds the grid.
 */
package com.velbevik.image_editor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.velbevik.image_editor.utils.CustomFontsManager;
import com.velbevik.image_editor.utils.FontFamily;
import com.velbevik.image_editor.utils.JKCustomFontLanguage;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import base.BaseFragment;

public class RecentFontFragment extends BaseFragment {

    public GridView fontGrid;

    public JKCustomFontLanguage language;
    public String sampleText;
    public String localizedSampleText;
    public FontSelectListener listener;

    public static class FontAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        /**
         * Fetched only once in the constructor, so fonts used after that point do not appear until
         * a new adapter is built.
         */
        public ArrayList<FontFamily> fontFamilies;
        public Context context;
        /**
         * Maps a font family id to its built row; getView ignores convertView, so each id is
         * inflated and styled only once.
         */
        public HashMap<String, View> viewCache = new HashMap();
        public JKCustomFontLanguage language;
        public String sampleText;
        public String localizedSampleText;

        public FontAdapter(Context context, String sampleText, String localizedSampleText, JKCustomFontLanguage language) {
            this.context = context;
            this.sampleText = sampleText;
            this.localizedSampleText = localizedSampleText;
            this.language = language;
            this.inflater = LayoutInflater.from(context);
            this.fontFamilies = CustomFontsManager.getInstance(context, language).getRecentlyUsedFonts();
        }

        @Override
        public int getCount() {
            return fontFamilies.size();
        }

        @Override
        public Object getItem(int position) {
            return fontFamilies.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every family reports id 0; the click handler fetches the family by position with
            // getItem, so it does not need these ids.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v;
            FontFamily fontFamily = fontFamilies.get(position);
            if (viewCache.containsKey(fontFamily.getId())) {
                v = viewCache.get(fontFamily.getId());
            } else {
                v = this.inflater.inflate(R.layout.jk_item_tv_select_font_family, parent, false);
                TextView tvDisplayText = (TextView) v.findViewById(R.id.tvDisplayText);
                TextView tvFontFamilyName = (TextView) v.findViewById(R.id.tvFontFamilyName);
                tvFontFamilyName.setText(fontFamily.getName());
                // The Unicode logo is shown only for Unicode fonts when the language is HINDI;
                // otherwise it keeps its visibility from the layout.
                if (language == JKCustomFontLanguage.HINDI && fontFamily.isUnicode()) {
                    v.findViewById(R.id.imgUnicodeLogo).setVisibility(View.VISIBLE);
                }
                // Both branches set the local indicator explicitly, so a row never relies on the
                // layout's default for it.
                if (fontFamily.isLocal()) {
                    v.findViewById(R.id.imgLocalFontIndicator).setVisibility(View.VISIBLE);
                } else {
                    v.findViewById(R.id.imgLocalFontIndicator).setVisibility(View.GONE);
                }
                // Unicode fonts show sampleText, uppercased with StickerUtils' locale when the
                // family is all caps; other fonts show localizedSampleText as given.
                if (fontFamily.isUnicode()) {
                    StickerUtils.log("Setting u value for "+fontFamily.getName()+" - ("+ sampleText +")");
                    if (fontFamily.isAllCaps()) {
                        tvDisplayText.setText(sampleText.toUpperCase(StickerUtils.getLocale()));
                    } else {
                        tvDisplayText.setText(sampleText);
                    }
                } else {
                    StickerUtils.log("Setting a value for "+fontFamily.getName()+" - ("+ localizedSampleText +")");
                    tvDisplayText.setText(this.localizedSampleText);
                }
                // Each sample is drawn in the family's own typeface, so the row previews the font.
                tvDisplayText.setTypeface(fontFamily.getTypeface(context));
                viewCache.put(fontFamily.getId(), v);
            }

            return v;
        }
    }

    private void setupFontGrid(){
        fontGrid = (GridView) rootView.findViewById(R.id.gvRecentlyUsedFonts);
        // The adapter reads the recent fonts when it is created, so every new view creation gives
        // a fresh list.
        final FontAdapter adapter = new FontAdapter(getActivity(), sampleText, localizedSampleText, language);
        fontGrid.setAdapter(adapter);
        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter returns FontFamily objects, so the cast holds; the listener set in
                // newInstance must be non-null when a tap arrives.
                listener.onFontSelected((FontFamily) adapter.getItem(position));
            }
        });
    }

    public static RecentFontFragment newInstance(JKCustomFontLanguage lang, String say, String localizeText, FontSelectListener listener) {
        RecentFontFragment fragment = new RecentFontFragment();
        fragment.listener = listener;
        fragment.language = lang;
        fragment.sampleText = say;
        fragment.localizedSampleText = localizeText;
        // Kept across configuration changes, as its dialog is, so the fields survive re-creation.
        fragment.setRetainInstance(true);
        return fragment;
    }

    public interface FontSelectListener {
        void onFontSelected(FontFamily fontFamily);

        void onFontPickerCancelled();
    }

    @Override
    @NonNull
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating must come before bindViews, because setupFontGrid looks up the grid inside
        // rootView.
        inflateRootView(inflater, container);
        bindViews();
        return rootView;
    }

    @Override
    public View inflateRootView(LayoutInflater inflater, ViewGroup container){
        rootView = inflater.inflate(R.layout.jk_fragment_recently_used_font, container, false);
        return rootView;
    }

    @Override
    public void bindViews() {
        setupViews();
    }

    @Override
    public void setupViews() {
        setupFontGrid();
    }
}
