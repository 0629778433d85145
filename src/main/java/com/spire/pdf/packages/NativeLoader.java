package com.spire.pdf.packages;

/**
 * The loading of the native code that image rasters rest on. The library's rasters are written
 * in Java and use no native library, so there is nothing to load: initialising is done once the
 * class is loaded, and a raster class may ask for it as often as it likes.
 */
public final class NativeLoader {

    private NativeLoader() {
    }

    public static void initialize() {
    }
}
