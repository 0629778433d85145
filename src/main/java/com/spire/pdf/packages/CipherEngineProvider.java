package com.spire.pdf.packages;

/** Makes the cipher engine that encrypts or decrypts with a given key. */
public interface CipherEngineProvider {
    BlockCipherEngine4 createEngine(CipherKey key);
}
