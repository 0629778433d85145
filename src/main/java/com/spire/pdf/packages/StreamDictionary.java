package com.spire.pdf.packages;

/**
 * The parameter dictionary an {@link ImageStreamParams} holds.
 */
public class StreamDictionary {
}
