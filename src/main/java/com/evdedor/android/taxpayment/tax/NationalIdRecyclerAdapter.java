/*
 * Lists national IDs read from a raw JSON resource, with one header row above the entries. The
 * constructor reads the resource off the main thread, parses it with Gson into nationalIds, and
 * notifies the view on the main thread. getItemViewType gives position 0 the header type and
 * alternates two background types for the remaining rows. onBindViewHolder maps position p to
 * entry p - 1.
 */
package com.evdedor.android.taxpayment.tax;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.databinding.ActivityNationalIdItemBinding;
import com.evdedor.android.taxpayment.model.NationalId;
import com.evdedor.android.utils.FileUtils;
import com.evdedor.android.utils.NetworkUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NationalIdRecyclerAdapter extends RecyclerView.Adapter<NationalIdHolder> {

  /**
   * Null until loading finishes, and stays null if the resource text is empty. getItemCount and
   * onBindViewHolder both check for this.
   */
  List<NationalId> nationalIds;

  /**
   * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
   * onBindViewHolder.
   */
  final int HEADER = 0;
  final int ITEM_PRIMARY_BG = 1;
  final int ITEM_ALTERNATIVE_BG = 2;

  public NationalIdRecyclerAdapter() {
    FileUtils.getStringFromRaw(R.raw.global_national_ids)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
              // With empty text nationalIds stays null, but notifyDataSetChanged still runs; the
              // list keeps a single header slot that is never bound.
              if (!TextUtils.isEmpty(result)) {
                nationalIds = NetworkUtils
                        .buildGson()
                        .fromJson(result, new TypeToken<List<NationalId>>() {
                        }.getType());
              }

              notifyDataSetChanged();
            });
  }

  @Override
  public @NonNull
  NationalIdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // All three types inflate the same item layout and differ only in how onBindViewHolder styles
    // the row.
    switch (viewType) {
      case HEADER:
      case ITEM_PRIMARY_BG:
      case ITEM_ALTERNATIVE_BG:
        ActivityNationalIdItemBinding binding = ActivityNationalIdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NationalIdHolder(binding);
      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull NationalIdHolder holder, int position) {

    // With no data, nothing is bound, not even the header, so rows keep their inflated defaults.
    if (nationalIds != null) {
      switch (getItemViewType(position)) {
        case ITEM_PRIMARY_BG:
          holder.binding.nationalIdContainer.setBackgroundResource(R.color.white);
          // The minus one skips the header, so position 1 shows entry 0 and position 2 shows entry
          // 1.
          setupItemHolder(holder, nationalIds.get(position - 1));
          break;
        case ITEM_ALTERNATIVE_BG:
          holder.binding.nationalIdContainer.setBackgroundResource(R.color.trueLightGrey);
          setupItemHolder(holder, nationalIds.get(position - 1));
          break;
        case HEADER:
          holder.binding.nationalIdContainer.setBackgroundResource(R.color.wmLightGrey);
          int colorWhite = EvdeDorApplication.getInstance().getResources().getColor(R.color.white);
          holder.binding.nationalIdCountry.setTextColor(colorWhite);
          holder.binding.nationalIdType.setTextColor(colorWhite);
          holder.binding.nationalIdId.setTextColor(colorWhite);

          // The constraint set is cloned from the container, centers all three columns vertically,
          // and is applied back so the header labels sit mid-row.
          ConstraintSet holderConstraintSet = new ConstraintSet();
          holderConstraintSet.clone(holder.binding.nationalIdContainer);
          holderConstraintSet.centerVertically(holder.binding.nationalIdCountry.getId(), holder.binding.nationalIdContainer.getId());
          holderConstraintSet.centerVertically(holder.binding.nationalIdType.getId(), holder.binding.nationalIdContainer.getId());
          holderConstraintSet.centerVertically(holder.binding.nationalIdId.getId(), holder.binding.nationalIdContainer.getId());
          holderConstraintSet.applyTo(holder.binding.nationalIdContainer);

          holder.binding.nationalIdCountry.setText(R.string.national_id_header_country);
          holder.binding.nationalIdType.setText(R.string.national_id_header_id_type);
          holder.binding.nationalIdId.setText(R.string.national_id_header_national_id);
          break;
      }
    }
  }

  void setupItemHolder(NationalIdHolder holder, NationalId nationalId) {
    holder.binding.nationalIdCountry.setText(nationalId.getCountry());
    // The type column shows getCountryId and the ID column shows getEnglishName. Only item rows
    // set the regular font on these two columns.
    holder.binding.nationalIdType.setText(nationalId.getCountryId());
    holder.binding.nationalIdType.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.open_sans_regular));
    holder.binding.nationalIdId.setText(nationalId.getEnglishName());
    holder.binding.nationalIdId.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.open_sans_regular));
  }

  @Override
  public int getItemCount() {
    // One extra slot holds the header: 20 entries give 21 rows, and no data gives 1.
    return nationalIds != null ? nationalIds.size() + 1 : 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return HEADER;
    }

    // Odd positions (1, 3, 5) get the white background and even positions (2, 4) the light grey
    // one, so entries alternate.
    if (position % 2 == 1) {
      return ITEM_PRIMARY_BG;
    } else {
      return ITEM_ALTERNATIVE_BG;
    }
  }
}
