/*
 * Static helpers for view sizing, enlarged touch areas, the soft keyboard, notification text with
 * a clickable bold action, text styling from metadata, and theme lookups. The methods don't depend
 * on each other. getStatusBarHeight reads resources through the application singleton, and the
 * others use the context or view they are given.
 */
package com.evdedor.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.model.TextMetaData;
import com.evdedor.android.core.spans.NoUnderlineClickableSpan;

public class LayoutUtils {
    public static int getStatusBarHeight() {
        Context context = EvdeDorApplication.getInstance();
        int statusBarHeight = 0;
        // Looks up the platform dimension by name. getIdentifier returns 0 when it is not found,
        // so the height stays 0 in that case.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static void matchViewHeightToParent(View view, View parentView) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Sets the view's height to the parent's inner height, meaning its height minus top and
        // bottom padding. For example, a parent of 500 with paddings 20 and 30 gives 450. The
        // parent must already be laid out, or getHeight returns 0.
        layoutParams.height = parentView.getHeight() - parentView.getPaddingBottom() - parentView.getPaddingTop();
    }

    public static Rect calculateHitRect(View view, int minAllowedTouchTargetSize, int appliedTouchTargetSize) {
        // Each axis smaller than the minimum is re-centred to twice this half, and then both axes
        // grow by appliedTouchTargetSize on each side. For example, with min 48, applied 8 and a
        // 20-wide rect centred at 100, the rect becomes 76..124 and then 68..132. An odd minimum
        // loses one pixel, so 47 gives 46 before padding.
        int minHalfTouchTarget = minAllowedTouchTargetSize >> 1;
        Rect hitArea = new Rect();
        // getHitRect fills the rect in the parent's coordinates, so the result is in parent
        // coordinates too.
        view.getHitRect(hitArea);
        if (hitArea.width() < minAllowedTouchTargetSize) {
            int centerX = hitArea.centerX();
            hitArea.left = centerX - minHalfTouchTarget;
            hitArea.right = centerX + minHalfTouchTarget;
        }
        hitArea.left -= appliedTouchTargetSize;
        hitArea.right += appliedTouchTargetSize;
        if (hitArea.height() < minAllowedTouchTargetSize) {
            int centerY = hitArea.centerY();
            hitArea.top = centerY - minHalfTouchTarget;
            hitArea.bottom = centerY + minHalfTouchTarget;
        }
        hitArea.top -= appliedTouchTargetSize;
        hitArea.bottom += appliedTouchTargetSize;

        return hitArea;
    }

    public static void showKeyboard(Activity activity, View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Does nothing for a null view. The view usually needs focus for the keyboard to
            // appear.
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the view's window token, so any attached view in the window can close the
            // keyboard.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setupOrangeNotification(String leadingText, String actionName, TextView tv, Runnable onClick) {
        setupOrangeNotification(leadingText, actionName, tv, onClick, null);
    }

    public static void setupOrangeNotification(String text, String span, TextView tv, Runnable onClick, Lifecycle lifecycle) {
        // With a non-empty span the shown text is text, a space, then span, and start skips the
        // space. For example, "Done" with "Undo" gives "Done Undo" with start 5 and end 9, which
        // are bolded and made clickable. Otherwise the text is shown plain, and in both cases the
        // view is made visible.
        if (!TextUtils.isEmpty(span)) {
            int start = text.length() + 1;
            int end = start + span.length();
            SpannableString spanString = new SpannableString(text + " " + span);

            NoUnderlineClickableSpan clickableSpan = new NoUnderlineClickableSpan(onClick::run);
            if(lifecycle != null) {
                // The click span is registered as an observer only when a lifecycle is given.
                lifecycle.addObserver(clickableSpan);
            }

            spanString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spanString);
            // LinkMovementMethod is what lets taps reach the clickable span.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tv.setText(text);
        }
        tv.setVisibility(View.VISIBLE);
    }

    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // For example, 42 px at a scaledDensity of 2.625 gives 16 sp.
        return px/scaledDensity;
    }

    public static void setupTextViewWithMetaData(TextView textView, TextMetaData textMetaData) {
        textView.setText(textMetaData.getText());
        // COMPLEX_UNIT_PX applies the size as raw pixels, with no sp scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textMetaData.getFontSizeInPx());
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), textMetaData.getFontRes()));
        textView.setTextColor(textMetaData.getColor());
    }

    public static int getActionBarSize(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            // Converts the theme's actionBarSize dimension to pixels. It returns 0 when the theme
            // does not resolve the attribute.
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** This method is used to decide color according to current theme. **/
    public static int getThemeAttributes(Context context, int Attribute) {
        TypedValue typedValue = new TypedValue();
        int[] attribute = new int[] { Attribute };
        TypedArray array = context.obtainStyledAttributes(typedValue.data, attribute);
        // Returns 0 when the attribute is missing. recycle is called after the read, and the array
        // must not be used after that.
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    // convert 0.0f-1.0f to 0-255 transparency value
    public static int alphaFromDouble(double progress) {
        // The cast truncates, so 0.5 gives 127 (from 127.5) and 1.0 gives 255.
        return (int) (255 * progress);
    }
}
