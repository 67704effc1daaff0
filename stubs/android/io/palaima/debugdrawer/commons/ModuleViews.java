/*
 * Part of the stand-in for the DebugDrawer library's commons and actions modules: builds a titled
 * section of label/value rows.
 */
package io.palaima.debugdrawer.commons;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ModuleViews {

    private ModuleViews() {
    }

    public static LinearLayout section(Context context, String title) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView heading = new TextView(context);
        heading.setText(title);
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(heading);
        return layout;
    }

    static void row(LinearLayout section, String label, Object value) {
        TextView row = new TextView(section.getContext());
        row.setText(label + ": " + value);
        section.addView(row);
    }
}
