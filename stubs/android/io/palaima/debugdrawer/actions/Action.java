/*
 * Stand-in for io.palaima.debugdrawer.actions.Action (DebugDrawer library, not served): one entry
 * of an ActionsModule.
 */
package io.palaima.debugdrawer.actions;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public interface Action {

    View getView(Context context, LinearLayout parent);
}
