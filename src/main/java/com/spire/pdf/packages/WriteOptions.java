package com.spire.pdf.packages;

import java.util.Locale;

/**
 * How an image writer writes: the locale of its messages, whether it compresses, the
 * kinds of compression it offers and the one chosen.
 */
public class WriteOptions {
    protected boolean enabled;
    protected String[] labels;
    protected String current;

    public WriteOptions() {
        this(null);
    }

    public WriteOptions(Locale locale) {
    }
}
