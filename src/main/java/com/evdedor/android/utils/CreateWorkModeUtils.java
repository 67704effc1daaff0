/*
 * Opens CreateWorkModeActivity with a CanSwitchIdKey boolean extra and finishes the calling
 * activity so it leaves the back stack. It also tests whether a persona list starts with a buyer.
 */
package com.evdedor.android.utils;

import android.app.Activity;
import android.content.Intent;

import com.evdedor.android.createworkmode.CreateWorkModeActivity;
import com.evdedor.android.createworkmode.Persona;

import java.util.List;

public class CreateWorkModeUtils {

    public static void handleModesSuccess(Activity activity, List<String> personaList) {
        Intent intent = new Intent(activity, CreateWorkModeActivity.class);

        // True only when exactly two entries came back; one or three entries give false.
        if (personaList.size() == 2) {
            intent.putExtra("CanSwitchIdKey", true);
        } else {
            intent.putExtra("CanSwitchIdKey", false);
        }

        activity.startActivity(intent);
        activity.finish();
    }

    public static void handleModesFailure(Activity activity) {
        Intent intent = new Intent(activity, CreateWorkModeActivity.class);
        intent.putExtra("CanSwitchIdKey", false);
        activity.startActivity(intent);
        activity.finish();
    }

    public static boolean checkIfSwitchable(List<Persona> personas) {
        // Reads only the first entry, so an empty list throws.
        String personaType = personas.get(0).getPersonaMode();
        return "BUYER".equals(personaType);
    }
}
