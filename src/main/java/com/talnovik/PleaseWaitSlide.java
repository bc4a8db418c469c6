/*
 * Intro slide that shows a waiting layout. Moving forward is gated by the static canMoveFurther
 * flag. While the flag is false, the slide library is given "Please Wait..." as the message.
 */
package com.talnovik;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.github.dreierf.materialintroscreen.SlideFragment;

import krk.joker.jokerkeyboard.R;

@SuppressLint("NewApi")
public class PleaseWaitSlide extends SlideFragment {

    /**
     * Static, so other code can block or release the slide. It starts true, so the slide does not
     * block until the flag is cleared.
     */
    public static boolean canMoveFurther = true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jk_custom_slide4, container, false);
    }

    @Override
    public int backgroundColor() {
        return R.color.inactive_dots_color;
    }

    @Override
    public int buttonsColor() {
        return R.color.inactive_dots_color;
    }



    @Override
    public boolean canMoveFurther() {
        return canMoveFurther;
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return "Please Wait...";
    }
}
