/*
 * Stand-in for io.palaima.debugdrawer.commons.SettingsModule (DebugDrawer library, not served):
 * buttons opening the system settings screens for the app and the device.
 */
package io.palaima.debugdrawer.commons;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import io.palaima.debugdrawer.base.DebugModule;

public class SettingsModule implements DebugModule {

    public SettingsModule() {
    }

    private static void addButton(LinearLayout section, String label, Intent intent) {
        Context context = section.getContext();
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(v -> {
            try {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, label + " not available", Toast.LENGTH_SHORT).show();
            }
        });
        section.addView(button);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout section = ModuleViews.section(context, "Settings");
        addButton(section, "App info", new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
        addButton(section, "Developer options", new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        addButton(section, "Settings", new Intent(Settings.ACTION_SETTINGS));
        return section;
    }
}
