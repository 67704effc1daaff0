package com.evdedor.android.assignments.commands;

import android.content.Context;
import android.content.Intent;

import com.evdedor.android.feed.activity.FindWorkFilterActivity;

/**
 * Opens the Find Work filter screen. The owner's delegate starts it for a result, so the owner
 * reloads the feed when the filter changes.
 */
public class FindWorkFilterCommand extends AssignmentCommand {

    private final IntentDelegate delegate;

    public FindWorkFilterCommand(Context context, IntentDelegate delegate) {
        super(context);
        this.delegate = delegate;
    }

    public void doCommand() {
        if (context != null) {
            Intent intent = new Intent(context, FindWorkFilterActivity.class);
            delegate.launchIntentFromCommand(intent, this);
        }
    }
}
