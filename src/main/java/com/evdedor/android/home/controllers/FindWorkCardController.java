/*
 * Drives the home card that invites the user to find work. bindToUi makes the card container open
 * the find-work tab and makes the dismiss icon fade the card out. bindData decides visibility from
 * the available assignment count and the stored dismissal time, then fills in the icon, the title
 * and a body whose count phrase is semibold and colored. Dismissing stores the current time in
 * preferences, which keeps the card hidden in later bindData calls until
 * TimeUtils.isAtLeastNextDayAt7 accepts that time. bindToUi must run before bindData, because
 * bindData writes through the bindings.
 */
package com.evdedor.android.home.controllers;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.Fragment;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.spans.CustomTypefaceSpan;
import com.evdedor.android.databinding.HomeFragmentFindWorkCardBinding;
import com.evdedor.android.databinding.IncludeHomeFragmentIconTextCardBinding;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.TimeUtils;

import java.util.Calendar;

public class FindWorkCardController extends HomeCardController {

    HomeFragmentFindWorkCardBinding binding;
    IncludeHomeFragmentIconTextCardBinding iconTextCardBinding;

    public void bindToUi(HomeFragmentFindWorkCardBinding binding) {
        super.bindToUi(binding.homeFindWorkCardContainer);
        // The icon-text layout is bound from this card's own root, so its views are looked up
        // inside this card only.
        this.iconTextCardBinding = IncludeHomeFragmentIconTextCardBinding.bind(binding.getRoot());
        this.binding = binding;

        binding.homeFindWorkCardContainer.setOnClickListener(v -> goToFindWork());

        iconTextCardBinding.homeIconTextCardDismiss.setOnClickListener(v -> dismiss());
    }

    public FindWorkCardController(final Fragment fragment) {
        super(fragment);
    }

    public void bindData(int availableAssignmentsCount) {
        // Both conditions must hold: at least one available assignment, and a stored dismissal
        // time that passes the TimeUtils check.
        if (availableAssignmentsCount > 0 && TimeUtils.isAtLeastNextDayAt7(PreferenceProvider.LongPrefs.HOME_FIND_WORK_DISMISSED_ON.get())) {
            // The old dismissal is forgotten here, and only a later dismiss call writes a new
            // time.
            PreferenceProvider.LongPrefs.HOME_FIND_WORK_DISMISSED_ON.put(0L);
            setShowCard(true);
            iconTextCardBinding.homeIconTextCardIcon.setImageResource(R.drawable.home_fragment_find_work_icon);
            iconTextCardBinding.homeIconTextCardTitle.setText(R.string.home_find_work_title);

            String availableText = getResources().getString(R.string.home_find_work_body);
            // Builds the plural count phrase; for example, a count of 3 picks the plural form of
            // available_assignments and passes 3 as its format argument.
            String availableNumberText = getResources().getQuantityString(R.plurals.available_assignments, availableAssignmentsCount, availableAssignmentsCount);
            // The body template takes a verb and then the count phrase; a count of 1 selects
            // global_is, and any other count selects global_are.
            availableText = String.format(availableText, availableAssignmentsCount == 1 ?
                    getResources().getString(R.string.global_is) : getResources().getString(R.string.global_are), availableNumberText);
            SpannableString availableTextAsSpan = new SpannableString(availableText);

            // indexOf finds the first place the count phrase appears in the formatted text, and
            // both spans cover exactly that range.
            int startindex = availableText.indexOf(availableNumberText);
            int endindex = startindex + availableNumberText.length();
            // The semibold font is loaded from assets again on every bindData call that shows the
            // card.
            Typeface semibold = Typeface.createFromAsset(EvdeDorApplication.getInstance().getAssets(), "fonts/OpenSans-Semibold.ttf");
            CustomTypefaceSpan semiboldSpan = new CustomTypefaceSpan("", semibold);
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.wmOceanBlue));

            // The span covers startindex up to but not including endindex; for example, a
            // 12-character phrase at index 10 covers 10 through 21.
            availableTextAsSpan.setSpan(semiboldSpan, startindex, endindex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            availableTextAsSpan.setSpan(fcs, startindex, endindex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            iconTextCardBinding.homeIconTextCardBody.setText(availableTextAsSpan);
        } else {
            setShowCard(false);
        }

    }

    /**
     * Fades the card out and clears showCard, then saves the current time in milliseconds so
     * bindData keeps the card hidden until the time check passes.
     */
    void dismiss() {
        animateCardOut();
        PreferenceProvider.LongPrefs.HOME_FIND_WORK_DISMISSED_ON.put(Calendar.getInstance().getTimeInMillis());
    }

    void goToFindWork() {
        Intent intent = new Intent(fragment.getContext(), StaticTabActivity.class);
        // Opens StaticTabActivity on tab index 2 and find-work index 0, and sends the analytics
        // event only after starting the activity.
        intent.putExtra("SELECTED_TAB_INDEX", 2);
        intent.putExtra("SELECTED_FIND_WORK_INDEX", 0);
        fragment.startActivity(intent);
        getAnalyticsHandler().sendHomeScreenCardAnalytics(getResources().getString(R.string.analytics_home_find_work_top_card));
    }
}
