package com.spire.pdf.packages;

import java.security.spec.KeySpec;

/**
 * The public key of the McEliece cipher as a key specification: the name (OID) of the scheme,
 * the length n of the code, the number t of errors it corrects and the public generator matrix.
 */
public class KeySpecSource implements KeySpec {
    private final String curveName;
    private final int bitWidth;
    private final int bitHeight;
    private final ByteBuffer4 cipherSpec;

    public KeySpecSource(String curveName, int n, int t, ByteBuffer4 generatorMatrix) {
        this.curveName = curveName;
        this.bitWidth = n;
        this.bitHeight = t;
        this.cipherSpec = generatorMatrix;
    }

    public String getCurveName() {
        return curveName;
    }

    /** The length n of the code. */
    public int getBitWidth() {
        return bitWidth;
    }

    /** The number t of errors the code corrects. */
    public int getBitHeight() {
        return bitHeight;
    }

    /** The public generator matrix. */
    public ByteBuffer4 getCipherSpec() {
        return cipherSpec;
    }
}
