/*
 * Passes streams through one held Cipher. filter wraps the given stream in a CipherInputStream,
 * and getParameters reports the algorithm value given at construction.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class CipherStreamFilter implements StreamFilter {
    public final PasswordCipherFactory parent;
    public final NameValuePair2 parameter;
    public final Cipher cipher;

    public CipherStreamFilter(PasswordCipherFactory parentCipherFactory, NameValuePair2 param, Cipher innerCipher) {
        parent = parentCipherFactory;
        parameter = param;
        cipher = innerCipher;
    }

    /** The decryptor that a password-based decryptor hands out: its algorithm and its initialised cipher. */
    public CipherStreamFilter(PbeCipherDecryptor decryptor) {
        this(null, NameValuePair2.fromObject(PbeCipherDecryptor.getAlgorithm(decryptor)), PbeCipherDecryptor.getCipher(decryptor));
    }

    @Override
    public NameValuePair2 getParameters() {
        return parameter;
    }

    @Override
    public InputStream filter(InputStream inner) {
        // Every stream returned shares this single Cipher, whose state advances as any of them is
        // read.
        return new CipherInputStream(inner, cipher);
    }
}
