/*
 * Shows the tax info passed in the intent and hands all binding to a controller chosen by that
 * info's country. With no info or no country, the factory returns null and the screen stays as
 * inflated, with no data bound.
 */
package com.evdedor.android.taxpayment.tax;

import android.os.Bundle;
import android.view.View;

import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.databinding.ActivityTaxInfoBinding;
import com.evdedor.android.taxpayment.model.TaxInfo;

public class TaxInfoActivity extends BaseModalActivity {
    ActivityTaxInfoBinding binding;
    TaxInfo taxInfo;
    TaxInfoController controller;

    @Override protected int getSnackBarParentId() {
        return binding.taxInfoContainer.getId();
    }

    @Override protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getRootView and getSnackBarParentId read the binding, so it is created before
        // super.onCreate.
        binding = ActivityTaxInfoBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        taxInfo = getIntent().getParcelableExtra(TaxInfo.TAX_INFO_KEY);
        controller = TaxInfoControllerFactory.getTaxInfoControllerForCountryType(this, taxInfo, binding);
        if (controller != null) {
            controller.bindAndInit();
        }

    }

    @Override
    protected int getMenuResId() {
        return 0;
    }
}
