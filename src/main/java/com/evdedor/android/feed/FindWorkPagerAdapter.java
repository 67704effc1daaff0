/*
 * Pager for the two find-work tabs: position 0 builds the assignment list fragment with the shared
 * filter command, and position 1 builds the saved-work list. It records each fragment when the
 * pager instantiates it and drops the record when the pager destroys it, so callers can reach a
 * live tab by position.
 */
package com.evdedor.android.feed;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdedor.android.R;
import com.evdedor.android.assignments.commands.FindWorkFilterCommand;
import com.evdedor.android.core.adapters.BasePagerAdapter;

public class FindWorkPagerAdapter extends BasePagerAdapter {
    /**
     * Title order must match the positions in getItem: all, then saved.
     */
    private static final int[] PAGE_TITLES_RES = new int[]{
        R.string.find_work_tab_all,
        R.string.find_work_tab_saved
    };

    FindWorkFilterCommand filterCommand;
    SparseArrayCompat<Fragment> savedFragments = new SparseArrayCompat<>();

    public FindWorkPagerAdapter(FragmentManager fm, FindWorkFilterCommand filterCommand) {
        super(fm);
        this.filterCommand = filterCommand;
    }

    @Override
    protected int[] getTitlesRes() {
        return PAGE_TITLES_RES;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag;
        switch (position) {
            // default falls through to case 0, so any position other than 1 gets the find-work
            // list.
            default:
            case 0:
                frag = FindWorkListFragment.newInstance(filterCommand);
                break;
            case 1:
                frag = SavedWorkListFragment.newInstance();
                break;
        }
        return frag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Records the fragment the base class returns for this position, whether it was newly
        // created or already existed.
        savedFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        savedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null when the fragment for that position is not currently instantiated.
     */
    public Fragment getSavedFragmentForPosition(int position) {
        return savedFragments.get(position);
    }
}
