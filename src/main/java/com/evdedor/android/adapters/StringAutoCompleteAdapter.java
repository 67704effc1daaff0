/*
 * Abstract dropdown adapter for autocomplete fields. Subclasses supply fetchFilters, which looks
 * up the items that match the typed text, and getText, which gives the label at a position. The
 * Filter calls fetchFilters on Android's filter worker thread. Its publishResults then runs on the
 * UI thread, swaps in the new list and remembers the text. Each getView call then colors the part
 * of the row that matches that text.
 */
package com.evdedor.android.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.service.EvdeDorService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class StringAutoCompleteAdapter<T> extends BaseAdapter implements Filterable {
    /**
     * Starts empty, so getCount is 0 until a filter pass publishes results.
     */
    private List<T> cachedResult = new ArrayList<>();
    /**
     * Null until the first non-empty publish, but getView only runs when the list is non-empty,
     * and the list is only filled in the same step that sets this field.
     */
    private String constraint;
    protected Context context;
    @Inject
    protected EvdeDorService evdeDorService;

    /**
     * Called on the filter thread with a non-empty string. It must not return null, because size()
     * is called on its result.
     */
    protected abstract List<T> fetchFilters(String str);

    /**
     * Called with positions that index into cachedResult.
     */
    protected abstract String getText(int i);

    public StringAutoCompleteAdapter(Context context2) {
        this.context = context2;
    }

    public int getCount() {
        return this.cachedResult.size();
    }

    public T getItem(int position) {
        return this.cachedResult.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            // Inflating with the parent but without attaching sizes the layout params correctly;
            // the layout must contain a TextView with id text1.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.global_auto_complete_dropdown_item, parent, false);
        }
        SpannableStringBuilder sb = getSpannableStringBuilder(getText(position));
        ((TextView) view.findViewById(android.R.id.text1)).setText(sb);
        return view;
    }

    // Highlights the first case-insensitive match of the current constraint.
    private SpannableStringBuilder getSpannableStringBuilder(String str) {
        // Finds the first match ignoring case. For example, with the text "San Diego" and the
        // constraint "die", the match starts at 4 and ends at 7, so "Die" is colored.
        int condition = str.toLowerCase().indexOf(this.constraint.toLowerCase());
        if (condition == -1) {
            return new SpannableStringBuilder(str);
        }
        int end = condition + this.constraint.length();
        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, and the color is read from the application
        // resources.
        sb.setSpan(new ForegroundColorSpan(EvdeDorApplication.getInstance().getResources().getColor(R.color.wmSquash)), condition, end, 17);
        return sb;
    }

    public Filter getFilter() {
        // Each call builds a new Filter that shares this adapter's state.
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // A null or empty constraint leaves count at 0 and values null, which
                // publishResults treats as no results.
                if (!TextUtils.isEmpty(constraint)) {
                    List<T> fetchFilters = StringAutoCompleteAdapter.this.fetchFilters(constraint.toString());
                    filterResults.values = fetchFilters;
                    filterResults.count = fetchFilters.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // With no results, the previous list and constraint are kept and only the views
                // are told the data is invalid.
                if (filterResults == null || filterResults.count <= 0) {
                    StringAutoCompleteAdapter.this.notifyDataSetInvalidated();
                    return;
                }
                // The constraint is set before notifying, so the rows that are redrawn highlight
                // against the new text.
                StringAutoCompleteAdapter.this.constraint = charSequence.toString();
                StringAutoCompleteAdapter.this.cachedResult = (List) filterResults.values;
                StringAutoCompleteAdapter.this.notifyDataSetChanged();
            }
        };
    }
}
