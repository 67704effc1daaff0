/*
 * Autocomplete source for Canadian transit numbers, built like the US routing adapter. It queries
 * with the CAN ISO3 code and leaves the first four characters of each routing number out of the
 * shown text.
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

public class TransitNumberAutoCompleteAdapter extends StringAutoCompleteAdapter<BankRouting> {

    public TransitNumberAutoCompleteAdapter(Context context) {
        super(context);

        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public List<BankRouting> fetchFilters(String searchTerm) {
        List<BankRouting> filters = new ArrayList<>();
        List<BankRouting> wmResults = null;

        // Holds the calling thread until the service emits its first response. Only entries with a
        // non-empty routing number are kept later.
        APIResponse<List<BankRouting>> apiResponse =
                evdeDorService.getBankRoutingSuggestions(Country.CountryMapHelper.CAN.getIso3(), searchTerm)
                        .toBlocking().first();
        if (apiResponse != null) {
            wmResults = apiResponse.getResults();
        }
        if (wmResults != null) {
            for (BankRouting bankRouting : wmResults) {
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
            // substring(4) drops the first four characters, so "000112345" shows as "12345
            // (bank)". A number shorter than four characters throws
            // StringIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException, so it
            // lands in the catch below and yields null.
            return (bankRouting != null) ? (bankRouting.getRoutingNumber().substring(4) + " (" + bankRouting.getBankName() + ")") : null;
        } catch (IndexOutOfBoundsException e) {
            Timber.e("Index out of bounds in getText() in BankRoutingAutoCompleteAdapter");
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        try {
            BankRouting bankRouting = getItem(position);
            // Returns -1 when the item is null or the position is out of range.
            return bankRouting != null ? bankRouting.getId() : -1;
        } catch (IndexOutOfBoundsException e) {
            Timber.e("Index out of bounds in getItemId() in BankRoutingAutoCompleteAdapter");
            return -1;
        }
    }
}
