/*
 * AutofitEditText variant whose inner field is an auto-complete view. Each rebuild carries the
 * previous field's adapter and focus over to the new field, and the field always goes into the
 * autofit container instead of being placed by width. The base constructor builds the field
 * through this overridden builder, so the inner field is always the auto-complete type, which the
 * casts rely on.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.evdedor.android.adapters.StringAutoCompleteAdapter;

public class AutofitAutoCompleteEditText extends AutofitEditText {

    StringAutoCompleteAdapter autoCompleteAdapter = null;

    public AutofitAutoCompleteEditText(Context context) {
        super(context);
    }

    public AutofitAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutofitAutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected AppCompatAutoCompleteTextView buildNewEditText(String newErrorText) {
        AppCompatAutoCompleteTextView autoCompleteEditText = new AppCompatAutoCompleteTextView(getContext());
        // Read before setupEditText, which removes the old field from the layout and so its focus.
        boolean hasFocus = editText != null && editText.isFocused();
        setupEditText(newErrorText, autoCompleteEditText);
        if (editText != null) {
            // The adapter is read from the old field, which still exists at this point; without
            // this step, setText would lose the suggestions.
            autoCompleteEditText.setAdapter((StringAutoCompleteAdapter) ((AppCompatAutoCompleteTextView) editText).getAdapter());
        }
        if (hasFocus) {
            autoCompleteEditText.requestFocus();
        }
        // Suggestions appear after the first typed character.
        autoCompleteEditText.setThreshold(1);
        return autoCompleteEditText;
    }

    @Override
    protected void addEditTextToLayout(EditText editText) {
        // Unlike the base class, this does no measuring, and the field always fills the width of
        // the autofit container.
        clearViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        editText.setLayoutParams(layoutParams);
        binding.globalAutofitEdittextAutofitLayout.addView(editText);
        binding.globalAutofitEdittextStaticLayout.setVisibility(GONE);
        binding.globalAutofitEdittextAutofitLayout.setVisibility(VISIBLE);
    }

    public void setAutoCompleteAdapter(StringAutoCompleteAdapter adapter) {
        // The field's own adapter is what the getter returns and what each rebuild copies.
        autoCompleteAdapter = adapter;
        ((AppCompatAutoCompleteTextView)editText).setAdapter(adapter);
    }

    public StringAutoCompleteAdapter getAutoCompleteAdapter() {
        // The adapter is read from the current field, so it reflects any adapter carried over by a
        // rebuild.
        return (StringAutoCompleteAdapter)((AppCompatAutoCompleteTextView)editText).getAdapter();
    }
}
