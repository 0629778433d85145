package com.spire.pdf.security;

/**
 * Makes the time-stamp token of a signature: given the digest of the signature value it returns
 * the encoded token a time-stamping authority issued for it. A signature uses the one it is
 * configured with, by default one that asks a TSA server over HTTP.
 */
public interface IGenerateTimestamp {

    /** The encoded time-stamp token for the given message imprint. */
    byte[] generateTimestamp(byte[] data) throws Exception;
}
