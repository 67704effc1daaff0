/*
 * Wraps one inner EditText in a layout with two containers, one autofit and one static, and places
 * the field in whichever one suits its measured width. Styling lives in the default* fields: each
 * setter stores its value and applies it to the current field, and setupEditText reapplies every
 * value to each new field. setText does not edit the text; it builds a replacement field, carries
 * focus over and reattaches the listeners, so references to the old field go stale. Text size and
 * font switch between the hint settings and the text settings as the field becomes empty or
 * filled.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.evdedor.android.R;
import com.evdedor.android.databinding.GlobalAutofitEdittextBinding;

public class AutofitEditText extends LinearLayout {

    GlobalAutofitEdittextBinding binding;

    /**
     * Both sizes are applied as raw pixels, so 15 means 15 px at any screen density.
     */
    int defaultTextSizePx = 15;
    int defaultHintTextSizePx = 15;
    boolean defaultSingleLine = true;
    int defaultTextColor = Color.BLACK;
    String defaultFont = "fonts/OpenSans-Regular.ttf";
    int defaultHintTextColor = Color.BLUE;
    String defaultHintText = "";
    /**
     * This font is used only while the field is empty, and it takes effect at the next
     * formatEditText run.
     */
    String defaultHintTextFont = "fonts/OpenSans-Regular.ttf";
    /**
     * Field initializers run after the superclass constructor, so resources are available here and
     * these values are set before init builds the field.
     */
    int defaultLeftPadding = getResources().getDimensionPixelSize(R.dimen.global_text_spacing_5dp);
    int defaultRightPadding = getResources().getDimensionPixelSize(R.dimen.global_text_spacing_5dp);
    int defaultBottomPadding = getResources().getDimensionPixelSize(R.dimen.global_text_spacing_5dp);
    int defaultTopPadding = 0;
    int defaultInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
    boolean isEditable = true;

    /**
     * This is the current inner field and is replaced on each setText, so it must not be cached
     * outside this class.
     */
    EditText editText;

    int defaultImeOptions = EditorInfo.IME_ACTION_NEXT;
    /**
     * This view receives focus when the IME next action is pressed; when it is null, the action is
     * left to the system.
     */
    View nextView = null;
    /**
     * The listener is kept here rather than set on this layout, so that focus changes of the inner
     * field can be forwarded to it.
     */
    View.OnFocusChangeListener parentOnFocusChangeListener = null;


    public AutofitEditText(Context context) {
        super(context);
        init();
    }

    public AutofitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutofitEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The binding inflates into this layout and attaches, so both containers exist before the
        // first field is placed.
        binding = GlobalAutofitEdittextBinding.inflate(LayoutInflater.from(getContext()),
            this, true);
        editText = buildNewEditText("");
    }

    public void setText(String newErrorText) {
        // The argument becomes the text of a brand-new field, and setupEditText removes the old
        // field from the layout.
        editText = buildNewEditText(newErrorText);
    }

    public String getText() {
        return editText.getText().toString();
    }

    protected EditText buildNewEditText(String newErrorText) {
        // This is false on the first build because no field exists yet.
        boolean hasFocus = false;
        if (editText != null) {
            hasFocus = editText.isFocused();
        }
        EditText editText = new AppCompatEditText(getContext());
        // The editText member still points to the old field here; the caller assigns the new one
        // afterwards.
        setupEditText(newErrorText, editText);
        // Focus is requested only after setupEditText has added the new field to the layout.
        if (hasFocus) {
            editText.requestFocus();
        }
        return editText;
    }

    public void setInputType(int inputType) {
        defaultInputType = inputType;
        // The value is stored so that rebuilt fields keep the same input type.
        editText.setInputType(defaultInputType);
    }

    public void setSelection(int selectionIndex) {
        editText.setSelection(selectionIndex);
    }

    protected void setupEditText(String newErrorText, EditText editText) {
        editText.setText(newErrorText);
        editText.setHint(defaultHintText);
        editText.setSingleLine(defaultSingleLine);
        // A transparent background hides the field's underline until the field is touched or
        // focused.
        if (editText.getBackground() != null) {
            editText.getBackground().setAlpha(0);
        }
        editText.setTextColor(defaultTextColor);
        editText.setTypeface(
            Typeface.createFromAsset(getResources().getAssets(), defaultFont));
        editText.setGravity(Gravity.CENTER);
        editText.setPadding(defaultLeftPadding, defaultTopPadding, defaultRightPadding, defaultBottomPadding);
        editText.setEnabled(isEditable);
        editText.setInputType(defaultInputType);
        editText.setImeOptions(defaultImeOptions);

        // This runs after the base styling so that size and font match whether the field is empty,
        // and formatEditText may replace the font set above.
        formatEditText(editText);
        configureEditTextBackgroundOnEdit(editText);
        configureEditTextOnEditorActionListener(editText);
        configureEditTextOnChangeListener(editText);
        configureEditTextOnFocusListener(editText);

        // Placement comes last so that the measurement in addEditTextToLayout sees the final text,
        // padding and font.
        addEditTextToLayout(editText);
    }

    public void setDefaultTextSize(int p_defaultTextSize) {
        this.defaultTextSizePx = p_defaultTextSize;
        // This size is visible only while the field has text; an empty field uses the hint size.
        formatEditText(editText);
    }

    public void setSingleLine(boolean p_singleLine) {
        this.defaultSingleLine = p_singleLine;
        editText.setSingleLine(p_singleLine);
    }

    public void setTextColor(int p_textColor) {
        this.defaultTextColor = p_textColor;
        editText.setTextColor(defaultTextColor);
    }

    public void setFont(String p_font) {
        this.defaultFont = p_font;
        editText.setTypeface(
            Typeface.createFromAsset(getResources().getAssets(), defaultFont));
    }

    public void setHintTextColor(int p_hintTextColor) {
        this.defaultHintTextColor = p_hintTextColor;
        editText.setHintTextColor(defaultHintTextColor);
    }

    public void setHintText(String p_hintText) {
        this.defaultHintText = p_hintText;
        editText.setHint(defaultHintText);
    }

    public void setHintTextSize(int p_hintTextSize) {
        this.defaultHintTextSizePx = p_hintTextSize;
        // This size is visible only while the field is empty.
        formatEditText(editText);
    }

    public void setHintTextFont(String p_hintTextFont) {
        // The value is only stored and is applied at the next text change, rebuild or size setter.
        this.defaultHintTextFont = p_hintTextFont;
    }

    public void setTextPadding(int p_paddingLeft, int p_paddingTop,
                               int p_paddingRight, int p_paddingBottom) {
        this.defaultLeftPadding = p_paddingLeft;
        this.defaultTopPadding = p_paddingTop;
        this.defaultRightPadding = p_paddingRight;
        this.defaultBottomPadding = p_paddingBottom;
        editText.setPadding(defaultLeftPadding, defaultTopPadding, defaultRightPadding,
            defaultBottomPadding);
    }

    public boolean setFocus() {
        return editText.requestFocus();
    }

    @Override
    public boolean isFocused() {
        if (editText == null) {
            return false;
        } else {
            return editText.isFocused();
        }
    }

    public int getTextPaddingLeft() {
        return editText.getPaddingLeft();
    }

    public int getTextPaddingTop() {
        return editText.getPaddingTop();
    }

    public int getTextPaddingRight() {
        return editText.getPaddingRight();
    }

    public int getTextPaddingBottom() {
        return editText.getPaddingBottom();
    }

    public void setImeOptions(int imeOptions) {
        this.defaultImeOptions = imeOptions;
        editText.setImeOptions(defaultImeOptions);
    }

    public void setNextView(View nextView) {
        this.nextView = nextView;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
        editText.setEnabled(isEditable);
    }

    public boolean isEditable() {
        return isEditable;
    }

    protected void configureEditTextBackgroundOnEdit(EditText editText) {
        editText.setOnTouchListener((v, event) -> {
            // The underline becomes visible as soon as the user touches the field, and returning
            // false lets normal touch handling continue.
            editText.getBackground().setAlpha(255);
            return false;
        });
    }

    protected void configureEditTextOnEditorActionListener(EditText editText) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT && nextView != null) {
                // Placement is redone first because the typed text may now be wider than the
                // container. The listener then returns false, so this action is not marked as
                // consumed.
                addEditTextToLayout(editText);
                nextView.requestFocus(FOCUS_DOWN);
            } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0);
                // Clearing focus also runs the focus listener, which hides the underline, and
                // returning true consumes the action.
                editText.clearFocus();
                return true;
            }
            return false;
        });
    }

    protected void configureEditTextOnChangeListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs on every edit, so going from empty to one character, or back to empty,
                // switches between the hint and text size and font.
                formatEditText(editText);
            }
        });
    }

    private void configureEditTextOnFocusListener(EditText editText) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus with a background present hides the background again. Every other case,
            // including gaining focus, moves the cursor to the end and shows the background.
            if (!hasFocus && editText.getBackground() != null) {
                editText.getBackground().setAlpha(0);
            } else {
                editText.setSelection(editText.getText().length());
                if (editText.getBackground() != null) {
                    editText.getBackground().setAlpha(255);
                }
            }
        // The external listener is called after the local handling, for both gaining and losing
        // focus.
        if (parentOnFocusChangeListener != null) {
            parentOnFocusChangeListener.onFocusChange(v,hasFocus);
        }
        });
    }

    protected void formatEditText(EditText editText) {
        editText.setHintTextColor(defaultHintTextColor);
        editText.setTextColor(defaultTextColor);
        // For example, an empty field gets 15 px and the hint font, and after typing "a" it gets
        // defaultTextSizePx and defaultFont.
        if (editText.length() == 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultHintTextSizePx);
            editText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), defaultHintTextFont));
        } else {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSizePx);
            editText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), defaultFont));
        }
    }

    protected void addEditTextToLayout(EditText errorTextView) {
        // Zero specs mean unspecified, so this measures the field's natural width for its current
        // text and padding.
        errorTextView.measure(0, 0);
        // Both containers are emptied so that the field ends up in exactly one of them.
        clearViews();
        // A field with a natural width of 320 px against a 300 px container goes full width into
        // the autofit container, while a 200 px field goes into the static one. Before the first
        // layout the container's measured width is 0, so any field goes into the autofit
        // container.
        if (errorTextView.getMeasuredWidth() >= binding.globalAutofitEdittextLayout.getMeasuredWidth()) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            errorTextView.setLayoutParams(layoutParams);
            binding.globalAutofitEdittextAutofitLayout.addView(errorTextView);
            binding.globalAutofitEdittextStaticLayout.setVisibility(GONE);
            binding.globalAutofitEdittextAutofitLayout.setVisibility(VISIBLE);
        } else {
            binding.globalAutofitEdittextStaticLayout.addView(errorTextView);
            binding.globalAutofitEdittextAutofitLayout.setVisibility(GONE);
            binding.globalAutofitEdittextStaticLayout.setVisibility(VISIBLE);
        }
    }

    protected void clearViews() {
        binding.globalAutofitEdittextAutofitLayout.removeAllViews();
        binding.globalAutofitEdittextStaticLayout.removeAllViews();
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        // The listener is called from the inner field's focus listener, so the view it receives is
        // the inner field.
        parentOnFocusChangeListener = onFocusChangeListener;
    }

    @Override
    public Drawable getBackground() {
        // Returns the inner field's background, not this layout's.
        return editText.getBackground();
    }
}
