/*
 * Stand-in for io.palaima.debugdrawer.base.DebugModule (DebugDrawer library, not served): one
 * section of the debug drawer. Every method has a default, so a module may implement none.
 */
package io.palaima.debugdrawer.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface DebugModule {

    /** The module's view in the drawer, or null for none. */
    default View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }
}
