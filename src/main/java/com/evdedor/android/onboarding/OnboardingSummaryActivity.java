/*
 * Shows the onboarding summary built from the user profile stored as JSON in preferences, reveals
 * it through a chain of entrance animations, and lets the user replace the profile photo. onCreate
 * parses the profile, fills the summary and job-count text, then starts the header slide. Each
 * slide's end listener starts the next slide, and the last one re-enables the buttons and counts
 * the job number up. A photo change goes from a confirmation dialog to the camera or gallery, then
 * to a square crop, then to an upload. Upload progress arrives over the RxBus, matched by an id
 * derived from the crop URI, and both subscriptions are released in onDestroy.
 */
package com.evdedor.android.onboarding;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.theartofdev.edmodo.cropper.CropImage;
import com.evdedor.android.GlideApp;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignmentdetails.events.ProgressUpdateEvent;
import com.evdedor.android.core.BaseActivity;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.service.exception.UserFriendlyException;
import com.evdedor.android.core.spans.CustomLineHeightSpan;
import com.evdedor.android.core.spans.CustomTypefaceSpan;
import com.evdedor.android.databinding.ActivityOnboardingSummaryBinding;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.profile.model.Profile;
import com.evdedor.android.profile.model.Skill;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The permissions annotation pairs this activity with
 * OnboardingSummaryActivityPermissionsDispatcher, which calls startCameraIntent only once the
 * camera permission is held.
 */
@RuntimePermissions
public class OnboardingSummaryActivity extends BaseActivity implements ConfirmationDialogFragment.DialogButtonClickedListener {

    /**
     * RxBus registration for upload progress, replaced on each upload; it is unsubscribed when a
     * progress event of -1 arrives or in onDestroy.
     */
    Subscription subscription;
    /**
     * The in-flight avatar upload; onDestroy unsubscribes it so its callbacks no longer run
     * against this activity's views.
     */
    Subscription uploadSubscription;
    @Inject RxBus rxBus;
    @Inject EvdeDorService service;
    /**
     * Entrance timeline in milliseconds: the header waits 1000, each slide takes 500, the job
     * counter runs 1500 and the button fade lasts 2500.
     */
    int ANIMATION_INIT_OFFSET_MS = 1000;
    int ANIMATION_DURATION_SHORT_MS = 500;
    int ANIMATION_DURATION_LONG_MS = 1500;
    int ANIMATION_DURATION_LONGER_MS = 2500;
    Resources resources;
    /**
     * First profile from the stored JSON, set by fetchInitialProfile; initSummaryPage and the
     * upload code dereference it without a null check.
     */
    Profile cachedProfile;
    /**
     * Comes from the "assignmentCount" extra, default 0; -1 is reported to analytics as a fetch
     * failure, and 10 or more shows the animated jobs counter.
     */
    int numAssignment;
    ActivityOnboardingSummaryBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is inflated before super.onCreate so getRootView, which returns its root,
        // already has a value while the base class sets up.
        binding = ActivityOnboardingSummaryBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        resources = EvdeDorApplication.getInstance().getResources();
        // Fills rxBus and service, which the upload path needs.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        numAssignment = getIntent().getIntExtra("assignmentCount", 0);

        binding.onboardingGetStarted.setOnClickListener(v -> goToNextActivity());
        binding.onboardingGoBack.setOnClickListener(v -> goBackToPrevious());
        binding.fragmentOnboardingEditPhoto.setOnClickListener(v -> selectImage());

        // Hides the animated groups and disables all three buttons so nothing can be tapped before
        // the entrance chain finishes.
        setAllViewsInvisible(true);

        // Must run before initSummaryPage, which reads cachedProfile.
        fetchInitialProfile();
        initSummaryPage();
        startInitialAnimation();

        setContentView(binding.getRoot());
    }

    /**
     * Loads the existing avatar only when the profile has a non-empty URI, sizes the progress
     * view, writes the summary, and sends one analytics event carrying either the assignment count
     * or the failure string for -1.
     */
    private void initSummaryPage() {
        if (!TextUtils.isEmpty(cachedProfile.getAvatarUri())) {  // If there is an image for this profile, fetch it.
            fetchProfileImage(cachedProfile.getAvatarUri());
        }

        configureUploadProgressView();

        setSummaryText();
        if (numAssignment == -1) {
            this.getAnalyticsHandler().sendOnboardingSummaryEvent(resources.getString(R.string.onboarding_analytics_assignment_fetch_failure));
        } else {
            this.getAnalyticsHandler().sendOnboardingSummaryEvent(Integer.toString(numAssignment));
        }
    }

    /**
     * Picks a summary template by skill count and fills it with four values: name, city and state,
     * a job title with its article, and a skills phrase. Example: skills [A, B, C] become "A, B,
     * and C" using the comma and "and" strings. For [A, B, C, D], only "A, B, C" is used, with the
     * other template.
     */
    private void setSummaryText() {
        String summaryText;
        List<Skill> skills = cachedProfile.getSkills();
        StringBuilder skillText = new StringBuilder();
        // A null list or fewer than three skills uses the three-skill template with the unknown
        // string in place of the skills.
        if (skills == null || skills.size() < 3) {
            summaryText = resources.getString(R.string.onboarding_summary_profile_text_with_3_skills);
            skillText.append(resources.getString(R.string.title_unknown));
        } else if (skills.size() == 3) {
            summaryText = resources.getString(R.string.onboarding_summary_profile_text_with_3_skills);
            // Puts the comma string and a space after each of the first two names, then "and", a
            // space and the third name.
            for (int i = 0; i < 2; i++) {
                skillText.append(skills.get(i).getName());
                skillText.append(resources.getString(R.string.global_comma));
                skillText.append(" ");
            }
            skillText.append(resources.getString(R.string.global_and));
            skillText.append(" ");
            skillText.append(skills.get(2).getName());
        } else {
            summaryText = resources.getString(R.string.onboarding_summary_profile_text_more_than_3_skills);
            for (int i = 0; i < 2; i++) {
                skillText.append(skills.get(i).getName());
                skillText.append(resources.getString(R.string.global_comma));
                skillText.append(" ");
            }
            skillText.append(skills.get(2).getName());
        }

        StringBuilder cityState = new StringBuilder();
        // A null address falls back to the unknown string; otherwise the city and state are joined
        // by the comma string and a space.
        if (cachedProfile.getAddress() != null) {
            cityState.append(cachedProfile.getAddress().getCity());
            cityState.append(resources.getString(R.string.global_comma));
            cityState.append(" ");
            cityState.append(cachedProfile.getAddress().getState());
        } else {
            cityState.append(resources.getString(R.string.title_unknown));
        }

        StringBuilder jobTitle = new StringBuilder();
        if (!TextUtils.isEmpty(cachedProfile.getJobTitle())) {
            // The article depends only on the first letter after lowercasing: "Engineer" takes the
            // "an" string and "designer" takes the "a" string.
            if (cachedProfile.getJobTitle().toLowerCase().matches("^[aeiou].*")) {
                jobTitle.append(resources.getString(R.string.global_an));
                jobTitle.append(" ");
                jobTitle.append(cachedProfile.getJobTitle());
            } else {
                jobTitle.append(resources.getString(R.string.global_a));
                jobTitle.append(" ");
                jobTitle.append(cachedProfile.getJobTitle());
            }
        } else {
            jobTitle.append(resources.getString(R.string.title_unknown));
        }

        // Argument order must match the placeholders in both templates: name, location, job title,
        // skills.
        String summary = String.format(summaryText, cachedProfile.getFullName(), cityState, jobTitle, skillText);
        binding.onboardingSummaryProfileSummary.setText(summary);

        // Fewer than 10 assignments, including -1, removes the jobs line entirely; otherwise it
        // starts at "0" so the counter animation counts up from zero.
        if (numAssignment < 10) {
            binding.onboardingSummaryJobsAvailable.setVisibility(View.GONE);
        } else {
            updateJobText("0");
        }

    }

    /**
     * Formats the count into the jobs template and styles only the number's characters with a
     * larger size, a light font and a colour. The range starts at the first index of the number in
     * the formatted text; for "25" it covers those two characters. A line-height span covers the
     * whole text.
     */
    private void updateJobText(String numJobs) {

        String jobsText = String.format(resources.getString(R.string.onboarding_summary_available_jobs_text), numJobs);
        SpannableString spannableJobsText = new SpannableString(jobsText);

        final int start = jobsText.indexOf(numJobs);
        // The font is read from assets on every call, which includes each frame of the counter
        // animation.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Light.ttf");
        spannableJobsText.setSpan(new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.global_text_size_32_5sp)), start, start + numJobs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableJobsText.setSpan(new CustomTypefaceSpan("", fontFace), start, start + numJobs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableJobsText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wmSquash)), start, start + numJobs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // This span runs from 0 to the full text length, unlike the three above, which cover only
        // the number.
        spannableJobsText.setSpan(new CustomLineHeightSpan((int) resources.getDimension(R.dimen.global_text_size_32_5sp)), 0, jobsText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.onboardingSummaryJobsAvailable.setText(spannableJobsText);
    }

    /**
     * INVISIBLE, not GONE, keeps the views' layout space, so revealing them later does not shift
     * the layout; the buttons' enabled state follows the same flag.
     */
    private void setAllViewsInvisible(boolean invisible) {
        binding.onboardingSummaryHeader.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        binding.onboardingProfileImage.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        binding.onboardingSummaryText.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        binding.onboardingBottomAnchoredButtons.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        binding.fragmentOnboardingEditPhoto.setEnabled(!invisible);
        binding.onboardingGetStarted.setEnabled(!invisible);
        binding.onboardingGoBack.setEnabled(!invisible);
    }

    /**
     * The header becomes visible but starts translated off to the right; it waits 1000 ms and then
     * slides in over 500 ms.
     */
    private void startInitialAnimation() {
        binding.onboardingSummaryHeader.setVisibility(View.VISIBLE);
        Animation firstAnimHeader = getEntranceTranslateAnimation(ANIMATION_INIT_OFFSET_MS, ANIMATION_DURATION_SHORT_MS, 0);
        binding.onboardingSummaryHeader.startAnimation(firstAnimHeader);
    }

    /**
     * Builds a slide from one parent width to the right into the view's own position, with
     * deceleration. animOrder picks the next step when it ends: 0 starts the profile image, 1
     * starts the summary text, and 2 shows the buttons. With the default timings the header runs
     * 1000–1500 ms, the image 1500–2000 and the text 2000–2500.
     */
    private TranslateAnimation getEntranceTranslateAnimation(int offset, int duration, final int animOrder) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
        );
        anim.setDuration(duration);
        anim.setStartOffset(offset);
        anim.setInterpolator(new DecelerateInterpolator(2f));
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                switch (animOrder) {
                    case 0:
                        binding.onboardingProfileImage.setVisibility(View.VISIBLE);
                        Animation anim = getEntranceTranslateAnimation(0, ANIMATION_DURATION_SHORT_MS, 1);
                        binding.onboardingProfileImage.startAnimation(anim);
                        break;
                    case 1:
                        binding.onboardingSummaryText.setVisibility(View.VISIBLE);
                        Animation anim2 = getEntranceTranslateAnimation(0, ANIMATION_DURATION_SHORT_MS, 2);
                        binding.onboardingSummaryText.startAnimation(anim2);
                        break;
                    case 2:
                        binding.onboardingBottomAnchoredButtons.setVisibility(View.VISIBLE);

                        setAllViewsInvisible(false);  // Set the views 'available' again; buttons stay disabled until the entrance animations are over.
                        // With 10 or more assignments, the button fade is held back 1500 ms, the
                        // length of the counter run started beside it; otherwise it fades in at
                        // once.
                        if (numAssignment >= 10) {
                            binding.onboardingSummaryJobsAvailable.setVisibility(View.VISIBLE);

                            binding.onboardingBottomAnchoredButtons.startAnimation(getAlphaAnimation(ANIMATION_DURATION_LONG_MS, ANIMATION_DURATION_LONGER_MS));
                            // Counts from 0 up to numAssignment with no delay, rewriting the jobs
                            // text on each frame.
                            animateNumberCountTextView(0, 0, numAssignment);
                        } else {
                            binding.onboardingBottomAnchoredButtons.startAnimation(getAlphaAnimation(0, ANIMATION_DURATION_LONGER_MS));
                        }
                        break;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Do nothing
            }

        });
        return anim;
    }

    /**
     * Fades from fully transparent to opaque after the given offset.
     */
    private AlphaAnimation getAlphaAnimation(int offset, int duration) {
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(duration);
        anim.setStartOffset(offset);
        anim.setInterpolator(new DecelerateInterpolator(1.5f));
        return anim;
    }

    /**
     * Each animator frame passes the current integer as a string to updateJobText, so the text
     * steps through values such as 0, 4, 9 and so on up to endValue over 1500 ms.
     */
    private void animateNumberCountTextView(int startDelay, int startValue, int endValue) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue);
        valueAnimator.setDuration(ANIMATION_DURATION_LONG_MS);
        valueAnimator.setStartDelay(startDelay);
        valueAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                updateJobText(updatedAnimation.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }

    /**
     * Grows the progress view's layout params in place by the ring thickness in each dimension, so
     * a second call would enlarge it again; only initSummaryPage calls it.
     */
    protected void configureUploadProgressView() {
        binding.profileActivityPhotoLoadingView.setVisibility(View.INVISIBLE);
        binding.profileActivityPhotoLoadingView.getLayoutParams().height += Math.round(resources.getDimension(R.dimen.photo_upload_progress_thickness));
        binding.profileActivityPhotoLoadingView.getLayoutParams().width += Math.round(resources.getDimension(R.dimen.photo_upload_progress_thickness));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the camera, gallery or crop
        // screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Same file path that startCameraIntent handed to the camera as its output, so
                    // the captured photo is read back from there.
                    File outputFile = new File(EvdeDorApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg");
                    launchCropImage(Uri.fromFile(outputFile));
                    break;
                case 2:
                    // Request code 2 is the gallery chooser started in onPositiveClicked; its
                    // result carries the picked URI.
                    launchCropImage(data.getData());
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    uploadCroppedPhoto(data);
                    break;
            }
        }
    }

    /**
     * Uploads the cropped file and drives the photo UI: it shows progress, swaps in the local crop
     * on success and restores the previous state on failure.
     */
    private void uploadCroppedPhoto(Intent data) {
        CropImage.ActivityResult res = CropImage.getActivityResult(data);
        File file = new File(res.getUri().getPath());

        // The upload id is the crop URI's hash code widened to long; the same value goes to the
        // service and to the progress filter, so events for this upload can be matched.
        Long entityId = (long) res.getUri().hashCode();
        // Puts the current avatar into the loading overlay that pulses during the upload,
        // bypassing memory and disk caches.
        if (cachedProfile != null && !TextUtils.isEmpty(cachedProfile.getAvatarUri())) {
            GlideApp.with(this)
                    .load(cachedProfile.getAvatarUri())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(binding.fragmentOnboardingHeaderLoadingImageView.getDrawable())
                    .into(binding.fragmentOnboardingHeaderLoadingImageView);
        }
        // The progress listener is registered before the upload starts.
        subscribeForUploadProgress(entityId);
        showPhotoUploadingProgress();
        // The upload runs on a new thread, and its results are delivered on the main thread
        // because both callbacks touch views.
        uploadSubscription = service.updateAvatar(cachedProfile.getUserNumber(), entityId, file)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    // The local crop is shown at once; the server's avatar URI then reloads over
                    // it, using the crop as placeholder.
                    loadAvatarIntoImageView(res);
                    fetchImageFromServerForCache(profile);
                    resetUploadPhotoState();
                    hideLoadingProfileImage(true);
                }, throwable -> {
                    resetUploadPhotoState();
                    hideLoadingProfileImage(false);
                    // A UserFriendlyException's message is shown as is; any other error shows the
                    // generic unknown-error string.
                    String message = EvdeDorApplication.getInstance().getString(R.string.error_unknown);
                    if (throwable instanceof UserFriendlyException) {
                        message = throwable.getMessage();
                    }
                    Toast.makeText(EvdeDorApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * true fades the loading overlay and sets it GONE when the fade ends; false hides it at once.
     * Either way the real image returns and the navigation buttons, disabled in
     * showPhotoUploadingProgress, are enabled again.
     */
    private void hideLoadingProfileImage(boolean showImageCache) {
        if (showImageCache) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.global_fade_out);
            binding.fragmentOnboardingHeaderLoadingImageView.startAnimation(animation);
            // getAnimation returns the fade just started, so the listener attaches to that run.
            binding.fragmentOnboardingHeaderLoadingImageView.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Do nothing
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.fragmentOnboardingHeaderLoadingImageView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Do nothing
                }
            });
        } else {
            binding.fragmentOnboardingHeaderLoadingImageView.setVisibility(View.GONE);
        }
        binding.fragmentOnboardingHeaderImageView.setVisibility(View.VISIBLE);
        binding.onboardingGoBack.setEnabled(true);
        binding.onboardingGetStarted.setEnabled(true);
    }

    /**
     * Reloads the avatar from the server's URI without cache, keeping the current drawable as
     * placeholder so the local crop stays until the download lands.
     */
    private void fetchImageFromServerForCache(Profile profile) {
        GlideApp.with(this)
                .load(profile.getAvatarUri())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(binding.fragmentOnboardingHeaderImageView.getDrawable())
                .into(binding.fragmentOnboardingHeaderImageView);
    }

    private void loadAvatarIntoImageView(CropImage.ActivityResult res) {
        binding.fragmentOnboardingHeaderImageView.setImageURI(res.getUri());
        // This tag is what resetUploadPhotoState reads to choose between the change-photo and
        // upload-photo labels.
        binding.fragmentOnboardingEditPhoto.setTag("HAS_IMAGE");
    }

    private void resetUploadPhotoState() {
        binding.profileActivityPhotoLoadingView.setVisibility(View.INVISIBLE);
        // The label depends on the tag: "HAS_IMAGE" gives the change-photo text, and any other
        // value gives the upload-photo text.
        binding.fragmentOnboardingEditPhoto.setText("HAS_IMAGE".equals(binding.fragmentOnboardingEditPhoto.getTag()) ? R.string.profile_change_photo : R.string.profile_upload_photo);
        binding.fragmentOnboardingEditPhoto.setEnabled(true);
        // Stops the pulse started in showPhotoUploadingProgress.
        binding.fragmentOnboardingHeaderLoadingImageView.clearAnimation();
    }

    /**
     * Resets progress to 0, swaps the image for the pulsing overlay, and disables the photo and
     * navigation buttons until hideLoadingProfileImage runs.
     */
    private void showPhotoUploadingProgress() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.global_pulse_anim);
        binding.fragmentOnboardingHeaderLoadingImageView.startAnimation(animation);
        binding.profileActivityPhotoLoadingView.setProgress(0);
        binding.profileActivityPhotoLoadingView.setVisibility(View.VISIBLE);
        binding.fragmentOnboardingEditPhoto.setText(R.string.profile_uploading);
        binding.fragmentOnboardingEditPhoto.setEnabled(false);
        binding.fragmentOnboardingHeaderImageView.setVisibility(View.GONE);
        binding.fragmentOnboardingHeaderLoadingImageView.setVisibility(View.VISIBLE);
        binding.onboardingGoBack.setEnabled(false);
        binding.onboardingGetStarted.setEnabled(false);
    }

    /**
     * A progress value of -1 ends the subscription whatever its id; other events update the view
     * only when their id matches this upload. The match uses equals, so boxed Long values compare
     * by value.
     */
    private void subscribeForUploadProgress(final Long entityId) {
        subscription = rxBus.register(ProgressUpdateEvent.class, progressUpdateEvent -> {
            if (progressUpdateEvent.getProgress() == -1 && subscription != null) {
                subscription.unsubscribe();
                return;
            }
            if (progressUpdateEvent.getId().equals(entityId)) {
                binding.profileActivityPhotoLoadingView.setProgress(progressUpdateEvent.getProgress());
                Timber.i("Progress is updating to; " + progressUpdateEvent.getProgress());
            }
        });
    }

    /**
     * Forces a 1:1 crop; the result comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void launchCropImage(Uri resultUri) {
        CropImage.activity(resultUri)
                .setAspectRatio(1, 1)
                .start(this);
    }

    /**
     * The listener records whether a real image loaded through the tag and label. Both callbacks
     * return false, so Glide still places the image or handles the failure itself.
     */
    private void fetchProfileImage(String avatarUri) {
        GlideApp.with(this)
                .load(avatarUri)
                .placeholder(binding.fragmentOnboardingHeaderImageView.getDrawable())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.fragmentOnboardingEditPhoto.setTag("PLACEHOLDER_IMAGE");
                        binding.fragmentOnboardingEditPhoto.setText(R.string.profile_upload_photo);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.fragmentOnboardingEditPhoto.setTag("HAS_IMAGE");
                        binding.fragmentOnboardingEditPhoto.setText(R.string.profile_change_photo);
                        return false;
                    }
                })
                .into(binding.fragmentOnboardingHeaderImageView);
    }

    /**
     * The USER_PROFILE preference must hold a JSON response with at least one result; a missing
     * value or an empty list throws here, during onCreate.
     */
    private void fetchInitialProfile() {
        Gson gson = NetworkUtils.buildGson();
        // The anonymous TypeToken subclass keeps the nested generic type at runtime so Gson can
        // build the list of Profile.
        Type listType = new TypeToken<APIResponse<List<Profile>>>() {
        }.getType();
        cachedProfile = gson.<APIResponse<List<Profile>>>fromJson(PreferenceProvider.StringPrefs.USER_PROFILE.get(), listType).getResults().get(0);
    }

    @Override
    protected int getSnackBarParentId() {
        return R.id.main_root_layout;
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        // Stops any pending upload callback and the progress listener before the views go away.
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    protected void goToNextActivity() {
        // do not show "what's new" on launch to next screen
        Intent intent = IntentUtils.getLaunchIntentFromOnboarding(OnboardingSummaryActivity.this);
        PreferenceProvider.BooleanPrefs.SHOW_WHAT_NEW.put(false);
        startActivity(intent);
        // finish removes this screen, so Back from the next screen does not return to the summary.
        finish();
    }

    protected void goBackToPrevious() {
        finish();
    }

    /**
     * Dialog id 0 is the value both click callbacks check: the positive button opens the gallery
     * and the negative button opens the camera.
     */
    public void selectImage() {
        ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
                .id(0)
                .title(R.string.fragment_edit_profile_photo_chooser)
                .content(R.string.fragment_edit_profile_photo_chooser_desc)
                .negative(R.string.fragment_edit_profile_camera)
                .positive(R.string.fragment_edit_profile_choose_photo).build()).show(getSupportFragmentManager(), ConfirmationDialogFragment.class.getName());
    }

    @Override
    public void onPositiveClicked(int id) {
        if (id == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request code 2 routes the picked image to launchCropImage in onActivityResult.
            startActivityForResult(Intent.createChooser(intent, resources.getString(R.string.fragment_edit_profile_choose_photo)), 2);
        }
    }

    /**
     * Reached only through the permission dispatcher. If creating the output file fails, the error
     * is logged and the camera is still launched; the result returns under request code 1.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void startCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File outputFile = new File(EvdeDorApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg");
        try {
            outputFile.createNewFile();
        } catch (IOException e) {
            Timber.e(e, "Exception creating new profile file %s", outputFile.getAbsolutePath());
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, IntentUtils.getUri(this, intent, outputFile));
        startActivityForResult(intent, 1);
    }

    @Override
    public void onNegativeClicked(int id) {
        if (id == 0) {
            // Goes through the dispatcher, which either starts the camera or requests the
            // permission first.
            OnboardingSummaryActivityPermissionsDispatcher.startCameraIntentWithPermissionCheck(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher start the camera if the camera request it made was granted.
        OnboardingSummaryActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
