/*
 * Stand-in for the image picker com.zhihu.matisse, which is not served. Written from the app's
 * callers.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Draws a picked image into a view at about the given size.
 */
public interface ImageEngine {

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
