// Stand-in for Yalantis uCrop (com.yalantis.ucrop, not served by Maven Central): a crop aspect
// ratio offered in the crop screen, with the title shown for it.
package com.yalantis.ucrop.model;

public class AspectRatio {

    final String title;
    final float x;
    final float y;

    public AspectRatio(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    public String getAspectRatioTitle() {
        return title;
    }

    public float getAspectRatioX() {
        return x;
    }

    public float getAspectRatioY() {
        return y;
    }
}
