package com.evdedor.android.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.core.BaseActivity;
import com.evdedor.android.databinding.ActivityBiometricSettingsBinding;

/**
 * Hosts the biometric login switch (BiometricSettingsPreferenceFragment) below the toolbar.
 */
public class BiometricSettingsActivity extends BaseActivity {

  ActivityBiometricSettingsBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Inflated before super.onCreate, which sets getRootView as the content view.
    binding = ActivityBiometricSettingsBinding.inflate(getLayoutInflater());
    super.onCreate(savedInstanceState);
    setSupportActionBar(binding.globalToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.fingerprint_id);

    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.biometric_settings_root, new BiometricSettingsPreferenceFragment())
          .commit();
    }
  }

  @Override protected View getRootView() {
    return binding.getRoot();
  }

  @Override protected int getSnackBarParentId() {
    return R.id.biometric_settings_root;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow closes this screen the same way back does.
    if (item.getItemId() == android.R.id.home) {
      super.onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
