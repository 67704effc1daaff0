/*
 * Gives a fragment pager its four onboarding screens. Each position from 0 to 3 maps to one step,
 * and a new fragment instance is built whenever the adapter asks for that page.
 */
package com.evdedor.android.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evdedor.android.onboarding.fragment.KycAddressOnboardingFragment;
import com.evdedor.android.onboarding.fragment.KycJobTitleOnboardingFragment;
import com.evdedor.android.onboarding.fragment.KycNamePhoneOnboardingFragment;
import com.evdedor.android.onboarding.fragment.KycSkillsOnboardingFragment;

/**
 * The onboarding steps in progress-bar order: page n is step n+1 (name and phone, address, job
 * title, skills).
 */
public class OnboardingPagerAdapter extends FragmentPagerAdapter {

    public OnboardingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new KycNamePhoneOnboardingFragment();
            case 1:
                return new KycAddressOnboardingFragment();
            case 2:
                return new KycJobTitleOnboardingFragment();
            case 3:
                return KycSkillsOnboardingFragment.newInstance();
            default:
                // Any position outside 0 to 3 throws instead of returning null, so a count that
                // does not match the cases shows up right away.
                throw new IllegalArgumentException("No onboarding step at position " + position);
        }
    }

    @Override
    public int getCount() {
        // This must equal the number of cases in getItem. Adding a step means adding a case and
        // raising this number.
        return 4;
    }
}
