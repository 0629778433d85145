/*
 * Decides whether a path names an image or a video by matching its lowercased extension against
 * two fixed lists.
 */
package com.dalteren.pdftrf.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells images and videos apart by the extension of their path, in any case.
 */
public class MediaFileUtil {

    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb");

    public static boolean isImageFileType(String path) {
        return IMAGE_TYPES.contains(getExtension(path));
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO_TYPES.contains(getExtension(path));
    }

    private static String getExtension(String path) {
        // Takes the text after the last dot, so "a/PHOTO.JPG" gives "jpg". With no dot,
        // lastIndexOf gives -1 and the substring starts at 0, so "photo" gives the whole path and
        // matches neither list.
        return path.substring(path.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
    }
}
