/*
 * Each letter view centers and pads itself and listens to its own clicks, so no caller has to set
 * a listener; a click builds an AlphabetEvent from the text shown at that moment and the stored
 * code, and posts it on the application's event bus.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import telvovex.parknshopapp.EventUpdate.AlphabetEvent;
import telvovex.parknshopapp.MyApplication;

/**
 * One letter of a brand index. A tap posts the letter, tagged with the success code of the
 * screen that made it.
 */
public class AlphabetView extends AppCompatTextView implements View.OnClickListener {
    /**
     * Stays 0 until setSuccessCode is called.
     */
    int successCode;

    public AlphabetView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 4 dp in pixels, rounded: at density 2.0 each side gets 8 px.
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setOnClickListener(this);
    }

    public void setAlphabetTextView(String alpha) {
        setText(alpha);
    }

    public void setSuccessCode(int successCode) {
        this.successCode = successCode;
    }

    @Override
    public void onClick(View v) {
        AlphabetEvent event = new AlphabetEvent();
        event.setAlpha(getText().toString());
        event.setSuccessCode(successCode);
        MyApplication.getInstance().eventBus.post(event);
    }
}
