/*
 * Shows a before/after comparison of images chosen for upload, one pager page per image, and lets
 * the user confirm uploading the compressed versions. Four parallel lists arrive as intent extras
 * and are shared by position: the pager adapter builds pages from the URI lists, while imageIndex,
 * kept in step by the page listener, picks the size labels. Confirming from the menu returns
 * RESULT_OK with a flag. The settings link and the never-ask switch give the user other ways out.
 */
package com.evdedor.android.assignmentdetails;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.adapters.FasterUploadsPagerAdapter;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.views.LinkTouchMovementMethod;
import com.evdedor.android.core.views.TouchableSpan;
import com.evdedor.android.databinding.ActivityFasterUploadsBinding;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.settings.AppSettingsActivity;

import java.util.List;

public class FasterUploadsActivity extends BaseModalActivity {

    /**
     * Parallel lists where position i in each refers to the same image; setUpSizeTextView reads
     * both size lists at imageIndex, so they need an entry for every page.
     */
    List<Uri> uriListBeforeCompression;
    List<Uri> uriListAfterCompression;
    List<Integer> largeSizes;
    List<Integer> smallSizes;
    ActivityFasterUploadsBinding binding;
    /**
     * Zero-based page on screen, changed only in onPageSelected, so labels and arrow bounds follow
     * both swipes and arrow taps.
     */
    int imageIndex = 0;
    /**
     * Taken from the before-compression list; it bounds the right arrow and is the total shown in
     * the index label.
     */
    int numOfImages = 0;

    @Override
    protected int getMenuResId() {
        return R.menu.global_modal_submit_menu;
    }

    @Override
    protected int getSnackBarParentId() {
        return binding.activityFasterUploadsRoot.getId();
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate so that getRootView and getSnackBarParentId, which both
        // read the binding, do not see null if the base setup calls them.
        binding = ActivityFasterUploadsBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        uriListBeforeCompression = getIntent().getParcelableArrayListExtra("FasterUploadsBeforeCompressionKey");
        uriListAfterCompression = getIntent().getParcelableArrayListExtra("FasterUploadsAfterCompressionKey");
        largeSizes = getIntent().getIntegerArrayListExtra("FasterUploadsLargeSizesKey");
        smallSizes = getIntent().getIntegerArrayListExtra("FasterUploadsSmallSizesKey");
        numOfImages = uriListBeforeCompression.size();
        setUpSizeTextView();
        setUpVisibilityAndPadding();
        setClickListener();

        // The adapter gets the same list instances, so page i and the labels for imageIndex i
        // describe the same image.
        binding.fasterUploadsComparisonContainer.setAdapter(new FasterUploadsPagerAdapter(this, uriListBeforeCompression,
                uriListAfterCompression, largeSizes, smallSizes));

        binding.fasterUploadsComparisonContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // ViewPager calls this for swipes and for setCurrentItem from the arrow handlers,
                // so this is the one place the index and labels are refreshed.
                imageIndex = i;
                setUpSizeTextView();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The body string has the settings phrase formatted into it; the span below is placed over
        // that phrase.
        String string = getString(R.string.faster_uploads_disable_compression_body, getString(R.string.faster_uploads_profile_settings));
        SpannableString spannableString = new SpannableString(string);

        TouchableSpan profileSettingsSpan = new TouchableSpan(getResources().getColor(R.color.wmOceanBlue),
                getResources().getColor(R.color.wmOceanBlueDisabled)) {
            @Override
            public void onClick(View widget) {
                onSettingsClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the colours set by TouchableSpan but drops the default link underline.
                ds.setUnderlineText(false);
            }
        };

        // Start of the settings phrase inside the formatted body; the span covers start up to
        // start plus the phrase length, so only those characters react to touch.
        int start = string.indexOf(getString(R.string.faster_uploads_profile_settings));
        spannableString.setSpan(profileSettingsSpan, start, start + getString(R.string.faster_uploads_profile_settings).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.disableInstructions.setText(spannableString);
        // Without a movement method the TextView does not pass touches to the span, and
        // onSettingsClick would never run.
        binding.disableInstructions.setMovementMethod(new LinkTouchMovementMethod());
    }

    private void setClickListener() {
        binding.fasterUploadsLeftArrow.setOnClickListener(view -> onLeftClick());
        binding.fasterUploadsRightArrow.setOnClickListener(view -> onRightClick());
        binding.dismissMessageSwitch.setOnCheckedChangeListener(this::onDismissSwitchCheckChanged);
    }

    public void onDismissSwitchCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        // Written on every toggle, so switching back off stores false again.
        PreferenceProvider.BooleanPrefs.FASTER_UPLOADS_NEVER_ASK_AGAIN.put(isChecked);
    }

    public void onSettingsClick() {
        Intent intent = new Intent(this, AppSettingsActivity.class);
        startActivity(intent);
        // Finishing without setResult leaves the caller with RESULT_CANCELED, so nothing is
        // uploaded from this screen.
        finish();
    }

    public void onLeftClick() {
        // At the first page this does nothing, so the pager never gets a negative position.
        if (imageIndex > 0) {
            binding.fasterUploadsComparisonContainer.setCurrentItem(imageIndex - 1, true);
        }
    }

    public void onRightClick() {
        // With 3 images the last index is 2; at imageIndex 2 the test 2 < 2 fails and the tap is
        // ignored.
        if (imageIndex < numOfImages - 1) {
            binding.fasterUploadsComparisonContainer.setCurrentItem(imageIndex + 1, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.global_submit_item) {
            Intent intent = new Intent();
            // The caller reads this extra to go on with uploading the compressed files.
            intent.putExtra("ContinueToUploadCompressedKey", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        // Also reached after submit, so the base class still handles the item, as it does for any
        // other item.
        return super.onOptionsItemSelected(item);
    }

    private void setUpSizeTextView() {
        // The label is one-based: imageIndex 0 of 4 images formats as 1 and 4.
        binding.imageIndex.setText(getString(R.string.faster_uploads_image_index_of, imageIndex + 1, numOfImages));
        binding.fastUploadsSizeBefore.setText(getString(R.string.faster_uploads_image_size, largeSizes.get(imageIndex)));
        binding.fastUploadsSizeAfter.setText(getString(R.string.faster_uploads_image_size, smallSizes.get(imageIndex)));
    }

    private void setUpVisibilityAndPadding() {
        // One image needs no arrows, so the pager gets the 16dp horizontal margin instead; with
        // more images the arrows show and all sides take the default padding.
        if (numOfImages == 1) {
            binding.fasterUploadsLeftArrow.setVisibility(View.GONE);
            binding.fasterUploadsRightArrow.setVisibility(View.GONE);
            binding.fasterUploadsComparisonContainer.setPadding(getHorizontalPadding(),
                    getNoPadding(), getHorizontalPadding(), getNoPadding());
        } else {
            binding.fasterUploadsLeftArrow.setVisibility(View.VISIBLE);
            binding.fasterUploadsRightArrow.setVisibility(View.VISIBLE);
            binding.fasterUploadsComparisonContainer.setPadding(getNoPadding(), getNoPadding(), getNoPadding(), getNoPadding());
        }
    }

    private int getHorizontalPadding() {
        // Gives the 16dp margin only when there is a single image; otherwise it falls back to the
        // default padding.
        return numOfImages == 1 ? getResources().getDimensionPixelSize(R.dimen.global_medium_margin_16dp) : getNoPadding();
    }

    private int getNoPadding() {
        return getResources().getDimensionPixelSize(R.dimen.faster_uploads_view_pager_default_padding);
    }
}
