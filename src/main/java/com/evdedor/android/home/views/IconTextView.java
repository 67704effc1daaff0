/*
 * Builds a card view that inflates its layout straight into itself and gives access to its
 * divider, title and body children. Every constructor calls setUp, so the binding exists before
 * any getter or listener setter runs. Callers usually go through the nested Builder, which stores
 * the icon, the title and body text data, a divider flag and two click listeners. Its build method
 * then creates the view with the context-only constructor and pushes those values into the bound
 * children in one pass.
 */
package com.evdedor.android.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdedor.android.core.model.TextMetaData;
import com.evdedor.android.databinding.IncludeHomeFragmentIconTextCardBinding;
import com.evdedor.android.utils.LayoutUtils;

public class IconTextView extends ConstraintLayout {
	/**
	 * Package-private so the Builder can reach the child views directly; it is null only until
	 * setUp has run.
	 */
	IncludeHomeFragmentIconTextCardBinding binding;

	public IconTextView(Context context) {
		super(context);
		setUp(context);
	}

	public IconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUp(context);
	}

	public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setUp(context);
	}

	public void setDismissListener(final OnClickListener listener) {
		binding.homeIconTextCardDismiss.setOnClickListener(listener);
	}

	/**
	 * Inflates the card layout with this view as the parent, so the children sit inside this
	 * ConstraintLayout.
	 */
	void setUp(Context context) {
		binding = IncludeHomeFragmentIconTextCardBinding.inflate(LayoutInflater.from(context), this);
	}

	public View getDivider() {
		return binding.homeIconTextCardDivider;
	}

	public TextView getTitle() {
		return binding.homeIconTextCardTitle;
	}

	public TextView getBody() {
		return binding.homeIconTextCardBody;
	}

	static public class Builder {
		final Context context;
		int iconRes;
		TextMetaData title;
		TextMetaData body;
		boolean showDivider;
		OnClickListener onClickListener;
		OnClickListener dismissListener;

		public Builder(Context context) {this.context = context;}

		public IconTextView.Builder icon(int iconRes) {
			this.iconRes = iconRes;
			return this;
		}

		public IconTextView.Builder title(TextMetaData title) {
			this.title = title;
			return this;
		}

		public IconTextView.Builder body(TextMetaData body) {
			this.body = body;
			return this;
		}

		public IconTextView.Builder showDivider(boolean showDivider) {
			this.showDivider = showDivider;
			return this;
		}

		public IconTextView.Builder onClickListener(OnClickListener onClickListener) {
			this.onClickListener = onClickListener;
			return this;
		}

		public IconTextView.Builder dismissListener(OnClickListener dismissListener) {
			this.dismissListener = dismissListener;
			return this;
		}

		public IconTextView build() {
			IconTextView iconTextView = new IconTextView(context);
			setupUI(iconTextView);

			return iconTextView;
		}

		/**
		 * Builder fields that were never set keep their Java defaults. showDivider stays false,
		 * which hides both the divider and the spacer, and null listeners leave the card and the
		 * dismiss button without click handlers.
		 */
		void setupUI(IconTextView view) {
			view.binding.homeIconTextCardIcon.setImageResource(iconRes);
			LayoutUtils.setupTextViewWithMetaData(view.binding.homeIconTextCardTitle, title);
			LayoutUtils.setupTextViewWithMetaData(view.binding.homeIconTextCardBody, body);

			view.binding.homeIconTextCardDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
			view.binding.homeIconTextCardSpace.setVisibility(showDivider ? View.VISIBLE : View.GONE);

			view.setOnClickListener(onClickListener);
			view.setDismissListener(dismissListener);
		}
	}
}
