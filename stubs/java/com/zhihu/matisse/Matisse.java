/*
 * Stand-in for the image picker com.zhihu.matisse, which is not served. Written from the app's
 * callers: forResult opens the platform's image chooser allowing several images, and
 * obtainPathResult turns its answer into file paths, no more than maxSelectable. The look
 * settings (theme, orientation, thumbnail scale, engine, counting, capture) belong to the
 * picker's own screens, which the platform's chooser replaces, so they are accepted and not used.
 */
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Matisse {

    /**
     * Kept from the last from(..) so that content answers can be copied into the cache.
     */
    private static Context appContext;
    /**
     * The last maxSelectable(..): the platform's chooser can't be limited, so the answer is.
     */
    private static int maxSelectable = Integer.MAX_VALUE;
    private final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        appContext = fragment.getActivity().getApplicationContext();
        return new Matisse(fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(fragment, mimeTypes);
    }

    /**
     * File answers give their path; content answers are copied into the app's cache first. The
     * list is an ArrayList, as callers cast it.
     */
    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && i < maxSelectable; i++) {
                paths.add(toPath(clip.getItemAt(i).getUri(), i));
            }
        } else if (data.getData() != null) {
            paths.add(toPath(data.getData(), 0));
        }
        return paths;
    }

    private static String toPath(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(appContext.getCacheDir(), "picked_" + index + "/" + new File(uri.getLastPathSegment()).getName());
        copy.getParentFile().mkdirs();
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            copy.delete();
        }
        return copy.getPath();
    }

    public static class SelectionCreator {
        private final Fragment fragment;
        private final Set<MimeType> mimeTypes;

        SelectionCreator(Fragment fragment, Set<MimeType> mimeTypes) {
            this.fragment = fragment;
            this.mimeTypes = mimeTypes;
        }

        public SelectionCreator capture(boolean enable) {
            return this;
        }

        public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
            return this;
        }

        public SelectionCreator countable(boolean countable) {
            return this;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            Matisse.maxSelectable = maxSelectable;
            return this;
        }

        public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
            return this;
        }

        public SelectionCreator theme(int themeId) {
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) {
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            return this;
        }

        public SelectionCreator imageEngine(ImageEngine imageEngine) {
            return this;
        }

        /**
         * Opens the platform's chooser for the chosen kinds; the answer reaches the fragment's
         * onActivityResult with requestCode.
         */
        public void forResult(int requestCode) {
            List<String> types = new ArrayList<>();
            for (MimeType mimeType : mimeTypes) {
                types.add(mimeType.mimeTypeName);
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
