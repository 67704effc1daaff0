/*
 * Stand-in for io.palaima.debugdrawer.DebugDrawer (DebugDrawer library, not served): wraps the
 * activity's content in a DrawerLayout whose end-side drawer lists the modules' views.
 */
package io.palaima.debugdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.palaima.debugdrawer.base.DebugModule;

public class DebugDrawer {

    private static final int DRAWER_WIDTH_DP = 300;

    private DebugDrawer(Activity activity, List<DebugModule> modules) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        DrawerLayout drawerLayout = new DrawerLayout(activity);

        FrameLayout main = new FrameLayout(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            content.removeViewAt(0);
            if (params != null) {
                main.addView(child, params);
            } else {
                main.addView(child);
            }
        }
        drawerLayout.addView(main, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ScrollView scrollView = new ScrollView(activity);
        scrollView.setBackgroundColor(Color.WHITE);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Only onCreateView is called on each module here, and a module that returns null adds
        // nothing to the drawer. The library also passes the drawer's open and close events and
        // the activity's lifecycle to its modules.
        for (DebugModule module : modules) {
            View view = module.onCreateView(inflater, list);
            if (view != null) {
                list.addView(view);
            }
        }
        int width = (int) (DRAWER_WIDTH_DP * activity.getResources().getDisplayMetrics().density);
        drawerLayout.addView(scrollView, new DrawerLayout.LayoutParams(
                width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

        content.addView(drawerLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static class Builder {

        private final Activity activity;
        private final List<DebugModule> modules = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder modules(DebugModule... modules) {
            this.modules.addAll(Arrays.asList(modules));
            return this;
        }

        public DebugDrawer build() {
            return new DebugDrawer(activity, modules);
        }
    }
}
