package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The MD5 hash that {@link HashBase} gives by default, computed by the platform's MD5 digest. */
public class DefaultHash extends HashBase {

    private final MessageDigest md5;

    public DefaultHash() {
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void initialize() {
        md5.reset();
    }

    @Override
    public void hashCore(byte[] data, int offset, int count) {
        md5.update(data, offset, count);
    }

    @Override
    public byte[] hashFinal() {
        return md5.digest();
    }
}
