/*
 * Picks the controller subclass from the tax info's country: USA, Canada, or a fallback for every
 * other country, using CountryMapHelper's checks. Null info or a null country gives null, and
 * TaxInfoActivity checks for that before binding.
 */
package com.evdedor.android.taxpayment.tax;

import android.app.Activity;

import com.evdedor.android.databinding.ActivityTaxInfoBinding;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.taxpayment.model.TaxInfo;

public class TaxInfoControllerFactory {

    public static TaxInfoController getTaxInfoControllerForCountryType(Activity activity, TaxInfo taxInfo, ActivityTaxInfoBinding binding) {
        if (taxInfo == null || taxInfo.getCountry() == null) {
            return null;
        }
        if (Country.CountryMapHelper.isUSA(taxInfo.getCountry())) {
            return new USATaxInfoController(activity, taxInfo, binding);
        } else if (Country.CountryMapHelper.isCanada(taxInfo.getCountry())) {
            return new CanadaTaxInfoController(activity, taxInfo, binding);
        } else {
            // Any country not recognised as USA or Canada ends up here.
            return new OtherTaxInfoController(activity, taxInfo, binding);
        }
    }

}
