package com.spire.pdf.packages;

/**
 * The second slot of a {@link SlotPair}.
 */
public class SecondarySlot {
}
