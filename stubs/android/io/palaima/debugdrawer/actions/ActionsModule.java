/*
 * Stand-in for io.palaima.debugdrawer.actions.ActionsModule (DebugDrawer library, not served): a
 * drawer section holding the views of its actions; no section when there are none.
 */
package io.palaima.debugdrawer.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.palaima.debugdrawer.base.DebugModule;
import io.palaima.debugdrawer.commons.ModuleViews;

public class ActionsModule implements DebugModule {

    private final List<Action> actions = new ArrayList<>();

    public ActionsModule() {
    }

    public ActionsModule(Action... actions) {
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
        LinearLayout layout = ModuleViews.section(parent.getContext(), "Actions");
        for (Action action : actions) {
            layout.addView(action.getView(parent.getContext(), layout));
        }
        return layout;
    }
}
