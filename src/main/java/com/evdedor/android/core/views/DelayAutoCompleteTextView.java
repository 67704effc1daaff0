/*
 * Auto-complete field whose drop-down spans the screen width and whose filtering waits for a pause
 * in typing. Each text change cancels any pending filter request and schedules a new one, so
 * filtering runs only after typing stops for the delay.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class DelayAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * The delay is in milliseconds.
     */
    int autoCompleteDelay = 750;

    public DelayAutoCompleteTextView(Context context) {
        super(context);
        setup();
    }

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    void setup() {
        int phoneDisplayWidth = this.getResources().getDisplayMetrics().widthPixels;
        // Uses the display width in pixels at construction time.
        this.setDropDownWidth(phoneDisplayWidth);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        handler.removeMessages(100);
        // For example, typing "a" and then "ab" 300 ms later cancels the first request, and
        // filtering for "ab" runs 750 ms after the second key. The key code is not put in the
        // message, so it reaches the superclass as 0.
        handler.sendMessageDelayed(handler.obtainMessage(100, text), autoCompleteDelay);
    }

    /**
     * The handler is bound to the looper of the thread that constructs the view, so the delayed
     * filtering runs on that thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DelayAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };
}
