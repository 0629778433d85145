/*
 * Builds a map of four fixed entries, keyed by names and valued 0 through 3, all added during
 * construction.
 */
package com.spire.pdf.packages;

public final class NameValueMap2 extends TypeMapBase {
    public NameValueMap2(Class keyClass, Class valueClass) {
        super(keyClass, valueClass);
        this.addEntry("", 0L);
        this.addEntry(ErrorMessages6.decode(""), 1L);
        this.addEntry(ParseMessages.decode(""), 2L);
        this.addEntry(ErrorMessages6.decode(""), 3L);
    }
}
