package com.android.inputmethod.latin.utils;

/**
 * A theme kept in a folder (downloaded or made in the DIY screen): the fields of its theme.json,
 * filled by Gson. Colours are "#RRGGBB" strings, images are paths relative to the theme folder.
 */
public class AThemeSdCard {
    public String background = "";
    public String bgColor = "";
    public String isBgColorApply = "";

    public String keyTextColor = "";
    public String functionalTextColor = "";
    public String spaceTextColor = "";
    public String spaceSideIndicatorColor = "";
    public String keyHintLabelColor = "";
    public String keyHintLetterColor = "";
    public String keyPreviewTextColor = "";
    public String colorSuggested = "";
    public String colorAutoCorrect = "";
    public String colorTypedWord = "";
    public String colorValidTypedWord = "";
    public String gestureTrailColor = "";
    public String textShadowColor = "";
    public float textShadowRadius;
    public String keyTextInactivatedColor = "";
    public String shiftedLetterHintActivatedColor = "";
    public String shiftedLetterHintInactivatedColor = "";

    public String normalKeyUp = "";
    public String normalKeyPress = "";
    public String sideKeyUp = "";
    public String sideKeyPress = "";
    public String spaceKeyUp = "";
    public String spaceKeyPress = "";
    public String longPressDataBg = "";
    public String longPressDataKeyUp = "";
    public String longPressDataKeyPress = "";
    public String keyPopup = "";
    public String topEmojiUp = "";
    public String topEmojiPress = "";
    public String topMenuPress = "";
    public String topMenuUp = "";
    public String topVoicePress = "";
    public String topVoiceUp = "";
    public String topTransPress = "";
    public String topTransUp = "";
    public String topHideUp = "";
    public String topHidePress = "";
    public String sugg_bg = "";
    public String sugg_divider = "";
    public String clear_hint_up = "";
    public String clear_hint_press = "";
    public String paletteBgColor = "";
    public String paletteContentColor = "";
    public String setting_indicator_color = "";
    public String topMenuColor = "";

    public String keyTextSize = "";
    public String moreHintKeyTextSize = "";
    public String keyTopTextRightPadding = "";
    public String keyPadding = "";
    public String fontStyle = "";
    public String soundPath = "";
    public float SoundVolume;

    public int KeyTrans;
    public int TopTrans;
    public int SparkleTrans;
    public int AnimationTrans;
    public int FallingTrans;

    public String effect_path = "";
    public String effect_new_path = "";
    public String sparkle_path = "";
    public String animation_path = "";
    public String falling_path = "";
}
