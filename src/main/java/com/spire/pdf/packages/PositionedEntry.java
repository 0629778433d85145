/*
 * Mutable holder that pairs an int position with an ErrorMessages4 target through public fields.
 */
package com.spire.pdf.packages;

public final class PositionedEntry {
    public int position;
    public ErrorMessages4 target;

    public PositionedEntry() {

    }
}
