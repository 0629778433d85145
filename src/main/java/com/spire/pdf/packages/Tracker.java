package com.spire.pdf.packages;

/**
 * The compatibility options of a Word document's Dop95 (Copts80): the 32 option bits that follow
 * the DopBase, read as one little-endian word.
 */
public class Tracker {
    private int options;

    /** Reads the four bytes of the options from the document properties. */
    public void track(InputReader input) {
        this.options = input.readInt();
    }
}
