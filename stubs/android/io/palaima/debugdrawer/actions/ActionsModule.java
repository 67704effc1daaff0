/*
 * Stand-in for io.palaima.debugdrawer.actions.ActionsModule (DebugDrawer library, not served): a
 * drawer section holding the views of its actions; no section when there are none.
 */
package io.palaima.debugdrawer.actions;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.palaima.debugdrawer.base.DebugModule;

public class ActionsModule implements DebugModule {

    private final List<Action> actions = new ArrayList<>();
    private final String title;

    public ActionsModule() {
        this("Actions");
    }

    public ActionsModule(Action... actions) {
        this("Actions", actions);
    }

    public ActionsModule(String title, Action... actions) {
        this.title = title;
        if (actions != null) {
            this.actions.addAll(Arrays.asList(actions));
        }
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        if (actions.isEmpty()) {
            return null;
        }
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView heading = new TextView(parent.getContext());
        heading.setText(title);
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(heading);
        for (Action action : actions) {
            layout.addView(action.getView(parent.getContext(), layout));
        }
        return layout;
    }

    @Override
    public void onOpened() {
        for (Action action : actions) {
            action.onOpened();
        }
    }

    @Override
    public void onClosed() {
        for (Action action : actions) {
            action.onClosed();
        }
    }
}
