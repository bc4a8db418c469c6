/*
 * Serializable holder of the single base colour for functional key labels, with a copy
 * constructor.
 */
package krk.joker.jokerkeyboard.diy_simple;

import java.io.Serializable;

public class JKCustomFuncKeyLabelColors implements Serializable {
    public int baseColor;

    public JKCustomFuncKeyLabelColors(int baseColor) {
        this.baseColor = baseColor;
    }

    public JKCustomFuncKeyLabelColors(JKCustomFuncKeyLabelColors other) {
        this.baseColor = other.baseColor;
    }
}
