/*
 * Supplies a fragment pager whose pages come from a subclass's array of string resource ids. The
 * array length sets the page count, and each entry is resolved through the application's resources
 * to give the page title, which getTabView also puts into its tab label.
 */
package com.evdedor.android.core.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;

public abstract class BasePagerAdapter extends FragmentPagerAdapter {
  protected BasePagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override public int getCount() {
    return getTitlesRes().length;
  }

  @Override public CharSequence getPageTitle(int position) {
    return EvdeDorApplication.getInstance().getResources().getString(getTitlesRes()[position]);
  }

  protected abstract int[] getTitlesRes();

  public View getTabView(int position) {
    // Inflated with no parent, so the label comes back detached and the caller must add it to its
    // tab itself.
    TextView tv = (TextView) LayoutInflater.from(EvdeDorApplication.getInstance())
                                           .inflate(R.layout.global_tab_layout, null);
    tv.setText(getPageTitle(position));
    return tv;
  }
}
