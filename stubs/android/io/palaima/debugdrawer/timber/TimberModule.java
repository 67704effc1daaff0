/*
 * Stand-in for io.palaima.debugdrawer.timber.TimberModule (DebugDrawer library, not served): plants
 * a Timber tree keeping the latest log lines in memory and shows them from a drawer button.
 */
package io.palaima.debugdrawer.timber;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayDeque;
import java.util.Deque;

import io.palaima.debugdrawer.base.DebugModule;
import timber.log.Timber;

public class TimberModule implements DebugModule {

    private static final int MAX_LINES = 200;
    private static final Deque<String> LINES = new ArrayDeque<>();
    private static boolean planted;

    public TimberModule() {
        synchronized (LINES) {
            if (!planted) {
                planted = true;
                Timber.plant(new Timber.DebugTree() {
                    @Override
                    protected void log(int priority, String tag, String message, Throwable t) {
                        synchronized (LINES) {
                            if (LINES.size() == MAX_LINES) {
                                LINES.removeFirst();
                            }
                            LINES.addLast(priorityLetter(priority) + "/" + tag + ": " + message);
                        }
                    }
                });
            }
        }
    }

    private static String priorityLetter(int priority) {
        switch (priority) {
            case Log.VERBOSE: return "V";
            case Log.DEBUG: return "D";
            case Log.INFO: return "I";
            case Log.WARN: return "W";
            case Log.ERROR: return "E";
            default: return "A";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        Context context = parent.getContext();
        Button button = new Button(context);
        button.setText("Show logs");
        button.setOnClickListener(v -> {
            String text;
            synchronized (LINES) {
                text = String.join("\n", LINES);
            }
            new AlertDialog.Builder(context).setTitle("Logs").setMessage(text)
                    .setPositiveButton(android.R.string.ok, null).show();
        });
        return button;
    }
}
