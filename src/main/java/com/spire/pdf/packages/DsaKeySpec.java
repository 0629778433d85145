/*
 * Holds the four DSA public-key numbers (prime, subprime, base and public value) as a key
 * specification, and has a static helper that undoes a character-wise XOR over a string.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.spec.KeySpec;

public class DsaKeySpec implements KeySpec {

    private BigInteger prime;
    private BigInteger subprime;
    private BigInteger base;
    private BigInteger publicValue;

    /**
     * Stores the given references as they are, with no checks, so a null argument comes back
     * unchanged from its getter.
     */
    public DsaKeySpec(BigInteger prime, BigInteger subprime, BigInteger base, BigInteger publicValue){
        this.prime = prime;
        this.subprime = subprime;
        this.base = base;
        this.publicValue = publicValue;
    }

    // Walks the string from its end, XOR-ing characters alternately with 0x70 and 0x40.
    public static String decodeString(Object in) {
        // The argument is cast to String, so a non-String throws ClassCastException and null
        // throws NullPointerException.
        char[] cs = new char[((String)in).length()];
        for (int i = cs.length - 1; i >= 0; i--) {
            cs[i] = (char)(((String)in).charAt(i) ^ 112);
            // This second decrement in each pass lets one iteration handle a pair of characters,
            // and for an odd length the loop stops after index 0.
            if (--i < 0) {
                break;
            }
            cs[i] = (char)(((String)in).charAt(i) ^ 64);
        }
        return new String(cs);
    }

    public BigInteger getBase() {
        return base;
    }

    public BigInteger getPrime() {
        return prime;
    }

    public BigInteger getPublicValue() {
        return publicValue;
    }

    public BigInteger getSubprime() {
        return subprime;
    }
}
