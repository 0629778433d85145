package com.spire.pdf.packages;

/**
 * The first extension parameter an {@link ImageStreamParams} holds.
 */
public class StreamExtension {
}
