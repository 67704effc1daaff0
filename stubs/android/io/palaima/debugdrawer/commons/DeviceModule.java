/*
 * Stand-in for io.palaima.debugdrawer.commons.DeviceModule (DebugDrawer library, not served): shows
 * the device's make, model, Android version and screen.
 */
package io.palaima.debugdrawer.commons;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.palaima.debugdrawer.base.DebugModule;

public class DeviceModule implements DebugModule {

    public DeviceModule() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        Context context = parent.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        LinearLayout section = ModuleViews.section(context, "Device");
        ModuleViews.row(section, "Make", Build.MANUFACTURER);
        ModuleViews.row(section, "Model", Build.MODEL);
        ModuleViews.row(section, "Resolution", metrics.heightPixels + "x" + metrics.widthPixels);
        ModuleViews.row(section, "Density", metrics.densityDpi + "dpi");
        ModuleViews.row(section, "Release", Build.VERSION.RELEASE);
        ModuleViews.row(section, "API", Build.VERSION.SDK_INT);
        return section;
    }
}
