/*
 * Row holder for the national ID list. It keeps the inflated item binding so the adapter can set
 * each row's text, colors and constraints.
 */
package com.evdedor.android.taxpayment.tax;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.databinding.ActivityNationalIdItemBinding;

public class NationalIdHolder extends RecyclerView.ViewHolder {

  ActivityNationalIdItemBinding binding;

  public NationalIdHolder(ActivityNationalIdItemBinding itemBinding) {
    super(itemBinding.getRoot());
    binding = itemBinding;
  }
}
