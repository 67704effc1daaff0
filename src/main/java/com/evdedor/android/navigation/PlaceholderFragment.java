/*
 * Shows a simple screen whose text is built from a title given when the fragment is created.
 * newInstance stores the title in the arguments bundle, so it survives when the system recreates
 * the fragment. onCreate reads it back, and onCreateView formats it into the layout and installs
 * the layout's toolbar as the host's action bar.
 */
package com.evdedor.android.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;

/**
 * A placeholder fragment containing a simple view.
 */
public class PlaceholderFragment extends Fragment {

	private String fragmentTitle;

	public PlaceholderFragment() {
		// Required empty public constructor
	}

	/**
	 * Call this rather than the constructor. The system recreates fragments through the empty
	 * constructor and restores only the arguments, so the title must travel in the bundle.
	 */
	public static PlaceholderFragment newInstance(String fragmentTitle) {
		PlaceholderFragment fragment = new PlaceholderFragment();
		Bundle args = new Bundle();
		args.putString("fragment_title", fragmentTitle);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, for example after direct construction, fragmentTitle stays null.
		if (getArguments() != null) {
			fragmentTitle = getArguments().getString("fragment_title");
		}
	}

	/**
	 * The host must be an AppCompatActivity, because the cast for setSupportActionBar fails with
	 * any other activity.
	 */
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_placeholder2, container, false);
		((TextView) view.findViewById(R.id.placeholder_title))
				.setText(EvdeDorApplication.getInstance().getString(R.string.hello_blank_fragment, fragmentTitle));
		((AppCompatActivity) getActivity())
				.setSupportActionBar((Toolbar) view.findViewById(R.id.global_toolbar));
		return view;
	}
}
