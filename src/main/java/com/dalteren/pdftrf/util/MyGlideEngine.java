/*
 * Draws the image at a content uri into a view in two passes. The first pass reads only its size,
 * and the second decodes it with a sample step that scales it down toward the size asked for.
 */
package com.dalteren.pdftrf.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.zhihu.matisse.engine.ImageEngine;

import java.io.InputStream;

/**
 * Draws a picked image scaled down to about the requested size, so large photos fit in memory.
 */
public class MyGlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the decoder fills outWidth and outHeight without
            // building a bitmap.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // The smaller of the two ratios keeps both sides at or above the request. A 4000×3000
            // image asked at 400×400 gives min(10, 7) = 7. An image already smaller than the
            // request gives 0, raised to 1.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / resizeX, options.outHeight / resizeY));
            options.inJustDecodeBounds = false;
            // The stream is opened a second time because the first decode used up the first
            // stream.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
            }
        } catch (Exception e) {
            // A uri that cannot be opened or decoded is only printed, and the view keeps whatever
            // it showed before.
            e.printStackTrace();
        }
    }
}
