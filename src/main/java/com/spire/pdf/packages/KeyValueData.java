package com.spire.pdf.packages;

/**
 * A list of numeric keys with the bytes that go with them, as a handshake
 * extension carries it.
 */
public class KeyValueData {

    private final int[] keys;
    private final byte[] values;

    public KeyValueData(int[] keys, byte[] values) {
        this.keys = keys;
        this.values = values;
    }

    public int[] getKeys() {
        return keys;
    }

    public byte[] getValues() {
        return values;
    }
}
