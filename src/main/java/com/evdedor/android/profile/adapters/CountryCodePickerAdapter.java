/*
 * Fills a single-choice dialog with countries parsed from a bundled raw JSON list and preselects
 * the caller's country. The raw resource is read on a new thread, while parsing and selection run
 * on the main thread, followed by notifyDataSetChanged. Until that happens choices may be null,
 * and onBindViewHolder then binds nothing.
 */
package com.evdedor.android.profile.adapters;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdedor.android.R;
import com.evdedor.android.core.adapters.SingleChoiceDialogAdapter;
import com.evdedor.android.profile.SingleChoiceDialogHolder;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.utils.FileUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CountryCodePickerAdapter extends SingleChoiceDialogAdapter<Country> {
    public CountryCodePickerAdapter(String selectedCountry, String selectedCountryCode, SingleChoiceDialogAdapter.OnItemClickedListener listener) {
        this.listener = listener;
        // Index 0 is both the default selection and the "no match yet" marker tested before the
        // name search.
        selectedPosition = 0;

        FileUtils.getStringFromRaw(R.raw.global_countries_list)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countriesJson -> {
                    final Gson gson = NetworkUtils.buildGson();
                    final Type listType = new TypeToken<List<Country>>() {
                    }.getType();

                    if (!TextUtils.isEmpty(countriesJson)) {
                        choices = gson.fromJson(countriesJson, listType);
                    }

                    // Zero when parsing was skipped or produced null, so both loops below do
                    // nothing.
                    final int choicesSize = choices != null ? choices.size() : 0;

                    if (choices != null) {
                        if (!TextUtils.isEmpty(selectedCountryCode)) {
                            for (int pos = 0; pos < choicesSize; pos++) {
                                if (selectedCountryCode.equals(choices.get(pos).getCountryCode())) {
                                    selectedPosition = pos;
                                    break;
                                }
                            }
                        }

                        // Fall back to matching by country name when no code matched
                        if (selectedPosition == 0 && !TextUtils.isEmpty(selectedCountry)) {
                            // Because 0 also means no match, a code match at index 0 still lets
                            // the name search run: if the code matches entry 0 and the name
                            // matches entry 5, the selection ends at 5.
                            for (int pos = 0; pos < choicesSize; pos++) {
                                if (choices.get(pos).isEqualByName(selectedCountry)) {
                                    selectedPosition = pos;
                                    break;
                                }
                            }
                        }
                    }
                    // Runs even when the JSON was empty, so the list redraws with whatever choices
                    // holds.
                    notifyDataSetChanged();
                });
    }

    @Override
    public void onBindViewHolder(final SingleChoiceDialogHolder holder, final int position) {
        if (choices != null) {
            // Only the row at selectedPosition is checked; nothing in this class changes
            // selectedPosition when a row is clicked.
            holder.binding.singleChoiceItemRadio.setChecked(position == selectedPosition);
            holder.binding.singleChoiceItemRadio.setText(FormatUtils.getFormattedDialogCountryCode(choices.get(position)));

            holder.binding.singleChoiceItemRadio.setOnClickListener(view -> {
                if (listener != null) {
                    // Passes the bound position, which stays correct only while the choices list
                    // is not reordered after binding.
                    listener.onItemClicked(holder, position);
                }
            });
        }
    }
}
