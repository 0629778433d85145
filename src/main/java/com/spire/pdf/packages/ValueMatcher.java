package com.spire.pdf.packages;

/**
 * Tells whether a text value is one it accepts; a key-value matcher holds one
 * for the names and one for the values, each a copy of its own.
 */
public interface ValueMatcher extends DeepCloneable {
    boolean matches(String value);
}
