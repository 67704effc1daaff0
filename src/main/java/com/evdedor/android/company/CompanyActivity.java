/*
 * Shows a company profile screen. onCreate inflates the binding and reads the company number and
 * id from the intent. It then builds a CompanyViewController and asks it to fetch the profile. The
 * toolbar's website item is visible only when the controller holds a profile whose website is a
 * valid URL, and selecting it hands off to the controller.
 */
package com.evdedor.android.company;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedor.android.R;
import com.evdedor.android.company.adapters.CompanyPagerAdapter;
import com.evdedor.android.company.controllers.CompanyViewController;
import com.evdedor.android.core.BaseActivity;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.databinding.ActivityCompanyBinding;

public class CompanyActivity extends BaseActivity {

    /**
     * Read from the intent; it is 0 when the extra is absent.
     */
    long companyId;
    String companyNumber;

    @Nullable
    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected int getSnackBarParentId() {
        return R.id.company_root;
    }

    /**
     * Set in onCreateOptionsMenu and null before the menu is first created.
     */
    Menu optionsMenu;

    protected ActivityCompanyBinding binding;

    CompanyViewController companyViewController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getRootView reads binding, so binding is created before super.onCreate lets the base
        // class run.
        binding = ActivityCompanyBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.globalToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);

        companyNumber = getIntent().getStringExtra(
            "companyNumberKey");
        // The default of 0 is boxed to a Long when it is passed to the controller factory.
        companyId = getIntent().getLongExtra(
            "companyIdKey", 0);

        companyViewController = newCompanyViewController(companyNumber, companyId);
        companyViewController.fetchCompanyProfileData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar Up arrow behaves the same as the back button.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        if (id == R.id.company_website) {
            companyViewController.companyWebsiteOnClickHandler();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.company_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Re-checked each time the menu is prepared. Until the controller holds a profile,
        // getCompanyProfile is null and the item stays hidden.
        MenuItem item = menu.findItem(R.id.company_website);
        if (item != null) {
            item.setVisible(companyViewController.getCompanyProfile() != null
                && URLUtil.isValidUrl(companyViewController.getCompanyProfile().getWebsite()));
        }
        return true;
    }

    public CompanyPagerAdapter getPagerAdapter() {
        return companyViewController.getPagerAdapter();
    }

    @Override
    public AnalyticsHandler getAnalyticsHandler() {
        return super.getAnalyticsHandler();
    }

    /**
     * Overridable factory. It is called from onCreate only after binding exists, because the
     * controller receives that binding.
     */
    protected CompanyViewController newCompanyViewController(@NonNull String companyNumber, @Nullable Long companyId) {
        return new CompanyViewController(this, binding, companyNumber, companyId);
    }

    public Menu getOptionsMenu() {
        return optionsMenu;
    }
}
