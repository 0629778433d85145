package com.spire.pdf.packages;

/**
 * The parts of a DSA key as big-endian unsigned bytes: the domain parameters p, q and g, the
 * public value y, the private value x (absent for a public key), and the seed and counter the
 * parameters were generated from (absent when unknown).
 */
public class DsaKeyStruct {
    public byte[] p;
    public byte[] q;
    public byte[] g;
    public byte[] y;
    public byte[] x;
    public byte[] seed;
    public int counter;
}
