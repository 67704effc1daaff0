/*
 * Builds one pager page per image showing the left half of the original beside the right half of
 * the compressed copy, so both can be compared across a single seam. Each file is decoded from its
 * URI path and rotated by its EXIF orientation before cropping, so the two halves line up. Each
 * page is a plain inflated view that also serves as its own page key.
 */
package com.evdedor.android.assignmentdetails.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;
import androidx.viewpager.widget.PagerAdapter;

import com.cesards.cropimageview.CropImageView;
import com.evdedor.android.R;
import com.evdedor.android.utils.ImageCompressionUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class FasterUploadsPagerAdapter extends PagerAdapter {

    List<Uri> uriListBeforeCompression;
    List<Uri> uriListAfterCompression;
    List<Integer> largeSizes;
    List<Integer> smallSizes;
    private int numOfImages;
    private LayoutInflater inflater;

    public FasterUploadsPagerAdapter(@NonNull Context context, @NonNull List<Uri> uris, @NonNull List<Uri> afterCompressionUris, @NonNull List<Integer> largeSizes, @NonNull List<Integer> smallSizes) {
        this.uriListBeforeCompression = uris;
        this.uriListAfterCompression = afterCompressionUris;
        this.largeSizes = largeSizes;
        this.smallSizes = smallSizes;
        // The page count comes from the after-compression list, while the activity counts the
        // before-compression list, so both lists are expected to be the same length.
        this.numOfImages = afterCompressionUris.size();
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup compositeImage = (ViewGroup) inflater.inflate(R.layout.activity_faster_uploads_before_after_comparison, container, false);

        try {
            Bitmap uncompressed = getBitmapWithCorrectOrientation(uriListBeforeCompression.get(position));
            // Crops from x 0 with half the width: a 1000-pixel-wide image keeps columns 0 to 499.
            Bitmap leftHalf = Bitmap.createBitmap(uncompressed, 0, 0, uncompressed.getWidth() / 2, uncompressed.getHeight());
            ((CropImageView) compositeImage.findViewById(R.id.left_half_of_uncompressed_image)).setImageBitmap(leftHalf);
            Bitmap compressedBitmap = getBitmapWithCorrectOrientation(uriListAfterCompression.get(position));
            // Starts at half width and takes half width: 1000 wide gives columns 500 to 999, while
            // 1001 wide gives 500 to 999 and drops the last column.
            Bitmap rightHalf = Bitmap.createBitmap(compressedBitmap, compressedBitmap.getWidth() / 2, 0, compressedBitmap.getWidth() / 2, compressedBitmap.getHeight());
            ((CropImageView) compositeImage.findViewById(R.id.right_half_of_compressed_image)).setImageBitmap(rightHalf);
        } catch (IOException e) {
            // An IOException from reading the EXIF data is only logged; the page is still added,
            // showing whatever half was set before the failure.
            Timber.e(e, e.getMessage());
        }
        container.addView(compositeImage);
        return compositeImage;
    }

    @Override
    public int getCount() {
        return numOfImages;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated view itself, so identity comparison matches a page
        // to its key.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private Bitmap getBitmapWithCorrectOrientation(@NonNull Uri uri) throws IOException {
        Bitmap bitmap = ImageCompressionUtils.decodeFile(new File(uri.getPath()));

        ExifInterface ei;
        ei = new ExifInterface(uri.getPath());
        // A missing orientation tag counts as normal.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        int degree = ImageCompressionUtils.exifToDegrees(orientation);

        Matrix matrix = new Matrix();
        if (orientation != 0f) {
            matrix.preRotate(degree);
        }
        // Builds a new bitmap with the rotation applied and filtering on; with a 90-degree
        // rotation, width and height swap in the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
