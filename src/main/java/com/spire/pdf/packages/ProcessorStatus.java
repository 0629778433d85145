package com.spire.pdf.packages;

/**
 * The base of what a processor reports about the work it has done, such as the range of items and
 * offsets it has covered ({@link AbstractMetrics}).
 */
public abstract class ProcessorStatus {
}
