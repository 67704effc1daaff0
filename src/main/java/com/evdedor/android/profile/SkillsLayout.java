/*
 * Shows skills as pill views in an inflated flow container and keeps each Skill in its pill's tag.
 * Pills whose isEnabled() is true count as selected here. The add methods insert right after the
 * last selected pill, so new pills stay ahead of those appended by addDisabledSkill. Tapping a
 * pill after that group turns it into a fresh removable pill at the group's end. removeSkill,
 * called back by pills with a remove control, lets OnRemoveSkillListener veto. Every query casts
 * each child to GlobalPillView and its tag to Skill, so the container must hold only pills built
 * here.
 */
package com.evdedor.android.profile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.views.GlobalPillView;
import com.evdedor.android.databinding.GlobalSkillsLayoutBinding;
import com.evdedor.android.profile.model.Skill;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class SkillsLayout extends FlowLayout implements GlobalPillView.OnRemoveListener,
        GlobalPillView.OnClickListener {

    /**
     * Holds the inflated pill container. All pill reads and writes go through it, never through
     * this layout's own children.
     */
    GlobalSkillsLayoutBinding binding;
    /**
     * Optional; when null, every remove request goes through.
     */
    OnRemoveSkillListener onRemoveListener;
    /**
     * Optional; it is told about each handled tap after the pill has been restyled or moved.
     */
    OnClickSkillListener onClickSkillListener;

    public SkillsLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SkillsLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SkillsLayout(final Context context) {
        super(context);
        init();
    }

    private void init() {
        // Attaches the inflated layout under this view. Each constructor runs it before any pill
        // method can use binding.
        binding = GlobalSkillsLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setOnRemoveSkillListener(final OnRemoveSkillListener listener) {
        onRemoveListener = listener;
    }

    public void setOnClickSkillListener(final OnClickSkillListener listener) {
        onClickSkillListener = listener;
    }

    /**
     * Add a skill to the list. Can't be removed/animated
     *
     * @param skill
     */
    public void addNonRemoveableNonAnimatedSkill(final Skill skill) {
        // Example: children selected, selected, unselected give a last index of 1, so the pill
        // goes in at 2, ahead of the unselected one. With no selected pills it goes in at 0.
        final GlobalPillView pill = buildSkillPill(skill);
        final int index = getLastEnabledSkillIndex();
        binding.fragmentSkillsPills.addView(pill, index + 1);
    }

    /**
     * Add a skill to the list. Can be removed
     *
     * @param skill
     */
    public void addRemoveableNonAnimatedSkill(final Skill skill) {
        final GlobalPillView pill = buildSkillPill(skill);
        // Adds a remove control wired back to removeSkill; otherwise this matches
        // addNonRemoveableNonAnimatedSkill.
        pill.showRemove(getResources().getColor(R.color.listBackground), PorterDuff.Mode.SRC_IN);
        pill.setOnRemoveListener(this);
        final int index = getLastEnabledSkillIndex();
        binding.fragmentSkillsPills.addView(pill, index + 1);
    }

    /**
     * Add a skill to the list with alpha animation
     *
     * @param skill
     */
    public void addRemoveableAnimatedSkill(final Skill skill) {
        final GlobalPillView pill = buildSkillPill(skill);
        pill.showRemove(getResources().getColor(R.color.listBackground), PorterDuff.Mode.SRC_IN);
        pill.setOnRemoveListener(this);
        final int index = getLastEnabledSkillIndex();
        // Alpha is zeroed before the pill is added, so it never draws at full opacity before
        // fading in.
        pill.setAlpha(0.f);
        binding.fragmentSkillsPills.addView(pill, index + 1);
        pill.animate().alpha(1.f);
    }

    public void addDisabledSkill(final Skill skill) {
        final GlobalPillView pill = buildDisabledSkillPill(skill);
        pill.setOnClickListener(this);
        // Appended with no index, after every existing pill; taps come back to clickSkill.
        binding.fragmentSkillsPills.addView(pill);
    }

    public void disableSkill(final Skill skill) {
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            final GlobalPillView view = (GlobalPillView) binding.fragmentSkillsPills.getChildAt(i);
            // Compares by reference, so only pills tagged with this exact Skill object match.
            // Every match is restyled in place and keeps its position.
            if (view.getTag() == skill) {
                configureDisabledPillProperties(view);
                view.setOnClickListener(this);
            }
        }
    }

    public void displaySkills(final int total) {
        // A negative total shows every pill. Otherwise pills from index total onward are hidden
        // and earlier ones keep their current visibility. For example, total 3 over 5 pills hides
        // indices 3 and 4, and total 5 or more hides none.
        if (total < 0) {
            for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
                binding.fragmentSkillsPills.getChildAt(i).setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = total; i < binding.fragmentSkillsPills.getChildCount(); i++) {
                binding.fragmentSkillsPills.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    public void clearSkills() {
        binding.fragmentSkillsPills.removeAllViews();
    }

    public void clearDeselectedSkillsWithAnimation() {
        // The list is built first. Each pill is removed only when its fade ends, so counts and
        // queries still include it until then.
        for (final GlobalPillView disabledPillView : getDeselectedSkillsList()) {
            disabledPillView.animate().alpha(0.0f).withEndAction(new Runnable() {
                @Override
                public void run() {
                    binding.fragmentSkillsPills.removeView(disabledPillView);
                }
            });
        }
    }

    public void clearDeselectedSkillsWithoutAnimation() {
        // Removing from a separately built list avoids skipping children as indices shift during
        // removal.
        for (final GlobalPillView disabledPillView : getDeselectedSkillsList()) {
            binding.fragmentSkillsPills.removeView(disabledPillView);
        }
    }

    /**
     * Collects pills whose isEnabled() is false, in container order.
     */
    private List<GlobalPillView> getDeselectedSkillsList() {
        final List<GlobalPillView> disabledPills = new ArrayList<>();
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            final GlobalPillView view = (GlobalPillView) binding.fragmentSkillsPills.getChildAt(i);
            if (!view.isEnabled()) {
                disabledPills.add(view);
            }
        }
        return disabledPills;
    }

    /**
     * Counts selected pills; together with getDeselectedSkillCount it always adds up to the child
     * count.
     */
    public int getSkillCount() {
        int total = 0;
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            if (((GlobalPillView) binding.fragmentSkillsPills.getChildAt(i)).isEnabled()) {
                total++;
            }
        }
        return total;
    }

    public int getDeselectedSkillCount() {
        int total = 0;
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            if (!((GlobalPillView) binding.fragmentSkillsPills.getChildAt(i)).isEnabled()) {
                total++;
            }
        }
        return total;
    }

    /**
     * Returns the tags of all pills in container order, including unselected and hidden ones.
     */
    public List<Skill> getSkills() {
        final List<Skill> skills = new ArrayList<>();
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            skills.add((Skill) binding.fragmentSkillsPills.getChildAt(i).getTag());
        }
        return skills;
    }

    /**
     * Uses the same order as getSkills, but only for pills whose isEnabled() is true.
     */
    public List<Skill> getSelectedSkills() {
        final List<Skill> skills = new ArrayList<>();
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            final GlobalPillView view = (GlobalPillView) binding.fragmentSkillsPills.getChildAt(i);
            if (view.isEnabled()) {
                skills.add((Skill) view.getTag());
            }
        }
        return skills;
    }

    @Override
    public void removeSkill(final GlobalPillView pill) {
        // Null pills are ignored.
        if (pill == null) {
            return;
        }

        if (onRemoveListener != null) {
            // The listener gets getSkillCount() taken before the removal, and returning false
            // keeps the pill. Without a listener the pill is always removed.
            if (!onRemoveListener.removeSkill(getSkillCount(), pill)) {
                return;
            }
        }

        binding.fragmentSkillsPills.removeView(pill);
    }

    @Override
    public void clickSkill(final GlobalPillView pill) {
        if (pill == null) {
            return;
        }

        // Move the item from the bottom to the top of the list and put a remove X on it.
        final int index = getIndex(pill);
        // getIndex returns 0 for a pill not in the container. A pill at or before the last
        // selected one is restyled in place. The enabled styling hides the remove control, so
        // configureRemoveProperties must come after it. Example: with selected, selected,
        // unselected, unselected, tapping index 3 takes the other branch.
        if (index <= getLastEnabledSkillIndex()) {
            configureEnabledPillProperties(pill);
            configureRemoveProperties(pill);
        } else {
            // Builds a new pill from the same Skill. After the old pill is removed, the last
            // selected index is recomputed, so in the example the new pill lands at index 2, ahead
            // of the remaining unselected pill.
            GlobalPillView newPill = buildSkillPill((Skill) pill.getTag());
            configureRemoveProperties(newPill);

            binding.fragmentSkillsPills.removeView(pill);
            newPill.setAlpha(0.f);
            binding.fragmentSkillsPills.addView(newPill, getLastEnabledSkillIndex() + 1);
            newPill.animate().alpha(1.f);
        }

        if (onClickSkillListener != null) {
            // In the move branch the listener receives the old pill, which is no longer in the
            // container.
            onClickSkillListener.clickSkill(pill);
        }
    }

    /**
     * Same effect as displaySkills with a negative total.
     */
    public void showAllSkills() {
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            ((GlobalPillView) binding.fragmentSkillsPills.getChildAt(i)).setVisibility(VISIBLE);
        }
    }

    /**
     * Sets visibility both ways, so selected pills hidden earlier become visible again.
     */
    public void hideDisabledSkills() {
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            GlobalPillView pill = (GlobalPillView) binding.fragmentSkillsPills.getChildAt(i);
            pill.setVisibility(pill.isEnabled() ? VISIBLE : GONE);
        }
    }

    /**
     * The match ignores case and checks every pill, selected or not. A null name never matches,
     * and each tag's name must be non-null.
     */
    public boolean checkIfSkillInViewByName(final String skillName) {
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            if (((Skill) binding.fragmentSkillsPills.getChildAt(i).getTag()).getName()
                    .equalsIgnoreCase(skillName)) {
                return true;
            }
        }
        return false;
    }

    public GlobalPillView findViewBySkill(final Skill skill) {
        // The id lookup runs first, and the name lookup is used only when no pill has a matching
        // id; skill itself must be non-null.
        GlobalPillView result = findViewBySkillId(skill.getId());
        if (result != null) {
            return result;
        } else {
            return findViewBySkillName(skill.getName());
        }
    }

    /**
     * Get the pill view related to the given skillId
     *
     * @param skillId
     * @return null if not found or match.
     */
    public GlobalPillView findViewBySkillId(final Long skillId) {
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            final GlobalPillView view =
                (GlobalPillView) binding.fragmentSkillsPills.getChildAt(i);
            // A null id matches nothing; the first pill in container order with an equal id wins.
            if (skillId != null && skillId.equals(((Skill) view.getTag()).getId())) {
                return view;
            }
        }

        return null;
    }

    /**
     * Get the pill view related to the given skillName
     *
     * @param skillName may be null
     * @return null if not found or match.
     */
    public GlobalPillView findViewBySkillName(final String skillName) {
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            final GlobalPillView view =
                (GlobalPillView) binding.fragmentSkillsPills.getChildAt(i);
            // An empty or null name returns null; the first match ignoring case wins.
            if (!TextUtils.isEmpty(skillName) && ((Skill) view.getTag()).getName()
                    .equalsIgnoreCase(skillName)) {
                return view;
            }
        }

        return null;
    }

    /** Builds a standard, active pill */
    protected GlobalPillView buildSkillPill(final Skill skill) {
        // Built pills have the selected styling and no remove control; callers add one when
        // needed.
        GlobalPillView pill = new GlobalPillView(getContext());

        configureGenericPillProperties(pill);
        pill.setDescription(skill.getName());
        configureEnabledPillProperties(pill);
        pill.setTag(skill); // Store the actual skill for later use.

        return pill;
    }

    /** Builds a pill for a disabled skill */
    protected GlobalPillView buildDisabledSkillPill(final Skill skill) {
        // Same as buildSkillPill but with the unselected styling; no listener is attached here.
        GlobalPillView pill = new GlobalPillView(getContext());

        configureGenericPillProperties(pill);
        pill.setDescription(skill.getName());
        configureDisabledPillProperties(pill);
        pill.setTag(skill); // Store the actual skill for later use.

        return pill;
    }

    protected int getLastEnabledSkillIndex() {
        // Returns the highest index of a pill with isEnabled() true, or -1 when there is none. For
        // example, selected, unselected, selected gives 2, so pills are not assumed to be grouped.
        int index = -1;
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            if (((GlobalPillView) binding.fragmentSkillsPills.getChildAt(i)).isEnabled()) {
                index = i;
            }
        }

        return index;
    }

    // ////////////////////////////////////////////////////////////////////////////
    // Private properties for configuring the pill
    // ////////////////////////////////////////////////////////////////////////////
    private void configureGenericPillProperties(final GlobalPillView pill) {
        // Dimensions come from the application's resources and are truncated to whole pixels by
        // the int casts.
        int margin = (int) EvdeDorApplication.getInstance()
                .getResources()
                .getDimension(R.dimen.skill_pill_top_margin);
        pill.setMargins((int) EvdeDorApplication.getInstance()
                        .getResources()
                        .getDimension(R.dimen.skill_pill_left_margin),
                margin,
                (int) EvdeDorApplication.getInstance()
                        .getResources()
                        .getDimension(R.dimen.skill_pill_right_margin),
                (int) EvdeDorApplication.getInstance()
                        .getResources()
                        .getDimension(R.dimen.skill_pill_bottom_margin));
        pill.setCornerRadius((int) EvdeDorApplication.getInstance()
                .getResources()
                .getDimension(R.dimen.skill_pill_corner_radius));
        // Text size is a fixed 14 rather than a dimension resource.
        pill.setDescriptionTextSize(14);
        pill.setDescriptionAllCaps(true);
        pill.setDescriptionMargins(0,
                (int) EvdeDorApplication.getInstance()
                        .getResources()
                        .getDimension(R.dimen.skill_pill_description_top_margin),
                0,
                (int) EvdeDorApplication.getInstance()
                        .getResources()
                        .getDimension(R.dimen.skill_pill_description_bottom_margin));
    }

    private void configureDisabledPillProperties(final GlobalPillView pill) {
        pill.setDescriptionColor(EvdeDorApplication.getInstance()
                .getResources()
                .getColor(R.color.wmGreyishBrown));
        pill.setBackgroundColor(EvdeDorApplication.getInstance()
                .getResources()
                .getColor(R.color.wmLightGrey));
        pill.setDescriptionFont("fonts/OpenSans-Regular.ttf");
        // The unselected styling hides the remove control, so a pill passed to disableSkill loses
        // it.
        pill.hideRemove();
    }

    private void configureEnabledPillProperties(final GlobalPillView pill) {
        pill.setDescriptionColor(Color.WHITE);
        pill.setBackgroundColor(EvdeDorApplication.getInstance()
                .getResources()
                .getColor(R.color.wmLinkBlue));
        pill.setDescriptionFont("fonts/OpenSans-Semibold.ttf");
        // Also hides the remove control, which configureRemoveProperties shows again when called
        // afterwards.
        pill.hideRemove();
    }

    private void configureRemoveProperties(final GlobalPillView pill) {
        pill.showRemove(getResources().getColor(R.color.listBackground),
                PorterDuff.Mode.SRC_IN);
        // Registers this layout, whose removeSkill is the OnRemoveListener callback.
        pill.setOnRemoveListener(this);
    }

    /**
     * Returns 0 for a pill not in the container, which clickSkill then treats like the first
     * position.
     */
    private int getIndex(final View pill) {
        for (int i = 0; i < binding.fragmentSkillsPills.getChildCount(); i++) {
            if (binding.fragmentSkillsPills.getChildAt(i).equals(pill)) {
                return i;
            }
        }

        return 0;
    }

    public interface OnRemoveSkillListener {

        /**
         * Return false to keep the pill; numSkillsRemaining is the selected count taken before the
         * removal.
         */
        boolean removeSkill(int numSkillsRemaining, GlobalPillView pill);
    }

    public interface OnClickSkillListener {

        /**
         * Called after SkillsLayout has already restyled or moved the tapped pill.
         */
        void clickSkill(final GlobalPillView pill);
    }
}
