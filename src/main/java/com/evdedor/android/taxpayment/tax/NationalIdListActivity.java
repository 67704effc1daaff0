/*
 * Modal screen that lists national IDs. onCreate inflates the binding, whose root the base class
 * gets through getRootView, then attaches the adapter with a vertical linear layout.
 */
package com.evdedor.android.taxpayment.tax;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.databinding.ActivityNationalIdListBinding;

public class NationalIdListActivity extends BaseModalActivity {

  ActivityNationalIdListBinding binding;
  NationalIdRecyclerAdapter adapter;

  @Override
  protected View getRootView() {
    return binding.getRoot();
  }

  @Override
  protected int getMenuResId() {
    return 0;
  }

  @Override
  protected int getSnackBarParentId() {
    return 0;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Inflating before super.onCreate means binding is already non-null whenever getRootView is
    // called from then on.
    binding = ActivityNationalIdListBinding.inflate(getLayoutInflater());
    super.onCreate(savedInstanceState);
    init();
  }

  void init() {
    adapter = new NationalIdRecyclerAdapter();
    binding.nationalIdListRecycler.setAdapter(adapter);
    binding.nationalIdListRecycler.setLayoutManager(new LinearLayoutManager(this));
  }
}
