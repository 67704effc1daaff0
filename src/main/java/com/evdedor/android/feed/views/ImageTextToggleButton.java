/*
 * A vertical LinearLayout that inflates an image child and a text child through a binding and
 * styles them from custom XML attributes. All three constructors route into setup(), which reads
 * the text, text size, image and background. The overridden setSelected and setEnabled copy the
 * container's state down to both children, so state-based drawables on each child follow the
 * container.
 */
package com.evdedor.android.feed.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evdedor.android.R;
import com.evdedor.android.databinding.GlobalImageTextToggleButtonBinding;

public class ImageTextToggleButton extends LinearLayout {

    GlobalImageTextToggleButtonBinding binding;

    public ImageTextToggleButton(Context context) {
        super(context);

        setup(context, null);
    }

    public ImageTextToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context, attrs);
    }

    public ImageTextToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setup(context, attrs);
    }

    /**
     * The binding is inflated before any attribute is applied, because the child views must exist
     * before their text and image can be set. Passing this as the parent attaches the inflated
     * children to the layout.
     */
    void setup(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        // When the one-argument constructor passes null attrs, the returned array holds no values,
        // so every read below falls back to its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EvdeDorAttributes);

        binding = GlobalImageTextToggleButtonBinding.inflate(LayoutInflater.from(context), this);

        if (a != null) {
            String text = a.getString(R.styleable.EvdeDorAttributes_text);

            binding.imageTextToggleButtonText.setText(text);

            // getDimension already returns pixels, whether from the attribute or from the dimen
            // default.
            float textSize = a.getDimension(
                R.styleable.EvdeDorAttributes_textSize,
                getResources().getDimension(R.dimen.find_work_filter_image_text_text_size)
            );

            // COMPLEX_UNIT_PX keeps that pixel value as it is. The default sp unit would scale it
            // a second time.
            binding.imageTextToggleButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // A result of 0 means no src attribute was given, so the image keeps whatever the
            // layout defines.
            int res = a.getResourceId(R.styleable.EvdeDorAttributes_src, 0);

            if (res > 0) {
                binding.imageTextToggleButtonImage.setImageResource(res);
            }

            int bg = a.getResourceId(
                R.styleable.EvdeDorAttributes_textImageToggleBg,
                R.drawable.find_work_filter_activity_image_text_toggle_button_bg_selector
            );

            setBackgroundResource(bg);

            // The array is recycled only after the last read, because reading from a recycled
            // array is not allowed.
            a.recycle();
        }
    }

    @Override
    public void setSelected(boolean sel) {
        super.setSelected(sel);

        binding.imageTextToggleButtonImage.setSelected(sel);
        binding.imageTextToggleButtonText.setSelected(sel);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        binding.imageTextToggleButtonImage.setEnabled(enabled);
        binding.imageTextToggleButtonText.setEnabled(enabled);
    }
}
