/*
 * Stand-in for io.palaima.debugdrawer.commons.BuildModule (DebugDrawer library, not served): shows
 * the app's package, version name and version code.
 */
package io.palaima.debugdrawer.commons;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.palaima.debugdrawer.base.DebugModule;

public class BuildModule implements DebugModule {

    public BuildModule() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout section = ModuleViews.section(context, "Build");
        ModuleViews.row(section, "Package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ModuleViews.row(section, "Version", info.versionName);
            ModuleViews.row(section, "Code", info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            ModuleViews.row(section, "Version", "unknown");
        }
        return section;
    }
}
