/*
 * Compound view showing one requirement category: its title and icon, plus either a completed
 * state or a count of remaining items. Each constructor inflates the same binding into this
 * layout. setUpRequirement then fills the views and replaces the view's own layout params with
 * LinearLayout params that carry fixed margins.
 */
package com.evdedor.android.laborcloud.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.databinding.FragmentTalentPoolRequirementsLabelBinding;
import com.evdedor.android.laborcloud.model.TalentPool;

public class TalentPoolRequirementsLabel extends ConstraintLayout {
    FragmentTalentPoolRequirementsLabelBinding binding;

    public TalentPoolRequirementsLabel(Context context) {
        super(context);
        init();
    }

    public TalentPoolRequirementsLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TalentPoolRequirementsLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the parent attaches the inflated layout directly under this
        // ConstraintLayout.
        binding = FragmentTalentPoolRequirementsLabelBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    /**
     * A remainingCount of 0 selects the met background, the completed text and a green color. Any
     * other value, for example 3, selects the unmet background and formats 3 into the
     * remaining-count string. Strings and drawables come from the application context rather than
     * the view's context.
     */
    public void setUpRequirement(TalentPool.RequirementsType requirementsType, int remainingCount) {
        Context context = EvdeDorApplication.getInstance();
        setRequirementsMargin();

        binding.talentPoolRequirementsType.setText(requirementsType.getTitleId());
        binding.talentPoolRequirementsIcon.setImageResource(requirementsType.getIconId());

        if (remainingCount == 0) {
            setBackground(ContextCompat.getDrawable(context, R.drawable.talent_pool_fragment_requirements_met_selector));
            binding.talentPoolRequirementsStatus.setText(R.string.talent_pool_requirements_completed);
            binding.talentPoolRequirementsStatus.setTextColor(getResources().getColor(R.color.wmGreen));
        } else {
            setBackground(ContextCompat.getDrawable(context, R.drawable.talent_pool_fragment_requirements_unmet_selector));
            binding.talentPoolRequirementsStatus.setText(String.format(context.getString(R.string.talent_pool_requirements_remaining), remainingCount));
        }
    }

    private void setRequirementsMargin() {
        // Width fills the parent and height wraps content. Margins come from dimension resources
        // and overwrite any layout params inflated from XML.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(getHorizontalMargin(), getVerticalMargin(), getHorizontalMargin(), getVerticalMargin());

        setLayoutParams(layoutParams);
    }

    private int getVerticalMargin() {
        return getResources().getDimensionPixelSize(R.dimen.talent_pool_requirements_card_small_vertical_margin);
    }

    private int getHorizontalMargin() {
        return getResources().getDimensionPixelSize(R.dimen.talent_pool_requirements_horizontal_margin);
    }
}
