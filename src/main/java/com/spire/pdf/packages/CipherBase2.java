/*
 * Abstract symmetric-algorithm base that sets its inherited size fields in the constructor and
 * resolves concrete instances by name, falling back to a new DefaultCipher when the name lookup
 * returns null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.SymmetricAlgorithm;

public abstract class CipherBase2 extends SymmetricAlgorithm {
    private static KeySizeRange[] defaultBlockSizes = new KeySizeRange[]{new KeySizeRange(64, 64, 0)};
    private static KeySizeRange[] feedbackSizes = new KeySizeRange[]{new KeySizeRange(40, 2048, 8)};

    @Override
    public byte[] gb() {
        return new byte[0];
    }

    @Override
    public void kAB(byte[] value) {
    }

    public CipherBase2() {
        this.Ⱬ = 128;
        this.︳ = 64;
        this.___2 = this.︳;
        this.ⱷ = defaultBlockSizes;
        this.__ = feedbackSizes;
    }

    public static CipherBase2 create() {
        return forName(Messages5.decodeString(""));
    }

    /**
     * Whatever findByName returns is cast to CipherBase2, so a non-null result of another type
     * throws ClassCastException here.
     */
    public static CipherBase2 forName(String name) {
        Object oidText = AlgorithmOids2.findByName(name);
        if (oidText == null) {
            oidText = new DefaultCipher();
        }
        return (CipherBase2) oidText;
    }
}
