/*
 * Runs a four-step onboarding flow in which a progress bar state (1 to 4) and a non-swipeable
 * pager (index 0 to 3) are moved together, always with pager index equal to state minus one.
 * onContinue moves forward and backArrowClicked moves back, while the back arrow is shown only
 * past step 1. Finishing step 4 stores completion flags, sends an analytics event, then queries
 * the feed using the saved user profile and preference filters. The summary screen is then opened
 * with the number of assignments found, or -1 when no count could be obtained.
 */
package com.evdedor.android.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.BaseActivity;
import com.evdedor.android.core.listeners.StateProgressBarActionListener;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityOnboardingProfileBinding;
import com.evdedor.android.feed.models.FilterSortParams;
import com.evdedor.android.preferences.PreferenceProvider.BooleanPrefs;
import com.evdedor.android.preferences.PreferenceProvider.IntegerPrefs;
import com.evdedor.android.preferences.PreferenceProvider.LongPrefs;
import com.evdedor.android.preferences.PreferenceProvider.StringPrefs;
import com.evdedor.android.preferences.PreferenceProvider.StringSetPrefs;
import com.evdedor.android.profile.model.Profile;
import com.evdedor.android.utils.NetworkUtils;
import com.evdedor.android.utils.TimeUtils;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OnboardingProfileActivity extends BaseActivity implements StateProgressBarActionListener {

    @Inject EvdeDorService service;
    ActivityOnboardingProfileBinding binding;

    FragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so getRootView and getSnackBarParentId
        // already have it if the base class calls them during its onCreate.
        binding = ActivityOnboardingProfileBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        if (savedInstanceState != null) {
            setupFragmentPager();
            // A missing saved step defaults to 1; any restored step of 2 or more shows the back
            // arrow.
            int restoredState = savedInstanceState.getInt("savedOnboardingStep", 1);
            binding.onboardingBackArrow.setVisibility(restoredState > 1 ? View.VISIBLE : View.GONE);
        } else {
            setupFragmentPager();
        }

        binding.onboardingBackArrow.setOnClickListener(view -> backArrowClicked());

        setContentView(binding.getRoot());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The step is saved only when the progress bar exists in the binding, which is why the
        // restore path needs the default of 1.
        if (binding.onboardingProgressBar != null) {
            outState.putInt("savedOnboardingStep", binding.onboardingProgressBar.getCurrentState());
        }
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected int getSnackBarParentId() {
        return binding.onboardingRoot.getId();
    }

    /**
     * The first argument to setCurrentStateAndAnimate is the target step and the second is the
     * step being left; for example, from step 3 the bar goes to 2 and the pager to index 1. Step 1
     * and any other value do nothing.
     */
    void backArrowClicked() {
        switch (binding.onboardingProgressBar.getCurrentState()) {
            case 2:
                binding.onboardingProgressBar.setCurrentStateAndAnimate(1, 2);
                binding.onboardingPager.setCurrentItem(0);
                binding.onboardingBackArrow.setVisibility(View.GONE);
                break;
            case 3:
                binding.onboardingProgressBar.setCurrentStateAndAnimate(2, 3);
                binding.onboardingPager.setCurrentItem(1);
                break;
            case 4:
                binding.onboardingProgressBar.setCurrentStateAndAnimate(3, 4);
                binding.onboardingPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onContinue() {
        // Step 4 hands off to onOnboardingComplete instead of advancing; any value outside 1 to 4
        // is ignored.
        switch (binding.onboardingProgressBar.getCurrentState()) {
            case 1:
                binding.onboardingProgressBar.setCurrentStateAndAnimate(2, 1);
                binding.onboardingPager.setCurrentItem(1);
                binding.onboardingBackArrow.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.onboardingProgressBar.setCurrentStateAndAnimate(3, 2);
                binding.onboardingPager.setCurrentItem(2);
                binding.onboardingBackArrow.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.onboardingProgressBar.setCurrentStateAndAnimate(4, 3);
                binding.onboardingPager.setCurrentItem(3);
                binding.onboardingBackArrow.setVisibility(View.VISIBLE);
                break;
            case 4:
                onOnboardingComplete();
                break;
        }
    }

    /**
     * A count of -1 tells the summary screen that the assignment count is unavailable.
     */
    private void startSummaryActivity(int assignmentCount) {
        Intent intent = new Intent(this, OnboardingSummaryActivity.class);
        intent.putExtra("assignmentCount", assignmentCount);
        startActivity(intent);
        overridePendingTransition(R.anim.global_slide_in_from_right, R.anim.global_fade_out);
    }

    /**
     * The loading view is shown first and hidden on every path: in either callback on success or
     * error, or at the bottom when there is no profile or its JSON fails to parse.
     */
    private void getAssignmentCountAndStartOnboardingSummary() {
        String userProfileJson = StringPrefs.USER_PROFILE.get();
        try {
            Observable<? extends List<?>> assignmentObservable = null;

            showLoadingView();
            // With no stored profile there is no observable, so control falls through to start the
            // summary with -1.
            if (!TextUtils.isEmpty(userProfileJson)) {
                assignmentObservable = service.feed(-1, createFilterSortBuilder(getUserProfile(userProfileJson)), () -> {});
            }

            if (assignmentObservable != null) {
                // The request is subscribed and unsubscribed on a new thread, while results come
                // back on the main thread because the callbacks touch views and start an activity.
                assignmentObservable.subscribeOn(Schedulers.newThread())
                        .unsubscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(assignments -> {
                                    hideLoadingView();
                                    startSummaryActivity(assignments.size());
                                },
                                throwable -> {
                                    hideLoadingView();
                                    startSummaryActivity(-1);
                                });
                return;
            }
        } catch (JsonSyntaxException e) {
            Timber.e(e, e.getMessage());
        }

        hideLoadingView();
        startSummaryActivity(-1);
    }

    /**
     * Coordinates are added only when the address and both latitude and longitude are non-null;
     * radius, sort, budget types and end date always come from preferences, and the start date is
     * midnight today.
     */
    FilterSortParams createFilterSortBuilder(Profile userProfile) {
        FilterSortParams.Builder filterarams = FilterSortParams.builder();
        if (userProfile.getAddress() != null && userProfile.getAddress().getLatitude() != null
                && userProfile.getAddress().getLongitude() != null) {
            filterarams.latitude(userProfile.getAddress().getLatitude())
                    .longitude(userProfile.getAddress().getLongitude());
        }
        filterarams.radius(IntegerPrefs.FIND_WORK_DISTANCE_FILTER.get());
        filterarams.sortBy(IntegerPrefs.FIND_WORK_SORT.get());
        filterarams.budgetTypes(StringSetPrefs.BUDGET_TYPES.get());
        filterarams.fromDate(TimeUtils.getMidNightTodayInMillis());
        filterarams.toDate(LongPrefs.TO_DATE.get());
        return filterarams.build();
    }

    private Profile getUserProfile(String userProfileJson) {
        // A TypeToken is needed so Gson keeps the nested generic types when deserialising the
        // stored APIResponse.
        Type profileListType = new TypeToken<APIResponse<List<Profile>>>() {
        }.getType();
        // The stored response holds a list of profiles, and only the first one is used.
        return ((APIResponse<List<Profile>>) NetworkUtils.buildGson()
                .fromJson(userProfileJson, profileListType)).getResults()
                .get(0);
    }

    @Override
    public void showLoadingView() {
        // This skips the show call if the loading view is already visible.
        if (!binding.globalLoading.isShown()) {
            binding.globalLoading.showLoadingView();
        }
    }

    @Override
    public void hideLoadingView() {
        binding.globalLoading.hideLoadingView();
    }

    private void onOnboardingComplete() {
        // The flags are written before the feed request starts, so onboarding stays marked
        // complete even if the request fails.
        BooleanPrefs.SHOW_WHAT_NEW.put(false);
        BooleanPrefs.USER_ONBOARDING_COMPLETE.put(true);
        getAnalyticsHandler().sendOnboardingCompleteEvent(getResources().getString(R.string.onboarding_analytics_type_full));
        getAssignmentCountAndStartOnboardingSummary();
    }

    private void setupFragmentPager() {
        pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        // Swiping is turned off so the pager moves only through onContinue and backArrowClicked,
        // keeping it in step with the progress bar.
        binding.onboardingPager.setCanSwipe(false);
        binding.onboardingPager.setAdapter(pagerAdapter);
        // With a limit of 4, the pages at indices 0 to 3 are kept alive rather than rebuilt while
        // moving between steps.
        binding.onboardingPager.setOffscreenPageLimit(4);
    }
}
