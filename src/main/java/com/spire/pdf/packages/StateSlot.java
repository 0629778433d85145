package com.spire.pdf.packages;

/**
 * The security parameters of one direction of a TLS connection, current or
 * being negotiated: the cipher suite that protects its records. A connection
 * hands each slot on as it switches states, and clears the one it drops.
 */
public class StateSlot {
    private CipherSuite cipherSuite;

    /** The cipher suite, which a connection attaches itself to. */
    public CipherSuite getHandler() {
        return cipherSuite;
    }

    public CipherSuite getCipherSuite() {
        return cipherSuite;
    }

    /** The negotiated parameters, as the cipher suite gives them. */
    public CipherSuite getSecurityParameters() {
        return cipherSuite;
    }

    /** Lets the cipher suite go. */
    public void reset() {
        cipherSuite = null;
    }
}
