package com.spire.pdf.packages;

/**
 * The numbers of an RSA key as unsigned big-endian bytes: the modulus and the
 * public exponent, and for a private key the private exponent, the two primes,
 * their exponents and the inverse of the second prime.
 */
public class RsaKeyStruct extends CloneableBase<RsaKeyStruct> {
    public byte[] modulus;
    public byte[] exponent;
    public byte[] d;
    public byte[] p;
    public byte[] q;
    public byte[] dp;
    public byte[] dq;
    public byte[] inverseQ;

    @Override
    public RsaKeyStruct Clone() {
        RsaKeyStruct copy = new RsaKeyStruct();
        CloneTo(copy);
        return copy;
    }

    @Override
    public void CloneTo(RsaKeyStruct target) {
        target.modulus = modulus;
        target.exponent = exponent;
        target.d = d;
        target.p = p;
        target.q = q;
        target.dp = dp;
        target.dq = dq;
        target.inverseQ = inverseQ;
    }
}
