/*
 * Every row except 0 goes to the wrapped adapter with its position shifted down by one. The hint
 * row is inflated fresh on each call and tagged, so a recycled hint view can be spotted and kept
 * from the wrapped adapter. Change notices from the wrapped adapter are passed on to this
 * adapter's own observers.
 */
package com.evdedor.android.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;

/**
 * Wraps an ArrayAdapter for a Spinner and puts a hint row, inflated from hintLayout, at position 0.
 * Item n of the wrapped adapter is at position n + 1; getItem(0) is null.
 */
public class HintAdapter extends BaseAdapter {

    /**
     * setTag boxes this value, so reusable compares it with Integer.equals rather than ==.
     */
    private static final int HINT_TAG = -1;

    private final ArrayAdapter<?> adapter;
    @LayoutRes
    private final int hintLayout;
    private final LayoutInflater inflater;

    public HintAdapter(ArrayAdapter<?> adapter, @LayoutRes int hintLayout, Context context) {
        this.adapter = adapter;
        this.hintLayout = hintLayout;
        this.inflater = LayoutInflater.from(context);
        // Without this relay, a change to the wrapped list would never reach the Spinner, which
        // observes only this wrapper.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    @Override
    public int getCount() {
        // The extra row is the hint, so an empty wrapped adapter still gives a count of 1.
        return adapter.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : adapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the hint has id 0 and wrapped item n has id n + 1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return hintView(parent);
        }
        // For example, position 3 shows wrapped item 2.
        return adapter.getView(position - 1, reusable(convertView), parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return hintView(parent);
        }
        return adapter.getDropDownView(position - 1, reusable(convertView), parent);
    }

    private View hintView(ViewGroup parent) {
        View view = inflater.inflate(hintLayout, parent, false);
        view.setTag(HINT_TAG);
        return view;
    }

    /**
     * A recycled hint row is never handed to the wrapped adapter.
     */
    private static View reusable(View convertView) {
        // Passing null makes the wrapped ArrayAdapter inflate its own row instead of filling in
        // the hint layout.
        return convertView != null && Integer.valueOf(HINT_TAG).equals(convertView.getTag()) ? null : convertView;
    }
}
