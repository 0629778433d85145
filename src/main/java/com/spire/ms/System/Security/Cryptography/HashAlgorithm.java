package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.HashBase;
import com.spire.pdf.packages.InputSource;

/**
 * A message digest fed by blocks: subclasses hash the bytes they are given
 * (hashCore), give the hash (hashFinal) and start over (initialize). The
 * short names beside the plain ones are the same operations under the names
 * some callers use.
 */
public abstract class HashAlgorithm {
    private static final int BUFFER_SIZE = 4096;

    /** The size of the hash in bits. */
    protected int HashSizeValue;
    /** The hash of the last finished message. */
    protected byte[] HashValue;
    /** 0 between messages, 1 while blocks of a message are going in. */
    protected int State;

    public abstract void initialize();

    public abstract void hashCore(byte[] data, int offset, int count);

    public abstract byte[] hashFinal();

    /** The algorithm of the name, or the default one for a name that is not known. */
    public static HashAlgorithm create(String name) {
        return HashBase.createByName(name);
    }

    public static HashAlgorithm LK(String name) {
        return create(name);
    }

    public int getHashSize() {
        return this.HashSizeValue;
    }

    public int nAB() {
        return getHashSize();
    }

    /** The hash of the last finished message. */
    public byte[] getHash() {
        if (this.State != 0 || this.HashValue == null) {
            throw new IllegalStateException();
        }
        return this.HashValue.clone();
    }

    public byte[] BGA() {
        return getHash();
    }

    public void ym() {
        initialize();
    }

    public byte[] computeHash(byte[] data) {
        return mbB(data, 0, data.length);
    }

    /** The hash of all the bytes left in the stream. */
    public byte[] computeHash(InputSource stream) {
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            hashCore(buffer, 0, n);
        }
        return finishMessage();
    }

    public byte[] oCB(byte[] data) {
        return computeHash(data);
    }

    /** The hash of the bytes. (A subclass may keep the name computeHash for a helper of its own.) */
    public byte[] mbB(byte[] data, int offset, int count) {
        hashCore(data, offset, count);
        return finishMessage();
    }

    public byte[] WAB(InputSource stream) {
        return computeHash(stream);
    }

    /** Hashes a block of a message and copies it to the output, where one is given. */
    public int transformBlock(byte[] input, int offset, int count, byte[] output, int outputOffset) {
        this.State = 1;
        hashCore(input, offset, count);
        if (output != null && (input != output || offset != outputOffset)) {
            System.arraycopy(input, offset, output, outputOffset, count);
        }
        return count;
    }

    public int Kf(byte[] input, int offset, int count, byte[] output, int outputOffset) {
        return transformBlock(input, offset, count, output, outputOffset);
    }

    /** Hashes the last block of a message, which finishes it; returns a copy of the block. */
    public byte[] transformFinalBlock(byte[] input, int offset, int count) {
        hashCore(input, offset, count);
        this.HashValue = hashFinal();
        this.State = 0;
        byte[] copy = new byte[count];
        System.arraycopy(input, offset, copy, 0, count);
        return copy;
    }

    public byte[] GF(byte[] input, int offset, int count) {
        return transformFinalBlock(input, offset, count);
    }

    private byte[] finishMessage() {
        this.HashValue = hashFinal();
        this.State = 0;
        byte[] result = this.HashValue.clone();
        initialize();
        return result;
    }
}
