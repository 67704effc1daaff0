/*
 * Movement method that gives TouchableSpan text a pressed state. A down event finds the span under
 * the finger, presses it and selects its text. Moving off that span unpresses it and clears the
 * selection. Any other action releases the span and, if it is still pressed, passes the event to
 * LinkMovementMethod. The pressed span is kept between events in mPressedSpan.
 */
package com.evdedor.android.core.views;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMovementMethod extends LinkMovementMethod {
    
    private TouchableSpan mPressedSpan;
    
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getPressedSpan(widget, buffer, event);
            if(mPressedSpan != null) {
                mPressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan));
            }
        } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            TouchableSpan pressedSpan = getPressedSpan(widget, buffer, event);
            if(mPressedSpan != null && pressedSpan != mPressedSpan) {
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if(mPressedSpan != null) {
                mPressedSpan.setPressed(false);
                // Reached only when the finger stayed on the span, so LinkMovementMethod's release
                // handling runs over the same link and not after sliding away.
                super.onTouchEvent(widget, buffer, event);
            }

            mPressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Every event is consumed, including ones that are not over a span.
        return true;
    }
    
    private TouchableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event) {
        
        int x = (int) event.getX();
        int y = (int) event.getY();
        
        // Converts view coordinates to layout coordinates by removing padding and adding scroll,
        // so the offset matches the text. The TextView must already be laid out because getLayout
        // is read below.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        
        x += textView.getScrollX();
        y += textView.getScrollY();
        
        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        
        // A zero-length range returns the spans covering that offset. When several overlap, the
        // first one returned wins.
        TouchableSpan[] link = spannable.getSpans(off, off, TouchableSpan.class);
        TouchableSpan touchedSpan = null;
        if (link.length > 0) {
            touchedSpan = link[0];
        }
        return touchedSpan;
    }
}
