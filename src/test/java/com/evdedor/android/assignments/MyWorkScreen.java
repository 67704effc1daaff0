package com.evdedor.android.assignments;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.viewholder.AssignmentCardHolder;
import com.evdedor.android.navigation.StaticTabActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/** Reaches the My Work tab from the app's start and finds its pages and cards. */
public final class MyWorkScreen {
    public final StaticTabActivity tabs;
    public final AssignmentsFragment fragment;
    private final AppDriver app;

    private MyWorkScreen(AppDriver app, StaticTabActivity tabs) {
        this.app = app;
        this.tabs = tabs;
        app.tap(((BottomNavigationView) tabs.findViewById(R.id.static_tab_activity_bottom_nav)).findViewById(R.id.static_tab_my_work));
        fragment = (AssignmentsFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.container_view);
    }

    /** Signs in as the seed worker through the real screens, then taps My Work in the bottom bar. */
    public static MyWorkScreen open(AppDriver app) throws Exception {
        Activity front = app.signIn("worker@example.com", "Worker123!");
        return new MyWorkScreen(app, (StaticTabActivity) front);
    }

    /** Taps the tab of that index (0 invited ... 7 paid) and returns its page. */
    public AssignmentCardFragment page(int index) {
        app.tap(((TabLayout) fragment.getView().findViewById(R.id.assignments_tabs)).getTabAt(index).view);
        return (AssignmentCardFragment) fragment.assignmentsPagerAdapter.getFragmentArray().get(index);
    }

    public static List<Long> ids(AssignmentCardFragment page) {
        List<Long> ids = new ArrayList<>();
        for (Assignment a : page.getAdapter().getAssignments()) {
            ids.add(a.getId());
        }
        return ids;
    }

    /** Scrolls the page to the card of that assignment and returns its holder. */
    public AssignmentCardHolder card(AssignmentCardFragment page, long id) {
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            page.recyclerView.scrollToPosition(i);
            app.settle();
            RecyclerView.ViewHolder holder = page.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof AssignmentCardHolder && ((AssignmentCardHolder) holder).assignment.getId() == id) {
                return (AssignmentCardHolder) holder;
            }
        }
        throw new AssertionError("no card for " + id + " in " + ids(page));
    }
}
