package com.spire.pdf.packages;

/**
 * The first slot of a {@link SlotPair}.
 */
public class PrimarySlot {
}
