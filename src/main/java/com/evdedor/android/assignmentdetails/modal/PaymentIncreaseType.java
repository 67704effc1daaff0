/*
 * Lists the three kinds of payment increase, each carrying the string resource ids for the modal's
 * title, description and amount-field hint. PaymentIncreaseActivity reads all three in onCreate
 * from the type that its subclass returns.
 */
package com.evdedor.android.assignmentdetails.modal;

import com.evdedor.android.R;

public enum PaymentIncreaseType {
	BUDGET_INCREASE(R.string.budget_increase_title, R.string.budget_increase_description, R.string.budget_increase_hint),
	REIMBURSEMENT(R.string.reimbursement_title, R.string.reimbursement_description, R.string.reimbursement_hint),
	BONUS(R.string.bonus_title, R.string.bonus_description, R.string.bonus_hint);

	private final int titleResId;
	private final int descriptionResId;
	private final int hintResId;

	PaymentIncreaseType(int titleResId, int descriptionResId, int hintResId) {
		this.titleResId = titleResId;
		this.descriptionResId = descriptionResId;
		this.hintResId = hintResId;
	}

	public int getTitleResId() {
		return titleResId;
	}

	public int getDescriptionResId() {
		return descriptionResId;
	}

	public int getHintResId() {
		return hintResId;
	}
}
