package com.spire.pdf.packages;

/**
 * A cipher key under the name key-derivation, PBE and cipher-test code use: a
 * {@link KeyParameter}, whose key bytes {@link #XB()} hands out (the held copy, so that
 * DES parity can be set in place).
 */
public class EAa extends KeyParameter {

    public EAa(byte[] key) {
        super(key);
    }

    public byte[] XB() {
        return getKey();
    }
}
