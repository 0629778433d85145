package com.spire.pdf.packages;

/**
 * Hands out the shared invariant culture, for comparisons that must not depend on the locale.
 */
public final class InvariantCultures {
    private InvariantCultures() {
    }

    public static CultureInfo getCachedInvariant() {
        return CultureInfo.getCachedInvariant();
    }
}
