package com.spire.pdf.packages;

/**
 * A cipher key together with the initialization vector to start from.
 */
public class CipherIvParams extends ParametersWithIV {

    public CipherIvParams(KeyParameter key, byte[] iv) {
        super(key, iv);
    }
}
