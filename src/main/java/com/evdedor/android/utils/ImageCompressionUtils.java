/*
 * decodeFile first subsamples by a power of two, so at most about twice the cap is held in memory.
 * compressFile then applies the EXIF rotation and an exact scale down to the cap with one Matrix,
 * and writes the result as JPEG to the cache folder. isImage reads only the image bounds and never
 * decodes pixels.
 */
package com.evdedor.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload: at most 1920 px on the long side, upright, JPEG quality 80.
 */
public class ImageCompressionUtils {

    private static final int MAX_DIMENSION = 1920;
    private static final int JPEG_QUALITY = 80;

    /**
     * Writes a compressed copy into the app's cache folder and returns it; the original stays.
     */
    public static File compressFile(File file, Context context) throws IOException {
        Bitmap bitmap = decodeFile(file);
        if (bitmap == null) {
            // decodeFile returns null when BitmapFactory cannot decode the file.
            throw new IOException("Not a decodable image: " + file.getName());
        }
        // When the orientation tag is missing, the default ORIENTATION_NORMAL maps to 0 degrees.
        int degrees = exifToDegrees(new ExifInterface(file.getAbsolutePath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // For example, a 4000x3000 file decodes at sample size 2 to 2000x1500; 2000 > 1920 gives
        // scale 0.96, so the output is 1920x1440.
        float scale = longSide > MAX_DIMENSION ? (float) MAX_DIMENSION / longSide : 1f;
        if (degrees != 0 || scale < 1f) {
            Matrix matrix = new Matrix();
            // The scale is uniform, so the order does not change the size; a 90 or 270 degree turn
            // swaps width and height.
            matrix.preRotate(degrees);
            matrix.postScale(scale, scale);
            // This copy is only made when a rotation or a shrink is needed; true turns on
            // filtering so the scaled pixels are smoothed.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // "IMG_1.png" becomes "IMG_1_compressed.jpg". A name whose only dot is at index 0 keeps
        // its full name. Reusing a name overwrites the earlier cache file.
        File compressed = new File(context.getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + "_compressed.jpg");
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        }
        return compressed;
    }

    /**
     * True when the file decodes as an image.
     */
    public static boolean isImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // BitmapFactory leaves the sizes at -1 when it cannot read the file.
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * Decodes the file scaled down by a power of two so its long side is near MAX_DIMENSION; null
     * when it is not an image.
     */
    public static Bitmap decodeFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int sampleSize = 1;
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        // 4000 / 2 = 2000 ≥ 1920, so the size doubles to 2; 4000 / 4 = 1000 stops the loop.
        // Unreadable bounds (-1) never enter the loop.
        while (longSide / (sampleSize * 2) >= MAX_DIMENSION) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // This pass decodes pixels, because inJustDecodeBounds is false in the fresh options.
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Every other value, including the flip and transpose ones and undefined, gives 0.
     */
    public static int exifToDegrees(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
