/*
 * Stand-in for io.palaima.debugdrawer.actions.ButtonAction (DebugDrawer library, not served): a
 * button in the drawer. The app implements Listener without methods and also passes a lambda, so
 * Listener's onClick has a default and a Runnable overload takes the lambda.
 */
package io.palaima.debugdrawer.actions;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ButtonAction implements Action {

    public interface Listener {
        default void onClick() {
        }
    }

    private final String name;
    private final Listener listener;

    public ButtonAction(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    public ButtonAction(String name, Runnable onClick) {
        this(name, onClick == null ? null : new Listener() {
            @Override
            public void onClick() {
                onClick.run();
            }
        });
    }

    @Override
    public View getView(Context context, LinearLayout parent) {
        Button button = new Button(context);
        button.setText(name);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
        return button;
    }
}
