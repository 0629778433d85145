/*
 * Stores a prime, a public value and a hash digest, then derives a secret by raising the public
 * value to an exponent built from them and caller-supplied salts, modulo the prime. setParameters
 * must run before computeSecret.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class KeyExchange {
    // characters are XORed with 0x18 and 0x52 alternately, starting from the last one
    public static String xorText(Object xlat) {
        String xlatstr = (String) xlat;
        int n = xlatstr.length();
        char[] v = new char[n];
        // For length 3, indices 2 and 0 are XORed with 0x18 and index 1 with 0x52, so an odd
        // length uses 0x18 at both ends.
        int i = n - 1;
        while (i >= 0) {
            char charAt = xlatstr.charAt(i);
            int i2 = i - 1;
            v[i] = (char) (charAt ^ 24);
            if (i2 < 0) {
                break;
            }
            i = i2 - 1;
            v[i2] = (char) (xlatstr.charAt(i2) ^ 82);
        }
        return new String(v);
    }
    public BigInteger prime;
    public BigInteger publicValue;
    public HashDigest hashFunction;

    public void setParameters(BigInteger prime, BigInteger publicValue, HashDigest hashFunction) {
        this.prime = prime;
        this.publicValue = publicValue;
        this.hashFunction = hashFunction;
    }

    public BigInteger computeSecret(byte[] clientSalt, byte[] serverSalt, byte[] context) {
        return this.publicValue.modPow(KeyDerivation.derive(this.hashFunction, this.prime, clientSalt, serverSalt, context), this.prime);
    }
}
