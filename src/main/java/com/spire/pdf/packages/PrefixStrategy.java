package com.spire.pdf.packages;

/**
 * A way of taking a known beginning off a text.
 */
public interface PrefixStrategy {
    /** The text without its prefix; the text as it is where it has none. */
    String stripPrefix(String text);
}
