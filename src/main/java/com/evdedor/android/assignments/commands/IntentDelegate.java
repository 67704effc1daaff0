package com.evdedor.android.assignments.commands;

import android.content.Intent;

/**
 * Lets the screen that owns a command start the command's intent, so the screen picks
 * startActivity or startActivityForResult and its own request code.
 */
public interface IntentDelegate {
    void launchIntentFromCommand(Intent intent, AssignmentCommand command);
}
