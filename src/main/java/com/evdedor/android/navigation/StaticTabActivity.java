/*
 * Hosts the main bottom-navigation screen with five tabs: home, or a recruiting-campaign screen in
 * its place, then my work, find work, funds and alerts. Their fragments sit in fragmentList, whose
 * positions 0–4 match currentTabIndex and the menu items. onCreate injects dependencies, builds or
 * recovers the fragments, picks the starting tab and places its fragment in the container. Tab
 * switches go through the navigation listener, which swaps fragments, trims the back stack and
 * updates visibility hints and analytics. Each onStart registers for push notifications and
 * fetches the unread count that shows or hides the alerts badge.
 */
package com.evdedor.android.navigation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.segment.analytics.Analytics;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.AssignmentsFragment;
import com.evdedor.android.core.BaseActivity;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityStaticTabBinding;
import com.evdedor.android.feed.FindWorkFragment;
import com.evdedor.android.funds.FundsFragment;
import com.evdedor.android.home.HomeFragment;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.ratereview.RateReviewController;
import com.evdedor.android.recruitingcampaign.RecruitingCampaignFragment;
import com.evdedor.android.usernotifications.UserNotificationUpdateCallback;
import com.evdedor.android.usernotifications.UserNotificationsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class StaticTabActivity extends BaseActivity
		implements UserNotificationUpdateCallback, RecruitingCampaignFragment.RecruitingCampaignCompleteCallback {
	/**
	 * This is the index into fragmentList, from 0 to 4. It is saved and restored under
	 * "SELECTED_TAB_INDEX".
	 */
	private int currentTabIndex = 0;
	@Inject EvdeDorService service;
	@Inject RateReviewController rateReviewController;

	/**
	 * initializeFragments fixes the order: 0 home or campaign, 1 my work, 2 find work, 3 funds, 4
	 * alerts. onActivityResult, onBackPressed and onCampaignComplete rely on these positions.
	 */
	private List<Fragment> fragmentList;
	/**
	 * Kept so that an earlier count request can be cancelled before a new one starts, and when the
	 * activity is destroyed.
	 */
	Subscription notificationCountSubscription;
	ActivityStaticTabBinding binding;
	/**
	 * Stays null until setupBottomNavigationView runs in onCreate, which is before any count
	 * result can reach setNewNotifications.
	 */
	View alertsBadgeView;

	@Override
	protected int getSnackBarParentId() {
		return binding.containerView.getId();
	}

	@Override
	protected View getRootView() {
		return binding.getRoot();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Inflated before super.onCreate, so getRootView and getSnackBarParentId, which read
		// binding, work if the base class calls them during its own onCreate.
		binding = ActivityStaticTabBinding.inflate(getLayoutInflater());
		super.onCreate(savedInstanceState);
		// Must come before the debug drawer and rate dialog, because service and
		// rateReviewController are null until injected.
		EvdeDorApplication.getInstance().getAppComponent().inject(StaticTabActivity.this);

		// Runs before the tab is chosen, because the deep-link branch writes arguments into
		// fragmentList.get(3).
		initializeFragments();

		initializeDebugDrawer(getLogoutAction(service));

		rateReviewController.showRateDialogIfNeeded(this);

		// Priority goes to saved state, then the deep-link flag, which forces the funds tab (3)
		// with an empty bundle, then the intent extra. An extra of 0 or a missing extra leaves
		// home.
		if (savedInstanceState != null) {
			currentTabIndex = savedInstanceState.getInt("SELECTED_TAB_INDEX");
		} else if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
			Bundle bundle = new Bundle();
			currentTabIndex = 3;
			fragmentList.get(3).setArguments(bundle);
		} else if (getIntent().getIntExtra("SELECTED_TAB_INDEX", 0) != 0) {
			currentTabIndex = getIntent().getIntExtra("SELECTED_TAB_INDEX", 0);
		}

		// The listener is already registered, so selectTab fires it. While the container is still
		// empty, the listener skips the swap, and addInitialTabToView does the first replace.
		setupBottomNavigationView();
		selectTab(currentTabIndex);

		addInitialTabToView();

		// POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu) onward.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			checkAndAskForNotificationPermission();
		}
	}

	private void checkAndAskForNotificationPermission() {
		// registerForActivityResult must be called before the activity is started, which holds
		// here because this runs from onCreate. The result is ignored.
		ActivityResultLauncher<String> requestPermissionLauncher =
				registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {

				});
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) !=
				PackageManager.PERMISSION_GRANTED) {
			requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
		}
	}

	private void setupBottomNavigationView() {
		// Labels are shown except in the five languages listed in enableIconContentDescription.
		binding.staticTabActivityBottomNav.setLabelVisibilityMode(
				enableIconContentDescription() ?
						LabelVisibilityMode.LABEL_VISIBILITY_LABELED :
						LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);

		BottomNavigationMenuView bottomNavigationMenuView =
				((BottomNavigationMenuView) binding.staticTabActivityBottomNav.getChildAt(0));
		// Assumes the menu view is the first child of the navigation view, and that the fifth
		// item, index 4, is alerts.
		BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(4); // alerts tab

		// With attachToRoot true, inflate returns itemView itself, so findViewById finds the badge
		// inside the alerts item.
		alertsBadgeView =
				LayoutInflater.from(this)
						.inflate(R.layout.static_tab_activity_alert_badge, itemView, true)
						.findViewById(R.id.alert_badge);

		alertsBadgeView.setVisibility(View.GONE);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads this back to reopen the same tab after recreation.
		outState.putInt("SELECTED_TAB_INDEX", currentTabIndex);
	}

	private void initializeFragments() {
		fragmentList = new ArrayList<>();
		// Each lookup uses the tag that replaceFragmentOnContainerView gives, so fragments the
		// FragmentManager restored are reused instead of duplicated. Home uses a fixed tag because
		// it can be either of two classes.
		Fragment homeFragment = getSupportFragmentManager().findFragmentByTag("HOME_FRAGMENT_TAG");
		if (homeFragment == null) {
			// The campaign screen replaces home only when the feature is on, the campaign is not
			// complete and its UUID is not empty.
			if (PreferenceProvider.BooleanPrefs.CAMPAIGN_REQUIREMENTS_FEATURE.get()
					&& !PreferenceProvider.BooleanPrefs.USER_RECRUITING_CAMPAIGN_COMPLETE.get()
					&& !PreferenceProvider.StringPrefs.USER_RECRUITING_CAMPAIGN_UUID.get().isEmpty()) {
				RecruitingCampaignFragment recruitingFragment =
						RecruitingCampaignFragment.newInstance(PreferenceProvider.StringPrefs.USER_RECRUITING_CAMPAIGN_UUID.get());
				homeFragment = recruitingFragment;
				recruitingFragment.setRecruitingCampaignCompleteCallback(this);
			} else {
				homeFragment = HomeFragment.newInstance();
			}
		}
		// Runs for restored instances too, because a fragment recreated by the system is a
		// different object from the one the callback was set on.
		if (homeFragment instanceof RecruitingCampaignFragment) {
			((RecruitingCampaignFragment) homeFragment).setRecruitingCampaignCompleteCallback(this);
		}

		Fragment myWorkFragment = getSupportFragmentManager().findFragmentByTag(AssignmentsFragment.class.getName());
		if (myWorkFragment == null) {
			myWorkFragment = AssignmentsFragment.newInstance();
		}

		Fragment findWorkFragment = getSupportFragmentManager().findFragmentByTag(FindWorkFragment.class.getName());
		if (findWorkFragment == null) {
			findWorkFragment = FindWorkFragment.newInstance();
		}

		Fragment fundsFragment = getSupportFragmentManager().findFragmentByTag(FundsFragment.class.getName());
		if (fundsFragment == null) {
			fundsFragment = FundsFragment.newInstance();
		}

		Fragment notificationsFragment =
				getSupportFragmentManager().findFragmentByTag(UserNotificationsFragment.class.getName());
		if (notificationsFragment == null) {
			notificationsFragment = new UserNotificationsFragment();
		}
		((UserNotificationsFragment) notificationsFragment).setUserNotificationUpdateCallback(this);

		// The order of this list defines the tab indexes used everywhere else.
		fragmentList.addAll(
				Arrays.asList(homeFragment, myWorkFragment, findWorkFragment, fundsFragment, notificationsFragment));
		setupBottomNavigationBarCallbacks();
	}

	private void addInitialTabToView() {
		Fragment selectedTabFragment = fragmentList.get(currentTabIndex);
		replaceFragmentOnContainerView(selectedTabFragment, false);
		setVisibleFragmentHint(selectedTabFragment);
		sendAnalyticsForTab();
	}

	private void setupBottomNavigationBarCallbacks() {
		// Any item id not listed falls through to the alerts tab (4).
		binding.staticTabActivityBottomNav.setOnNavigationItemSelectedListener(item -> {
			int itemId = item.getItemId();
			if (itemId == R.id.static_tab_home) {
				currentTabIndex = 0;
			} else if (itemId == R.id.static_tab_my_work) {
				currentTabIndex = 1;
			} else if (itemId == R.id.static_tab_find_work) {
				currentTabIndex = 2;
			} else if (itemId == R.id.static_tab_funds) {
				currentTabIndex = 3;
			} else { //alerts
				currentTabIndex = 4;
			}
			Fragment selectedTabFragment = fragmentList.get(currentTabIndex);
			sendAnalyticsForTab();
			Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container_view);
			// Reselecting the tab already shown only sends analytics, with no swap.
			if (currentFragment != null && !currentFragment.equals(selectedTabFragment)) {
				// If the selected tab is home, we pop the whole back stack
				if (selectedTabFragment instanceof HomeFragment || selectedTabFragment instanceof RecruitingCampaignFragment) {
					// Pops every entry, which undoes earlier tab swaps. If home ends up shown,
					// HomeFragment is refreshed; otherwise it is placed without a back stack
					// entry.
					getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					if (selectedTabFragment.isVisible()) {
						if (selectedTabFragment instanceof HomeFragment) {
							((HomeFragment) selectedTabFragment).fetchData(true);
						}
					} else {
						replaceFragmentOnContainerView(selectedTabFragment, false);
					}
				} else {
					// Other tabs keep at most one back stack entry. Example: home → my work leaves
					// 1 entry; then funds pops it and adds its own, so there is still 1 entry and
					// back returns to the base fragment.
					if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
						getSupportFragmentManager().popBackStack();
					}
					replaceFragmentOnContainerView(selectedTabFragment, true);
				}
				setVisibleFragmentHint(selectedTabFragment);
			}
			return true;
		});
	}

	private void replaceFragmentOnContainerView(Fragment selectedTabFragment, boolean addToBackStack) {
		// Both home classes share one tag, so initializeFragments can find whichever is restored.
		String fragmentTag =
				selectedTabFragment instanceof HomeFragment || selectedTabFragment instanceof RecruitingCampaignFragment ?
				"HOME_FRAGMENT_TAG" : selectedTabFragment.getClass().getName();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
				.replace(R.id.container_view, selectedTabFragment, fragmentTag);
		if (addToBackStack) {
			transaction.addToBackStack(selectedTabFragment.getClass().getName());
		}
		transaction.commit();
	}

	private void sendAnalyticsForTab() {
		Fragment selectedFragment = fragmentList.get(currentTabIndex);
		// The check compares exact classes. HomeFragment reports its own analytics; other tabs are
		// logged as screens named by their simple class name, such as "FundsFragment".
		if (selectedFragment.getClass() != HomeFragment.class) {
			String simpleClassName = selectedFragment.getClass().getSimpleName();
			Analytics.with(this).screen(null, simpleClassName);
		} else {
			((HomeFragment)selectedFragment).setupHomeFragmentAnalytics();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
		// Request 0 always goes to the find work fragment, whatever tab is shown. Request 999 goes
		// only to child pages of the current tab that carry the visible hint.
		if (requestCode == 0) {
			fragmentList.get(2).onActivityResult(requestCode, resultCode, data);
		} else if (requestCode == 999) {
			// Payment options opened from a card: the page shown on this tab reads the new status.
			for (Fragment page : fragmentList.get(currentTabIndex).getChildFragmentManager().getFragments()) {
				if (page.getUserVisibleHint()) page.onActivityResult(requestCode, resultCode, data);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A missing tab extra keeps the current tab. A missing status defaults to 0, and a missing
		// find-work index to -1.
		currentTabIndex = intent.getIntExtra("SELECTED_TAB_INDEX", currentTabIndex);
		int status = intent.getIntExtra("SELECTED_STATUS_KEY", 0);
		int findWorkStatus = intent.getIntExtra("SELECTED_FIND_WORK_INDEX", -1);

		Bundle bundle = new Bundle();
		bundle.putInt("SELECTED_STATUS_KEY", status);
		bundle.putInt("SELECTED_FIND_WORK_INDEX", findWorkStatus);
		fragmentList.get(currentTabIndex).setArguments(bundle);

		selectTab(currentTabIndex);
	}

	@Override
	public void onBackPressed() {
		// On any tab other than home, back returns to home instead of leaving. Only on home does
		// the default back behaviour run.
		if (currentTabIndex == 1 || currentTabIndex == 2 || currentTabIndex == 3
				|| currentTabIndex == 4) {
			currentTabIndex = 0;
			selectTab(0);
		} else {
			super.onBackPressed();
		}
	}

	private boolean enableIconContentDescription() {
		// Three-letter ISO 639-2 codes for French, Italian, German, Spanish and Portuguese, which
		// get unlabeled icons.
		final String currentLang = Locale.getDefault().getISO3Language();
		switch (currentLang) {
			case "fra":
			case "ita":
			case "deu":
			case "spa":
			case "por":
				return false;
			default:
				return true;
		}
	}

	private void setVisibleFragmentHint(Fragment selectedFragment) {
		for (Fragment fragment : fragmentList) {
			// Exactly one tab fragment, the selected one, gets the hint true.
			fragment.setUserVisibleHint(selectedFragment.equals(fragment));
		}
	}

	@Override
	public void setNewNotifications(Integer numberOfNotifications) {
		// A null or zero count hides the badge.
		alertsBadgeView.setVisibility(numberOfNotifications != null && numberOfNotifications > 0 ? View.VISIBLE : View.GONE);
	}

	private void getNotificationsCount() {
		if (notificationCountSubscription != null) {
			notificationCountSubscription.unsubscribe();
		}

		// The request runs on the io scheduler, and the result is delivered on the main thread
		// because it touches the badge view. An error hides the badge by passing 0.
		notificationCountSubscription = service.getUserNotificationsCount(false, false)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::setNewNotifications, e -> setNewNotifications(0));
	}

	private void registerForNotifications() {
		// The outcome is only logged, so it is observed off the main thread.
		service.registerWithEvdeDorNotificationsService()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.computation())
				.subscribe(isAlive -> Timber.i("Registration Attempt Returned"),
						error -> Timber.i(error.getMessage()),
						() -> Timber.i("Registration Attempt Completed"));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the badge count refreshes whenever the screen comes back.
		registerForNotifications();
		getNotificationsCount();
	}

	@Override
	protected void onDestroy() {
		if (notificationCountSubscription != null) {
			notificationCountSubscription.unsubscribe();
		}
		// Drops the references to the tab fragments.
		if (fragmentList != null) {
			fragmentList.clear();
			fragmentList = null;
		}
		super.onDestroy();
	}

	/**
	 * The parameter shadows the field. An index outside 0–4 selects home. Selecting the item fires
	 * the listener, which sets the field and swaps the fragment.
	 */
	private void selectTab(int currentTabIndex) {
		int menuItem = R.id.static_tab_home;
		switch (currentTabIndex) {
			case 0:
				menuItem = R.id.static_tab_home;
				break;
			case 1:
				menuItem = R.id.static_tab_my_work;
				break;
			case 2:
				menuItem = R.id.static_tab_find_work;
				break;
			case 3:
				menuItem = R.id.static_tab_funds;
				break;
			case 4:
				menuItem = R.id.static_tab_alerts;
				break;
			default:
		}

		binding.staticTabActivityBottomNav.setSelectedItemId(menuItem);
	}

	@Override
	public void onCampaignComplete() {
		// Replaces slot 0 so that index 0 still means home, then shows the new HomeFragment
		// without a back stack entry.
		fragmentList.remove(0);
		HomeFragment homeFragment = HomeFragment.newInstance();
		fragmentList.add(0, homeFragment);
		replaceFragmentOnContainerView(homeFragment, false);
	}

	@Override
	public void showCampaignErrorMessage() {
		showSnackBarCustomMessage(R.string.global_something_went_wrong_error);
	}
}
