/*
 * A text layer that holds one character, drawn in a font tied to its category, CharacterLayerType.
 * The type picks a custom font language, and DownloadedFontsManager supplies that language's first
 * font when the layer is built and whenever the picker or a restore changes the type. The inline
 * change-character button opens CharacterSelectFragment, whose listener swaps the character, type
 * and typeface together. Size comes only from text size: the width and height handles stay hidden,
 * drags step the size by 3 within the limits, and the content view is forced to wrap its text
 * after restore and after initialization.
 */
package com.velbevik.image_editor.editor;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.velbevik.image_editor.fragments.CharacterSelectFragment;
import com.velbevik.image_editor.utils.DownloadedFontsManager;
import com.velbevik.image_editor.utils.JKCustomFontLanguage;

import androidx.annotation.CallSuper;

import krk.joker.jokerkeyboard.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CharacterLayer extends TextLayer {

    /**
     * Text sizes in sp; MIN and MAX are the bounds that resizeByDelta clamps to.
     */
    public static final int DEFAULT_TEXT_SIZE = 120;
    public static final int MIN_TEXT_SIZE = 40;
    public static final int MAX_TEXT_SIZE = 280;

    /**
     * Character categories; each one maps to the custom font language of the same name.
     */
    public enum CharacterLayerType {
        EMOTICON,
        MEME,
        VALENTINE,
        ANIMAL,
        ARROW,
        BUBBLE,
        GENERAL,
        HUMAN,
        SIGN;

        /**
         * Case-insensitive parse: the value is upper-cased, so "meme" gives MEME; an unknown name
         * gives null and a null value throws.
         */
        public static CharacterLayerType from(String value){
            switch(value.toUpperCase()){
                case "MEME":
                    return MEME;
                case "SIGN":
                    return SIGN;
                case "ARROW":
                    return ARROW;
                case "HUMAN":
                    return HUMAN;
                case "GENERAL":
                    return GENERAL;
                case "VALENTINE":
                    return VALENTINE;
                case "ANIMAL":
                    return ANIMAL;
                case "EMOTICON":
                    return EMOTICON;
                case "BUBBLE":
                    return BUBBLE;
            }
            return null;
        }

        /**
         * One-to-one map onto the same-named font language; every constant has a case, so the null
         * after the switch is not reached.
         */
        public JKCustomFontLanguage getCustomFontLanguage() {
            switch(this){
                case MEME:
                    return JKCustomFontLanguage.MEME;
                case SIGN:
                    return JKCustomFontLanguage.SIGN;
                case ARROW:
                    return JKCustomFontLanguage.ARROW;
                case HUMAN:
                    return JKCustomFontLanguage.HUMAN;
                case BUBBLE:
                    return JKCustomFontLanguage.BUBBLE;
                case GENERAL:
                    return JKCustomFontLanguage.GENERAL;
                case VALENTINE:
                    return JKCustomFontLanguage.VALENTINE;
                case ANIMAL:
                    return JKCustomFontLanguage.ANIMAL;
                case EMOTICON:
                    return JKCustomFontLanguage.EMOTICON;
            }
            return null;
        }

        /**
         * Lower-case constant name, e.g. "valentine" for VALENTINE.
         */
        public String getLangName(){
            return name().toLowerCase();
        }

        @Override
        public String toString(){
            return name().toUpperCase();
        }
    }

    /**
     * Category of the current character; it decides which downloaded fonts apply and is passed to
     * the picker.
     */
    public CharacterLayerType characterLayerType;

    public CharacterLayer(Editor editor, String characterText, int inputType, int translateGravity, CharacterLayerType characterLayerType, Layer.LayerConfig layerConfiguration) {
        // characterText fills both text arguments, and the font is the first downloaded font for
        // the type's language.
        super(editor, characterText, characterText, inputType, translateGravity,
                DownloadedFontsManager.getInstance(editor.context, characterLayerType.getCustomFontLanguage()).getFirstFont(), layerConfiguration);
        this.characterLayerType = characterLayerType;
    }

    public CharacterLayer(Editor editor, JSONObject configurationJson, JSONObject editorJson, Layer.LayerConfig layerConfiguration) throws JSONException {
        super(editor, configurationJson, editorJson, layerConfiguration);
    }

    @Override
    public boolean handleInlineClick(View viewClicked){
        // Superclass buttons are handled first; only a click they leave unclaimed is checked
        // against the change-character button.
        if(super.handleInlineClick(viewClicked)){
            return true;
        }else if(viewClicked.getId() == R.id.llLayerInlineCenteredButton_changeCharacter){
            showCharacterPicker();
            return true;
        }
        return false;
    }

    @Override
    @CallSuper
    public void hideHandles() {
        super.hideHandles();
        // The width and height handles stay hidden here and in showHandles, since size is driven
        // by text size in resizeByDelta.
        heightHandle.setVisibility(View.GONE);
        widthHandle.setVisibility(View.GONE);
    }

    @Override
    public int getMaxTextSize() {
        return MAX_TEXT_SIZE;
    }

    @Override
    public int getMinTextSize() {
        return MIN_TEXT_SIZE;
    }

    @Override
    public void initTextOptions(){
        super.initTextOptions();
    }

    @Override
    @CallSuper
    public void showHandles() {
        super.showHandles();
        heightHandle.setVisibility(View.GONE);
        widthHandle.setVisibility(View.GONE);
    }

    @Override
    public void createLayoutViews(){
        super.createLayoutViews();
        advancedOptionsButton.setVisibility(View.GONE);
    }

    @Override
    public void initAdvancedOptions() {
        super.initAdvancedOptions();
    }

    @Override
    public void hideEditViews() {
        super.hideEditViews();
        editPanel.setVisibility(View.GONE);
        editPanel.setVisibility(View.GONE);
    }

    @Override
    public void showControls() {
        super.showControls();
        controlsTop.setVisibility(View.VISIBLE);
        controlsBottom.setVisibility(View.VISIBLE);
    }

    // Grows or shrinks the text along the dominant drag axis, clamped to the size limits
    @Override
    public void resizeByDelta(int deltaX, int deltaY){
        // Example: textSize 120, deltaX 5, deltaY 2: X dominates and is above 1, so the size
        // becomes 123. Ties go to the Y axis, and a dominant delta of -1, 0 or 1 leaves the size
        // unchanged. From 279, a step up to 282 clamps to 280.
        float newTextSize = textSize;
        if(Math.abs(deltaX) > Math.abs(deltaY)){
            if(deltaX > 1)newTextSize+=3;
            else if(deltaX < -1)newTextSize-=3;
        }else{
            if(deltaY > 1)newTextSize+=3;
            else if(deltaY < -1)newTextSize-=3;
        }
        if(newTextSize < getMinTextSize()){
            newTextSize = getMinTextSize();
        }else if(newTextSize > getMaxTextSize()){
            newTextSize = getMaxTextSize();
        }

        // The stored size is truncated to int while the view gets the float; the two agree because
        // the steps and bounds are whole numbers.
        textSize = (int)newTextSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, newTextSize);
        refreshSize();
    }

    @Override
    public void createContentView(){
        super.createContentView();
    }

    private void showCharacterPicker(){
        // Passes the current type and the first character of textContentUnicode, which must be
        // non-empty; the fragment is shown through the activity's support fragment manager under
        // the tag "fragment_select_character".
        CharacterSelectFragment.newInstance(characterLayerType, textContentUnicode.charAt(0), new CharacterSelectedListener()).show(editor.activity.getSupportFragmentManager(), "fragment_select_character");
    }

    public class CharacterSelectedListener implements CharacterSelectFragment.CharacterSelectListener{

        /**
         * Empty: dismissing the picker changes nothing.
         */
        public void onDismiss() {

        }

        @Override
        public void onCharacterSelected(CharacterLayerType selectedCharacterType, Character selectedCharacter) {
            // Type, font, content and view are updated together; the font resets to the first
            // downloaded font of the new type's language.
            characterLayerType = selectedCharacterType;
            fontFamily = DownloadedFontsManager.getInstance(context, characterLayerType.getCustomFontLanguage()).getFirstFont();
            setTextContent("" + selectedCharacter, "" + selectedCharacter);
            textView.setText("" + selectedCharacter);
            textView.setTypeface(fontFamily.getTypeface(context));
        }

    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject savedJson = super.toJsonObject();
        // The enum is put directly; restore reads it back with getString and parses it with
        // CharacterLayerType.from, which accepts the upper-case name.
        savedJson.put("characterLayerType", characterLayerType);
        return savedJson;
    }

    @Override
    public boolean restoreFromJsonObject() throws JSONException {
        if(!super.restoreFromJsonObject())return false;
        // Without the key, characterLayerType and fontFamily are not touched here.
        if(savedJson.has("characterLayerType")){
            characterLayerType = CharacterLayerType.from(savedJson.getString("characterLayerType"));
            // The font is picked again from the restored type, replacing whatever fontFamily the
            // superclass restore left.
            fontFamily = DownloadedFontsManager.getInstance(context, characterLayerType.getCustomFontLanguage()).getFirstFont();
        }

        // Forces wrap-content after restore, so the text view sizes to its character instead of
        // keeping whatever width and height contentParams held.
        contentParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getContentView().setLayoutParams(contentParams);

        return true;
    }

    @Override
    @CallSuper
    public void onInitialized() {
        super.onInitialized();

        // Applies the same wrap-content reset as restoreFromJsonObject, once the superclass has
        // finished initialization.
        contentParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getContentView().setLayoutParams(contentParams);
    }

}
