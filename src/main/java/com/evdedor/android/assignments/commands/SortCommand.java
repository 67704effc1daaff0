package com.evdedor.android.assignments.commands;

import com.evdedor.android.preferences.PreferenceProvider;

/**
 * Carries a sort choice from the sort header of a card list back to the list's owner.
 */
public class SortCommand {

    private SortCallback sortCallback;

    public void setSortCallback(SortCallback sortCallback) {
        this.sortCallback = sortCallback;
    }

    /**
     * Does nothing until a callback is set.
     */
    public void doSortCallback(PreferenceProvider.SortBy sortBy) {
        if (sortCallback != null) {
            sortCallback.onSortSelected(sortBy);
        }
    }

    public interface SortCallback {
        void onSortSelected(PreferenceProvider.SortBy sortBy);
    }
}
