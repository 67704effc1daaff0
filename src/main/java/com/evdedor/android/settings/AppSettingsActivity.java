/*
 * Shows the app settings screen. It inflates a view binding, makes the binding's toolbar the
 * action bar with a fixed title, and gives the base activity its root view and snackbar parent id.
 * Tapping the up arrow acts like back.
 */
package com.evdedor.android.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.core.BaseActivity;
import com.evdedor.android.databinding.ActivityAppSettingsBinding;

public class AppSettingsActivity extends BaseActivity {

  ActivityAppSettingsBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Inflated before super.onCreate so that getRootView and the toolbar setup below have a
    // non-null binding to read.
    binding = ActivityAppSettingsBinding.inflate(getLayoutInflater());
    super.onCreate(savedInstanceState);
    setSupportActionBar(binding.appSettingsToolbar);
    getSupportActionBar().setTitle(R.string.settings_activity_app_settings);

  }

  @Override protected View getRootView() {
    return binding.getRoot();
  }

  @Override protected int getSnackBarParentId() {
    return R.id.app_settings_root;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      // The action bar's home (up) item is handled here as a back press and consumed by returning
      // true; other items go to the superclass.
      case android.R.id.home: {
        super.onBackPressed();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }
}
