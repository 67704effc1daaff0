/*
 * Spinner adapter that treats the last array entry as a hint. The count leaves that entry out.
 * When the selection sits one past the listed items, the closed spinner shows it as hint text. The
 * open list uses its own dropdown row layout.
 */
package com.evdedor.android.taxpayment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evdedor.android.R;

public class AutoWithdrawlArrayAdapter extends ArrayAdapter<String> {

    private Context context;
    private String[] data;

    public AutoWithdrawlArrayAdapter(Context context, String[] objects) {
        super(context, R.layout.background_check_activity_spinner_dropdown, objects);
        this.context = context;
        this.data = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // getCount() is one less than the array length, so only the hidden last slot matches. For
        // a 4-item array, position 3 shows objects[3] as a hint with empty text, while the
        // dropdown lists positions 0 to 2.
        if (position == getCount()) {
            ((TextView)view.findViewById(R.id.text)).setText("");
            ((TextView)view.findViewById(R.id.text)).setHint(getItem(getCount())); //"Hint to be displayed"
        }

        return view;
    }

    @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // This a new view we inflate the new layout
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.global_dropdown_item_1line_selected_item_contrast,
                    parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(android.R.id.text1);
        tvName.setText(data[position]);
        return convertView;
    }

    @Override
    public int getCount() {
        return super.getCount()-1;
    }
}
