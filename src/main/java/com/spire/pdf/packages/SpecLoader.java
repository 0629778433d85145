package com.spire.pdf.packages;

import javax.crypto.spec.GCMParameterSpec;

/**
 * Gives the platform's class of GCM parameters (a tag length and a nonce), which
 * the AEAD parameters are read from and made into by reflection.
 */
public final class SpecLoader {
    private SpecLoader() {
    }

    public static Class getSpecClass() {
        return GCMParameterSpec.class;
    }
}
