package com.spire.pdf.packages;

/**
 * Stand-in for the licence check of a document's licence information: this build finds no
 * licence valid, so every document is in evaluation mode and gets its evaluation mark.
 */
public final class LicenseUtil {

    private LicenseUtil() {
    }

    /** Whether the information holds a valid licence: never. */
    public static boolean isLicensed(LicenseInfo info) {
        return false;
    }
}
