package com.android.inputmethod.latin.setup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import krk.joker.jokerkeyboard.R;

/**
 * Shown by the main screen when it is opened right after the keyboard was switched on
 * ("show_loading"): a spinner with a message while the keyboard gets ready. It closes itself
 * after {@link #SHOW_MS}, or on back.
 */
public class ActivatingLoadingDialog extends Dialog {

    /** How long the dialog stays, in milliseconds. */
    public static final long SHOW_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable closer = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public ActivatingLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_dialog_activating_loading);
        setCancelable(true);
    }

    @Override
    public void show() {
        super.show();
        handler.postDelayed(closer, SHOW_MS);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(closer);
        super.dismiss();
    }
}
