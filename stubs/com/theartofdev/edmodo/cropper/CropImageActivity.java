package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement for Android-Image-Cropper's crop screen: does the real work without a UI. It crops
 * the image in CROP_IMAGE_EXTRA_SOURCE to the largest centred rectangle of the options' aspect
 * ratio (when fixed), writes it as a JPEG into the cache folder and returns its Uri as
 * CROP_IMAGE_EXTRA_RESULT; on failure it returns code 204 with the error.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
            bundle.setClassLoader(CropImageOptions.class.getClassLoader());
            Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
            CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
            File file = crop(source, options);
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(file), null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(null, e));
            setResult(204, result);
        }
        finish();
    }

    private File crop(Uri source, CropImageOptions options) throws IOException {
        Bitmap bitmap;
        InputStream in = getContentResolver().openInputStream(source);
        try {
            // Decoded at full size here; the library samples large images down first.
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + source);
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options.fixAspectRatio) {
            options.validate();
            // Wider than the ratio: full height and a narrower width; otherwise full width.
            if ((long) width * options.aspectRatioY > (long) height * options.aspectRatioX) {
                width = Math.max(1, (int) Math.round((double) height * options.aspectRatioX / options.aspectRatioY));
            } else {
                height = Math.max(1, (int) Math.round((double) width * options.aspectRatioY / options.aspectRatioX));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);

        // The options' output format, quality and target Uri are ignored here; the library honours
        // them.
        File file = File.createTempFile("cropped", ".jpg", getCacheDir());
        OutputStream out = new FileOutputStream(file);
        try {
            // 90 is the cropper's default output quality.
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Failed to write image: " + file);
            }
        } finally {
            out.close();
        }
        return file;
    }
}
