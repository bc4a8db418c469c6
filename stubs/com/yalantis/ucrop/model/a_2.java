// Stand-in for Yalantis uCrop (com.yalantis.ucrop, not served by Maven Central): AspectRatio
// under the short name some callers use.
package com.yalantis.ucrop.model;

public class a_2 extends AspectRatio {

    public a_2(String title, float x, float y) {
        super(title, x, y);
    }
}
