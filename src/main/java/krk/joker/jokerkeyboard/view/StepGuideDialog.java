package krk.joker.jokerkeyboard.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** Tells the user the next step of turning the keyboard on: 1 (enable it) or 2 (choose it). */
public class StepGuideDialog extends Dialog {

    public StepGuideDialog(Context context) {
        super(context);
    }

    public void show(boolean secondStep, String text) {
        setTitle(secondStep ? "2/2" : "1/2");
        TextView message = new TextView(getContext());
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setText(text);
        setContentView(message);
        setCanceledOnTouchOutside(true);
        show();
    }
}
