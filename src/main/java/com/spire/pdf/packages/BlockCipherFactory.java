package com.spire.pdf.packages;

/**
 * Makes a new engine each time it is asked, for the cipher and digest services a provider
 * serves. Factories give the making under one of three names; each hands on to the next, round
 * to the first, so a call under any reaches the one the factory gives.
 */
public interface BlockCipherFactory extends CipherEngineFactory {

    default BlockCipher2 createResult() {
        return create();
    }

    default BlockCipher2 create() {
        return createEngine();
    }

    @Override
    default BlockCipher2 createEngine() {
        return createResult();
    }
}
