package com.spire.pdf.packages;

/**
 * The directory settings a table of field descriptions gives its fields (see {@link CodecBase}):
 * the default ones, which the descriptions only hold.
 */
public interface PropertyFlags {

    CodecSettings DEFAULT_FLAGS = new CodecSettings();
}
