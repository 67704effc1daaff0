/*
 * Pill-shaped label with an optional tinted remove icon, built from an inflated binding. Taps on
 * the icon and on the label go to the pill's own OnRemoveListener and OnClickListener, each
 * passing the pill itself. Nothing happens while a listener is unset. Styling setters act directly
 * on the label's background, which must be a GradientDrawable, and on the description text.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evdedor.android.databinding.GlobalPillBinding;

public class GlobalPillView extends LinearLayout {

    /**
     * Receives the pill whose remove icon was tapped.
     */
    public interface OnRemoveListener {
        void removeSkill(GlobalPillView item);
    }

    public interface OnClickListener {
        void clickSkill(GlobalPillView item);
    }

	GlobalPillView.OnRemoveListener onRemoveListener;
    GlobalPillView.OnClickListener onClickListener;
    protected String removeClickLogMessage = "Remove %s";
    protected int removeColor, backgroundColor;
    /**
     * Mirrors the remove icon's visibility as set through showRemove and hideRemove.
     */
    protected boolean showRemove = false;
    GlobalPillBinding binding;

    public GlobalPillView(Context context) {
        super(context);
        init();
    }

    public GlobalPillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GlobalPillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing true attaches the inflated views as children of this layout.
        binding = GlobalPillBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.globalPillLabelRemoveIcon.setOnClickListener(view -> removeClicked());
        binding.globalPillLabel.setOnClickListener(view -> clickSkill());
    }

    public void setDescription(String desc) {
        // Null or empty text is ignored, leaving the previous description in place.
        if (!TextUtils.isEmpty(desc)) {
            binding.globalPillLabelDescription.setText(desc);
        }
    }

    public void setDescriptionColor(int color) {
        binding.globalPillLabelDescription.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides the View version to fill the label's GradientDrawable instead of this layout's
        // background. A background of any other type throws ClassCastException.
        backgroundColor = color;
        ((GradientDrawable) binding.globalPillLabel.getBackground()).setColor(backgroundColor);
    }

    /**
     * Alpha follows Drawable.setAlpha, from 0 (transparent) to 255 (opaque).
     */
    public void setBackgroundAlpha(int alpha){
        ((GradientDrawable) binding.globalPillLabel.getBackground()).setAlpha(alpha);
    }

    public void hideRemove() {
        showRemove = false;
        binding.globalPillLabelRemoveIcon.setVisibility(View.GONE);
    }

    /**
     * The icon is tinted with the given color and blend mode before it is shown.
     */
    public void showRemove(int color, PorterDuff.Mode mode) {
        showRemove = true;
        removeColor = color;
        binding.globalPillLabelRemoveIcon.setColorFilter(color, mode);
        binding.globalPillLabelRemoveIcon.setVisibility(VISIBLE);
    }

    public void setCornerRadius(int radius) {
        ((GradientDrawable) binding.globalPillLabel.getBackground()).setCornerRadius(radius);
    }

    public void setMargins(int left, int top, int right, int bottom){
        // New params replace the label's old ones, so any weight or gravity from the layout is
        // lost. The label wraps its width and fills the height.
        LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(left, top, right, bottom);
        binding.globalPillLabel.setLayoutParams(layoutParams);
    }

    public void setDescriptionFont(String font) {
        // font is an asset path. createFromAsset throws if the asset cannot be loaded, and each
        // call builds a new Typeface.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), font);
        binding.globalPillLabelDescription.setTypeface(typeface);
    }

    public void setDescriptionTextSize(int size) {
        // The size is in sp, so it scales with the user's font size setting.
        binding.globalPillLabelDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setDescriptionAllCaps(boolean isAllCaps) {
        binding.globalPillLabelDescription.setAllCaps(isAllCaps);
    }

    public void setDescriptionMargins(int left, int top, int right, int bottom){
        // Replaces the description's params with wrap-content ones that carry these margins.
        LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(left, top, right, bottom);
        binding.globalPillLabelDescription.setLayoutParams(layoutParams);
    }

    public  String getDescription() {
        return binding.globalPillLabelDescription.getText().toString();
    }

    public void setOnRemoveListener(GlobalPillView.OnRemoveListener listener){
        onRemoveListener = listener;
    }

    /**
     * Overload taking the pill's own listener type. View.setOnClickListener is a separate method
     * and is not affected.
     */
    public void setOnClickListener(GlobalPillView.OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public boolean isEnabled() {
        // Reports enabled exactly when the remove icon is visible, whatever setEnabled was given.
        return binding.globalPillLabelRemoveIcon.getVisibility() == VISIBLE;
    }

    /**
     * Public, so callers can trigger removal as if the icon were tapped.
     */
    public void removeClicked() {
        if (onRemoveListener != null) {
            onRemoveListener.removeSkill(this);
        }
    }

    public void clickSkill() {
        if (onClickListener != null) {
            onClickListener.clickSkill(this);
        }
    }
}
