package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The hash of the handshake messages that the TLS 1.0 finished message is made from (RFC 2246,
 * 7.4.9): the MD5 hash of the messages followed by their SHA-1 hash, 36 bytes in all.
 */
public class HandshakeHash extends HashAlgorithm {
    private final MessageDigest md5;
    private final MessageDigest sha1;

    public HandshakeHash() {
        try {
            this.md5 = MessageDigest.getInstance("MD5");
            this.sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        this.HashSizeValue = (16 + 20) * 8;
    }

    @Override
    public void initialize() {
        this.md5.reset();
        this.sha1.reset();
    }

    @Override
    public void hashCore(byte[] data, int offset, int count) {
        this.md5.update(data, offset, count);
        this.sha1.update(data, offset, count);
    }

    @Override
    public byte[] hashFinal() {
        byte[] hash = new byte[36];
        System.arraycopy(this.md5.digest(), 0, hash, 0, 16);
        System.arraycopy(this.sha1.digest(), 0, hash, 16, 20);
        return hash;
    }
}
