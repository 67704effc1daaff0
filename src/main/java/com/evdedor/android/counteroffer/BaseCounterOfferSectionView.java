/*
 * Abstract section view for a counter-offer screen that switches between a read-only state and an
 * editing state through its done and adjust buttons. Each constructor calls init(), which asks the
 * subclass for its already-inflated root view and binds the shared base layout onto it, so
 * getLayoutResource() runs inside the super constructor. setData() stores the application and
 * assignment, then calls populateUI(). Done and adjust swap which of the two buttons is visible
 * and report the section to the optional listener.
 */
package com.evdedor.android.counteroffer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentApplication;
import com.evdedor.android.databinding.ActivityCounterOfferBaseViewBinding;

public abstract class BaseCounterOfferSectionView extends RelativeLayout {

  CounterOfferViewListener listener;

  ActivityCounterOfferBaseViewBinding counterOfferBaseViewBinding;

  AssignmentApplication application;

  protected Assignment assignment;

  public BaseCounterOfferSectionView(Context context) {
    super(context);
    init();
  }

  public BaseCounterOfferSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BaseCounterOfferSectionView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  abstract int getIconResource();

  abstract View getLayoutResource();

  protected void init() {
    // This runs inside the constructor, before subclass field initializers. A subclass field
    // assigned in getLayoutResource() therefore keeps its value only if it has no initializer.
    counterOfferBaseViewBinding = ActivityCounterOfferBaseViewBinding.bind(getLayoutResource());
    counterOfferBaseViewBinding.icon.setImageResource(getIconResource());
    counterOfferBaseViewBinding.done.setOnClickListener(v -> BaseCounterOfferSectionView.this.onDoneClicked());
    counterOfferBaseViewBinding.adjust.setOnClickListener(v -> BaseCounterOfferSectionView.this.onAdjustClicked());
  }

  public void setListener(CounterOfferViewListener listener) {
    this.listener = listener;
  }

  public void setData(AssignmentApplication application, Assignment assignment) {
    this.application = application;
    this.assignment = assignment;
    // Both fields are assigned before populateUI() so that subclasses can read them there.
    populateUI();
  }

  abstract void populateUI();

  protected void setIsDone(boolean isDone) {
    counterOfferBaseViewBinding.done.setEnabled(isDone);
  }

  protected void onDoneClicked() {
    // Hides any soft keyboard left open by editing, using the done button's window token.
    InputMethodManager imm = (InputMethodManager) EvdeDorApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(counterOfferBaseViewBinding.done.getWindowToken(), 0);

    counterOfferBaseViewBinding.adjust.setVisibility(VISIBLE);
    counterOfferBaseViewBinding.done.setVisibility(GONE);

    // The listener is optional; without one, the clicks only toggle the buttons.
    if (listener != null) {
      listener.onDoneClicked(this);
    }
  }

  protected void onAdjustClicked() {
    counterOfferBaseViewBinding.adjust.setVisibility(GONE);
    counterOfferBaseViewBinding.done.setVisibility(VISIBLE);

    if (listener != null) {
      listener.onAdjustClicked(this);
    }
  }

  public void showAdjust(boolean showAdjust) {
    if (showAdjust) {
      counterOfferBaseViewBinding.adjust.setVisibility(VISIBLE);
    } else {
      counterOfferBaseViewBinding.adjust.setVisibility(GONE);
    }
  }

  interface CounterOfferViewListener {

    void onDoneClicked(BaseCounterOfferSectionView sectionView);

    void onAdjustClicked(BaseCounterOfferSectionView sectionView);
  }
}
