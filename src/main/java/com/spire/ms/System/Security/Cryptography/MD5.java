package com.spire.ms.System.Security.Cryptography;

// An MD5 hash computed in one call, or block by block: each block is hashed and copied to the
// output given; the final block ends the hash, which getHash then gives, and starts a new one.
public abstract class MD5 extends HashAlgorithm {

    private byte[] hashValue;

    public static MD5 create() {
        return new MD5CryptoServiceProvider();
    }

    public abstract void initialize();

    public abstract void hashCore(byte[] data, int offset, int length);

    public abstract byte[] hashFinal();

    public byte[] computeHash(byte[] data) {
        hashCore(data, 0, data.length);
        hashValue = hashFinal();
        initialize();
        return hashValue.clone();
    }

    public int transformBlock(byte[] input, int offset, int length, byte[] output, int outputOffset) {
        hashCore(input, offset, length);
        if (output != null && (output != input || outputOffset != offset)) {
            System.arraycopy(input, offset, output, outputOffset, length);
        }
        return length;
    }

    public byte[] transformFinalBlock(byte[] input, int offset, int length) {
        hashCore(input, offset, length);
        hashValue = hashFinal();
        byte[] block = new byte[length];
        System.arraycopy(input, offset, block, 0, length);
        initialize();
        return block;
    }

    public byte[] getHash() {
        if (hashValue == null) {
            throw new IllegalStateException("The hash has not been computed yet.");
        }
        return hashValue.clone();
    }

    // forgets the last hash and starts a new one
    public void clear() {
        hashValue = null;
        initialize();
    }
}
