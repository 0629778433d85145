/*
 * Stand-in for the image picker com.zhihu.matisse, which is not served. Written from the app's
 * callers. The platform's chooser offers the camera itself, so the strategy is not used.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
