package com.spire.pdf.packages;

/**
 * Tells whether the library runs where no system colour table can be read (anything but Windows),
 * so that the system colours take their fixed default values.
 */
public final class PlatformCheck {
    private PlatformCheck() {
    }

    public static boolean isRuntimeSupported() {
        return !System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }
}
