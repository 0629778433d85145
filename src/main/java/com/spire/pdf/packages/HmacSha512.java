package com.spire.pdf.packages;

/**
 * Represents the HMACSHA512 algorithm for generating a hash-based message authentication
 * code (HMAC).
 */
public class HmacSha512 extends KeyGeneratorImpl {
    //constructor
    public HmacSha512() {
        super("HMACSHA512", 0x200, new KeyGeneratorBase());
    }
}
