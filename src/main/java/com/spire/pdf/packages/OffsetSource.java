package com.spire.pdf.packages;

/**
 * The state an offsets table is made with.
 */
public final class OffsetSource {
}
