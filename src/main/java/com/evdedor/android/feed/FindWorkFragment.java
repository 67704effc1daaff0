/*
 * Hosts the find-work screen: a toolbar, an options menu with filter and search, and tabs backed
 * by a pager adapter. onCreate injects dependencies and builds the filter command, whose launcher
 * always uses request code 0. onCreateView builds the adapter from that command, so onCreate must
 * run first. onCreateView also gives every tab a custom view and can jump to a tab named in the
 * arguments. An OK result for code 0 selects the first tab and asks each list fragment the adapter
 * holds to fetch again.
 */
package com.evdedor.android.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.commands.FindWorkFilterCommand;
import com.evdedor.android.core.analytics.AnalyticsFragment;
import com.evdedor.android.databinding.FragmentFindWorkBinding;
import com.evdedor.android.search.FindWorkSearchActivity;

public class FindWorkFragment extends AnalyticsFragment {
    FragmentFindWorkBinding binding;

    FindWorkFilterCommand filterCommand;

    FindWorkPagerAdapter findWorkPagerAdapter;

    public static FindWorkFragment newInstance() {
        // The bundle is left empty, so the index lookup in onCreateView falls back to -1 and no
        // tab jump happens for instances made here.
        Bundle args = new Bundle();
        FindWorkFragment fragment = new FindWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        // The launcher ignores the requestCode it receives and always passes 0, the only code
        // onActivityResult handles itself.
        filterCommand = new FindWorkFilterCommand(getContext(), (intent, requestCode) -> startActivityForResult(intent, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFindWorkBinding.inflate(inflater, container, false);

        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();

            appCompatActivity.setSupportActionBar(binding.includeToolbar.globalToolbar);
            binding.includeToolbar.globalToolbar.setTitle(R.string.find_work_fragment_title);
        }

        setHasOptionsMenu(true);

        findWorkPagerAdapter = new FindWorkPagerAdapter(getChildFragmentManager(), filterCommand);
        binding.findWorkViewpager.setAdapter(findWorkPagerAdapter);
        binding.findWorkTabs.setupWithViewPager(binding.findWorkViewpager);
        // Setting the offscreen limit to the tab count keeps every page's fragment alive while it
        // is off screen, rather than destroyed.
        binding.findWorkViewpager.setOffscreenPageLimit(binding.findWorkTabs.getTabCount());

        // Each tab gets its custom view from the adapter, and only the first one is marked
        // selected, to match the pager's starting page 0.
        for (int i = 0; i < binding.findWorkTabs.getTabCount(); i++) {
            TabLayout.Tab tab = binding.findWorkTabs.getTabAt(i);
            tab.setCustomView(findWorkPagerAdapter.getTabView(i));
            if (i == 0) {
                tab.getCustomView().setSelected(true);
            }
        }

        //notify viewpager to load appropriate fragment
        int selectedPosition = getArguments().getInt("SELECTED_FIND_WORK_INDEX", -1);

        if (selectedPosition >= 0) {
            // Posting the change defers it until the pager's queued work has run, instead of
            // setting the page while the view is still being built.
            binding.findWorkViewpager.post(() -> binding.findWorkViewpager.setCurrentItem(selectedPosition));
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0: {
                // A cancelled or failed filter screen leaves the tabs and data untouched.
                if(resultCode != Activity.RESULT_OK){
                    return;
                }
                // The first tab is selected before the refetch, so the filtered results open on
                // that page.
                binding.findWorkTabs.getTabAt(0).select();
                updateDataBaseOnFilter();
                return;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_find_work_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.find_work_filter) {
            // The filter screen is started through filterCommand, so its result comes back as
            // request code 0.
            filterCommand.doCommand();
            return true;
        }
        if (itemId == R.id.find_work_search) {
            // The search analytics event is sent before the search screen opens.
            getAnalyticsHandler().sendJobSearchAnalytics();
            startActivity(new Intent(getContext(), FindWorkSearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Walks every adapter position and refetches only the pages held as FindWorkListFragment;
     * positions with no saved fragment or another type are skipped.
     */
    void updateDataBaseOnFilter() {
        //update database
        for (int i = 0; i < findWorkPagerAdapter.getCount(); i++) {
            Fragment fragment = findWorkPagerAdapter.getSavedFragmentForPosition(i);
            if (fragment instanceof FindWorkListFragment) {
                ((FindWorkListFragment) fragment).fetchData();
            }
        }
    }
}
