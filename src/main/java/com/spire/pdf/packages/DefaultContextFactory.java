package com.spire.pdf.packages;

/**
 * Default context factory implementation.
 */
public class DefaultContextFactory implements CipherEngineFactory {

    /**
     * Creates a new AES engine (the engine role of DefaultBlockCipher, as in ZipEntryChecker).
     *
     * @return A new AES engine.
     */
    @Override
    public BlockCipher2 createEngine() {
        return new AesEngine();
    }
}
