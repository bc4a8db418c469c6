/*
 * Holds the keyboard background colours, each of base, light and dark with a matching font colour,
 * and an optional image that replaces the base colour while the image flag is set. The drawable is
 * transient and is not serialized. After deserialization getBackground returns a ColorDrawable of
 * baseColor and isBackgroundImage returns false, even if the flag was saved as true.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class JKCustomBackground implements Serializable {
    public String name;
    public int baseColor;
    public int lightColor;
    public int darkColor;
    
    public int baseFontColor;
    public int lightFontColor;
    public int darkFontColor;
    
    public transient Drawable backgroundImage;
    public boolean mIsBackgroundImage;
    
    public JKCustomBackground(String name, int baseColor, int lightColor, int darkColor,
            int baseFontColor, int lightFontColor, int darkFontColor) {
        this.name = name;
        this.baseColor = baseColor;
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        
        this.baseFontColor = baseFontColor;
        this.lightFontColor = lightFontColor;
        this.darkFontColor = darkFontColor;
    }

    /**
     * Copies every field; the drawable reference is shared between both objects, not duplicated.
     */
    public JKCustomBackground(JKCustomBackground other) {
        this.name = other.name;
        this.baseColor = other.baseColor;
        this.lightColor = other.lightColor;
        this.darkColor = other.darkColor;
        
        this.baseFontColor = other.baseFontColor;
        this.lightFontColor = other.lightFontColor;
        this.darkFontColor = other.darkFontColor;
        
        this.backgroundImage = other.backgroundImage;
        this.mIsBackgroundImage = other.mIsBackgroundImage;
    }

    public Drawable getBackground() {
        if (mIsBackgroundImage && backgroundImage != null) {
            return backgroundImage;
        } else {
            return new ColorDrawable(baseColor);
        }
    }

    public boolean isBackgroundImage(){
        return backgroundImage != null && mIsBackgroundImage; 
    }

    public void setBackgroundImage(Drawable backgroundImage) {
        this.backgroundImage = backgroundImage;
        mIsBackgroundImage = true;
    }

    /**
     * Only clears the flag and leaves the drawable in place; switching back to an image goes
     * through setBackgroundImage.
     */
    public void setBackgroundSolid() {
        mIsBackgroundImage = false;
    }
}
