/*
 * Autocomplete source for US bank routing numbers. fetchFilters asks the service for suggestions
 * matching the typed term and keeps only entries that carry a routing number. getText and
 * getItemId turn each kept entry into the shown string and a row id.
 */
package com.evdedor.android.taxpayment.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.adapters.StringAutoCompleteAdapter;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.taxpayment.model.BankRouting;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BankRoutingAutoCompleteAdapter extends StringAutoCompleteAdapter<BankRouting> {

    public BankRoutingAutoCompleteAdapter(Context context) {
        super(context);

        // Fills evdeDorService. It must run before any fetchFilters call.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public List<BankRouting> fetchFilters(String searchTerm) {
        List<BankRouting> filters = new ArrayList<>();
        List<BankRouting> wmResults = null;

        // toBlocking().first() holds the calling thread until the service emits its first
        // response. The country sent is always the USA ISO3 code.
        APIResponse<List<BankRouting>> apiResponse =
                evdeDorService.getBankRoutingSuggestions(Country.CountryMapHelper.USA.getIso3(), searchTerm)
                        .toBlocking().first();
        if (apiResponse != null) {
            wmResults = apiResponse.getResults();
        }
        if (wmResults != null) {
            for (BankRouting bankRouting : wmResults) {
                // Entries with a null or empty routing number are dropped, so a null response or
                // null result list yields an empty list rather than null.
                if (!TextUtils.isEmpty(bankRouting.getRoutingNumber())) {
                    filters.add(bankRouting);
                }
            }
        }

        return filters;
    }

    @Override
    protected String getText(int position) {
        try {
            BankRouting bankRouting = getItem(position);
            // Formats as number then bank name, e.g. 123456789 with Some Bank gives "123456789
            // (Some Bank)". A null bank name is concatenated as the text null.
            return (bankRouting != null) ? (bankRouting.getRoutingNumber() + " (" + bankRouting.getBankName() + ")") : null;
        } catch (IndexOutOfBoundsException e) {
            Timber.e("Index out of bounds in getText() in BankRoutingAutoCompleteAdapter");
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        try {
            BankRouting bankRouting = getItem(position);
            // -1 stands for both a null item and a position out of range.
            return bankRouting != null ? bankRouting.getId() : -1;
        } catch (IndexOutOfBoundsException e) {
            Timber.e("Index out of bounds in getItemId() in BankRoutingAutoCompleteAdapter");
            return -1;
        }
    }
}
