/*
 * Contract for a cipher helper. It exposes a char buffer, encrypts a block of given length, builds
 * cipher keys from parameters and bytes, and reports its key length.
 */
package com.spire.pdf.packages;

public interface CryptoHandler extends CryptoObject, CryptoContext {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_IDLE = 0;

    char[] getCharBuffer();

    byte[] encryptBlock(byte[] data, NameValuePair2 params, int length) throws StreamException;

    StreamSource2 createCipherKey(NameValuePair2 params, NameValuePair2 otherParams, byte[] data, byte[] extra) throws StreamException;

    int getKeyLength();
}
