package com.spire.pdf.packages;

/** Makes a new block cipher engine each time it is asked. */
public interface CipherEngineFactory {
    BlockCipher2 createEngine();
}
