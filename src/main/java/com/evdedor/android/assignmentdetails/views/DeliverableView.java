/*
 * Renders one asset as a list row showing its name, an action label filled in by a delegate, an
 * image thumbnail or a generic icon, and upload progress, and routes context-menu choices to a
 * listener. setDeliverable stores the separator flag, action flag and delegate, then redraws
 * through updateUI only when the asset differs from the current one. updateUI looks up the
 * thumbnail file on a new thread and shows it on the main thread. While an upload runs, it listens
 * on the event bus for progress events that match the asset's id. Detaching clears the listener,
 * progress subscription and image loader, and attaching recreates the loader.
 */
package com.evdedor.android.assignmentdetails.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.request.RequestOptions;
import com.evdedor.android.GlideApp;
import com.evdedor.android.GlideRequests;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.events.ProgressUpdateEvent;
import com.evdedor.android.assignments.model.IAsset;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.AssetService;
import com.evdedor.android.databinding.FragmentAssignmentDetailsDeliverableViewBinding;
import com.evdedor.android.utils.StandardTouchDelegate;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeliverableView extends RelativeLayout implements MenuItem.OnMenuItemClickListener {

	/**
	 * Filled from the application component in init, so it is set before updateUI can register for
	 * progress events.
	 */
	@Inject RxBus rxBus;

	FragmentAssignmentDetailsDeliverableViewBinding binding;

	private IAsset deliverable;
	private boolean hideSeparator = false;

	/**
	 * Read by updateUI to show or hide the context button. It defaults to showing it.
	 */
	boolean showActions = true;

	IDeliverableViewDelegate delegate;
	/**
	 * Progress-event subscription, kept so that a redraw, the end of the upload or detaching can
	 * cancel it.
	 */
	Subscription subscription;
	/**
	 * Cancelled at the start of each updateUI, so a lookup started for an earlier asset cannot set
	 * this row's image.
	 */
	Subscription thumbnailSubscription;
	DeliverableViewListener listener;
	/**
	 * Null while detached. The thumbnail callback checks it before loading.
	 */
	GlideRequests glideRequest;

	/**
	 * Receives the three context-menu actions, each with the asset currently shown.
	 */
	public interface DeliverableViewListener {
		void onUpdateClicked(IAsset deliverable);

		void onDownloadClicked(IAsset deliverable);

		void onDeleteClicked(IAsset deliverable);
	}

	/**
	 * Lets the owner adjust each inflated menu item and the action label for the current asset.
	 */
	public interface IDeliverableViewDelegate {
		void updateMenuItem(MenuItem menuItem);

		void updateActionTextView(TextView textView);
	}

	public DeliverableView(Context context) {
		super(context);
		init();
		// The menu is inflated from the host activity each time it opens, so the context must be
		// an Activity. Each item reports clicks to onMenuItemClick and is passed to the delegate
		// if one is set.
		setOnCreateContextMenuListener((menu, view, menuInfo) -> {
			MenuInflater inflater = ((Activity) getContext()).getMenuInflater();
			menu.setHeaderTitle(R.string.deliverables_fragment_menu_title);
			inflater.inflate(R.menu.deliverables_fragment, menu);

			for (int i = 0; i < menu.size(); ++i) {
				menu.getItem(i).setOnMenuItemClickListener(this);
				if (delegate != null) {
					delegate.updateMenuItem(menu.getItem(i));
				}
			}
		});
	}

	private void init() {
		binding = FragmentAssignmentDetailsDeliverableViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

		EvdeDorApplication.getInstance().getAppComponent().inject(this);
		glideRequest = GlideApp.with(this);
		binding.viewDeliverablesContextButton.setOnClickListener(view -> onContentMenuClicked());
	}

	/**
	 * Needs a non-null asset and delegate. setDeliverable sets both before calling this.
	 */
	void updateUI() {
		binding.viewDeliverablesName.setText(getDeliverable().getName());
		delegate.updateActionTextView(binding.viewDeliverablesAction);
		if (thumbnailSubscription != null) {
			thumbnailSubscription.unsubscribe();
		}

		// Only MIME types containing "image", for example "image/png", get a thumbnail. A null or
		// other type shows the icon with its background.
		if ((getDeliverable().getMimeType() != null) && getDeliverable().getMimeType().contains("image")) {
			// defer runs the file lookup only on subscription, on a new thread. With no file, the
			// Observable completes empty and the views are left unchanged.
			thumbnailSubscription = Observable.defer(() -> {
				AssetService service = new AssetService(EvdeDorApplication.getInstance().getApplicationContext());
				File assetFile = service.getFileForAsset(getDeliverable());
				if (assetFile != null) {
					return Observable.just(assetFile);
				} else {
					return Observable.empty();
				}

			})
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(file -> {
						binding.deliverableFragmentAssetIcon.setVisibility(View.GONE);
						binding.deliverableFragmentAssetIconContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
						binding.deliverableFragmentAsset.setVisibility(View.VISIBLE);
						if (glideRequest != null) {
							glideRequest.load(file)
									.apply(RequestOptions.fitCenterTransform())
									.into(binding.deliverableFragmentAsset);
						}
					});
		} else {
			binding.deliverableFragmentAsset.setVisibility(View.GONE);
			binding.deliverableFragmentAssetIcon.setVisibility(View.VISIBLE);
			binding.deliverableFragmentAssetIconContainer.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assignment_deliverables_fragment_icon_background, null));
		}

		// While uploading, the progress bar replaces the action label and context button.
		if (getDeliverable().isUploading()) {
			binding.viewDeliverablesUploading.setVisibility(View.VISIBLE);
			binding.viewDeliverablesCheckMark.setVisibility(View.INVISIBLE);
			binding.viewDeliverablesAction.setVisibility(View.GONE);
			binding.viewDeliverablesContextContainer.setVisibility(View.GONE);
			if (subscription != null) {
				subscription.unsubscribe();
			}
			subscription = rxBus.register(ProgressUpdateEvent.class, event -> {
				// A progress of -1 ends listening before the id check, whichever asset the event
				// names.
				if (event.getProgress() == -1) {
					if (subscription != null) {
						subscription.unsubscribe();
						return;
					}
				}
				// Events for other assets, or for an asset with no id yet, are ignored.
				if (deliverable.getId() == null || !deliverable.getId().equals(event.getId())) {
					return;
				}

				binding.viewDeliverablesUploading.setProgress(event.getProgress());
				// At 100 the check mark appears and no further events are handled.
				if (event.getProgress() == 100) {
					binding.viewDeliverablesCheckMark.setVisibility(View.VISIBLE);
					if (subscription != null) {
						subscription.unsubscribe();
					}
				}
			});
		} else {
			binding.viewDeliverablesUploading.setVisibility(View.GONE);
			binding.viewDeliverablesCheckMark.setVisibility(View.GONE);
			binding.viewDeliverablesAction.setVisibility(View.VISIBLE);
			binding.viewDeliverablesContextContainer.setVisibility(View.VISIBLE);
			if (subscription != null) {
				subscription.unsubscribe();
			}
		}
		// Hides the button when actions are off and shows it again when they are on.
		if (!showActions) {
			binding.viewDeliverablesContextButton.setVisibility(View.GONE);
		} else {
			binding.viewDeliverablesContextButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		View touchable = binding.viewDeliverablesContextButton;
		// Attached again on each layout pass, once the children have their positions.
		StandardTouchDelegate.attach(touchable);
		// Reapplies the separator flag on every layout pass, as well as when it is set.
		if (isHideSeparator()) {
			binding.deliverableDivider.setVisibility(View.GONE);
		} else {
			binding.deliverableDivider.setVisibility(View.VISIBLE);
		}
	}

	public void setDeliverableViewListener(DeliverableViewListener listener) {
		this.listener = listener;
	}

	void onContentMenuClicked() {
		showContextMenu();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		final int itemId = item.getItemId();
		// Each known item counts as handled even when no listener is set. Any other item returns
		// false.
		if (itemId == R.id.deliverable_menu_download) {
			if (listener != null) {
				listener.onDownloadClicked(getDeliverable());
			}
			return true;
		} else if (itemId == R.id.deliverable_menu_replace) {
			if (listener != null) {
				listener.onUpdateClicked(getDeliverable());
			}
			return true;
		} else if (itemId == R.id.deliverable_menu_delete) {
			if (listener != null) {
				listener.onDeleteClicked(getDeliverable());
			}
			return true;
		}
		return false;
	}

	public IAsset getDeliverable() {
		return deliverable;
	}

	public void setDeliverable(IAsset deliverable, IDeliverableViewDelegate delegate, boolean isHideSeparator, boolean showActions) {
		setHideSeparator(isHideSeparator);
		this.showActions = showActions;
		this.delegate = delegate;
		// An equal asset skips the redraw, so a new delegate or showActions value on its own does
		// not refresh the label or button. setShowActions redraws explicitly.
		if ((this.deliverable == null) || !this.deliverable.equals(deliverable)) {
			this.deliverable = deliverable;
			updateUI();
		}
	}

	private boolean isHideSeparator() {
		return hideSeparator;
	}

	private void setHideSeparator(boolean hideSeparator) {
		this.hideSeparator = hideSeparator;
		if (hideSeparator && (binding.deliverableDivider != null)) {
			binding.deliverableDivider.setVisibility(View.GONE);
		} else if (binding.deliverableDivider != null) {
			binding.deliverableDivider.setVisibility(View.VISIBLE);
		}
	}

	public void setShowActions(boolean showActions) {
		this.showActions = showActions;
		// Redraws at once, so an asset and delegate must already be set.
		updateUI();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Recreates the loader cleared on detach, so a reattached row can load thumbnails again.
		if (glideRequest == null) {
			glideRequest = GlideApp.with(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cleared so menu clicks after detaching reach no listener. A late thumbnail result skips
		// the load because the loader is null.
		listener = null;
		if (subscription != null) {
			subscription.unsubscribe();
		}
		glideRequest = null;
	}
}
