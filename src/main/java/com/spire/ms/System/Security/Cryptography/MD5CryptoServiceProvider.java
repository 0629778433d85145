package com.spire.ms.System.Security.Cryptography;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// MD5 on the platform's MessageDigest. The standard security handler calls its members by other
// names: oCB computes a hash, BGA gives it, Kf and GF hash a block and the final block, ym starts
// a new hash and fB clears the last one.
public class MD5CryptoServiceProvider extends MD5 {

    private final MessageDigest digest;

    public MD5CryptoServiceProvider() {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        HashSizeValue = 128;
    }

    @Override
    public void initialize() {
        digest.reset();
    }

    @Override
    public void hashCore(byte[] data, int offset, int length) {
        digest.update(data, offset, length);
    }

    @Override
    public byte[] hashFinal() {
        return digest.digest();
    }

    public byte[] oCB(byte[] data) {
        return computeHash(data);
    }

    public byte[] BGA() {
        return getHash();
    }

    public int Kf(byte[] input, int offset, int length, byte[] output, int outputOffset) {
        return transformBlock(input, offset, length, output, outputOffset);
    }

    public byte[] GF(byte[] input, int offset, int length) {
        return transformFinalBlock(input, offset, length);
    }

    public void ym() {
        initialize();
    }

    public void fB() {
        clear();
    }
}
