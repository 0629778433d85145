package com.spire.pdf.packages;

/**
 * Switches for diagnostics. When enabled, a template that fails while it runs reports the error
 * with the place in the stylesheet where it stands; off by default.
 */
public final class DebugFlags {
    public static boolean enabled;

    private DebugFlags() {
    }
}
