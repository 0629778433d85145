package com.spire.pdf.packages;

/**
 * The lookup tables a JPEG Huffman decoder derives from a DHT table: the largest code of each
 * length, the offset from a code to its symbol's index, and an 8-bit lookahead table giving the
 * length and symbol of every code of at most eight bits.
 */
public class DerivedTable {

    /** The largest code of each length 1..16, -1 where there is none; index 17 is a sentinel. */
    public int[] maxCode = new int[18];

    /** For each length, the symbol index minus the first code of that length. */
    public int[] valueOffset = new int[17];

    /** For each 8-bit lookahead, the length of the code it starts with, or 0 if longer than 8. */
    public int[] lookupLength = new int[1 << 8];

    /** For each 8-bit lookahead, the symbol of the code it starts with. */
    public byte[] lookupSymbol = new byte[1 << 8];

    /** The table these were derived from. */
    public Rc4State sourceTable;
}
