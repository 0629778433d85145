package com.spire.pdf.packages;

/**
 * The lookup parameter an {@link ImageStreamParams} holds.
 */
public class StreamLookup {
}
