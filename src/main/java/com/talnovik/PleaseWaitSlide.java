package com.talnovik;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.github.dreierf.materialintroscreen.e_2;

import krk.joker.jokerkeyboard.R;

@SuppressLint("NewApi")
public class PleaseWaitSlide extends e_2 {

    /**
     * Static, so one value is shared by every instance of this slide and keeps its state between
     * slides; it starts out true.
     */
    public static boolean canMoveFurther = true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jk_custom_slide4, container, false);
    }

    @Override
    public int t0() {
        return R.color.inactive_dots_color;
    }

    @Override
    public int u0() {
        return R.color.inactive_dots_color;
    }



    @Override
    public boolean v0() {
        // Reads the static flag on each call, so a change made elsewhere applies from the next
        // call on.
        return canMoveFurther;
    }

    @Override
    public String w0() {
        return "Please Wait...";
    }
}
