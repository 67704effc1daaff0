/*
 * Numeric quantity field with plus and minus buttons and a label. An input filter keeps the text a
 * number between 0 and maxValue. A text watcher turns every text change into the stored value and
 * a listener call. The buttons go through setValue, which writes the text and so reaches the
 * listener by that same path.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evdedor.android.R;
import com.evdedor.android.databinding.GlobalQuantityLayoutBinding;

public class QuantityLayout extends RelativeLayout {
    private final Context context;
    private GlobalQuantityLayoutBinding binding;
    private OnValueChangedListener listener;
    private String label = "";
    private long value = 0;
    /**
     * The one-argument constructor keeps this; the constructors taking attributes replace it with
     * the maxValue attribute, or Integer.MAX_VALUE when that attribute is missing.
     */
    private long maxValue = Long.MAX_VALUE;
    private final long minValue = 0;

    public QuantityLayout(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    public QuantityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setup(attrs);
    }

    public QuantityLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        setup(attrs);
    }

    private void setup(AttributeSet attrs) {
        setup();

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.EvdeDorAttributes,
                0, 0
        );

        try {
            maxValue = a.getInteger(R.styleable.EvdeDorAttributes_maxValue, Integer.MAX_VALUE);
            String label = a.getString(R.styleable.EvdeDorAttributes_label);
            // A missing label attribute gives null from getString, and that null is stored as the
            // label.
            this.label = label;
            binding.quantityLayoutLabel.setText(label);
        } finally {
            a.recycle();
        }
    }

    private void setup() {
        binding = GlobalQuantityLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        binding.quantityLayoutValue.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // A deletion has an empty source, so returning empty still lets it through;
                    // clearing the field therefore works, and valueChanged reads the empty text as
                    // 0.
                    try {
                        // Builds the text as it would be after the edit, e.g. dest 12 with 5 typed
                        // at the end gives 125, and accepts it only if it parses and is in range.
                        String result = dest.subSequence(0, dstart).toString()
                                + source.subSequence(start, end)
                                + dest.subSequence(dend, dest.length());
                        long input = Long.parseLong(result);
                        if (input >= minValue && input <= maxValue) {
                            return null;
                        }
                    } catch (NumberFormatException nfe) { }
                    // reject input that is not a number in range
                    return "";
                }
        });

        binding.quantityLayoutAdd.setOnClickListener(view -> increment());
        binding.quantityLayoutMinus.setOnClickListener(view -> decrement());

        binding.quantityLayoutValue.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                valueChanged(s);
            }

            @Override public void afterTextChanged(Editable s) { }
        });
    }

    public void valueChanged(CharSequence s) {
        // Empty text counts as 0; any other text has passed the filter, so it parses.
        value = s.length() > 0 ? Long.parseLong(s.toString()) : 0;

        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    public void increment() {
        setValue(value + 1);
    }

    public void decrement() {
        // At 0 this asks for -1, which setValue ignores.
        setValue(value - 1);
    }

    public long getValue() {
        return value;
    }

    public void setValue(long currentValue) {
        // Out-of-range values are ignored and no listener call is made.
        if (currentValue >= 0 && currentValue <= maxValue) {
            this.value = currentValue;
            // Setting the text fires the watcher, which reparses it into value and notifies the
            // listener.
            binding.quantityLayoutValue.setText(String.valueOf(value));
        }
    }

    public void setListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public interface OnValueChangedListener {
        void onValueChanged(long value);
    }
}
