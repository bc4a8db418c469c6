package krk.joker.jokerkeyboard.effects;

/**
 * One key effect: a Lottie animation (its JSON) and the size it was made at.
 */
public class EffectController {
    private String json;
    private int width;
    private int height;

    public void setJson(final String json) {
        this.json = json;
    }

    /** The Lottie JSON of the animation. */
    public String getAnimationJson() {
        return json;
    }

    /** What the key preview plays: the animation's Lottie JSON. */
    public String getAnimationType() {
        return json;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
