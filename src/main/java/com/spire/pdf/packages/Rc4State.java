package com.spire.pdf.packages;

/**
 * A JPEG Huffman table as given in a DHT segment: for each code length from 1 to 16 the number of
 * codes of that length (index 0 is unused), and the symbol values in order of increasing code
 * length. A decoder derives its lookup tables from it; an encoder fills it with an optimal table.
 */
public class Rc4State {

    private final byte[] key = new byte[17];

    private final byte[] sbox = new byte[256];

    /** The number of codes of each length, indexed by the length 1..16. */
    public byte[] getKey() {
        return key;
    }

    /** The symbol values, in order of increasing code length. */
    public byte[] getSbox() {
        return sbox;
    }
}
