package com.spire.pdf.packages;

/**
 * One of the tables an {@link ImageStreamParams} holds.
 */
public class StreamTable {
}
