/*
 * Base holder for message rows: a long press opens a context menu with one item that copies the
 * row's displayed text to the clipboard. Subclasses supply that text through getText and override
 * configureForMessage, calling this version so the bound message is kept in the package-visible
 * message field.
 */
package com.evdedor.android.messages.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.R;
import com.evdedor.android.assignments.model.IMessage;

public abstract class MessageHolder extends RecyclerView.ViewHolder {

    IMessage message;

    MessageHolder(final View view) {
        super(view);
        view.setLongClickable(true);
        view.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            // The user long clicked this view - copy message text
            if (v.equals(view)) {
                MenuItem item = menu.add(R.string.global_copy_text);
                item.setOnMenuItemClickListener(menuItem -> {
                    // Null or empty text leaves the clipboard untouched and returns false, so the
                    // click is not reported as handled.
                    if (!TextUtils.isEmpty(getText())) {
                        // copy the message text to clipboard
                        final ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        final ClipData clip = ClipData.newPlainText("messageClip", getText());
                        clipboard.setPrimaryClip(clip);
                        return true;
                    }
                    return false;
                });
            }
        });
    }

    abstract String getText();

    public void configureForMessage(IMessage message) {
        this.message = message;
    }
}
