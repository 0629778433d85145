package com.spire.pdf.packages;

/**
 * The key sizes of the ciphers a PBES2 encryption scheme can name, as
 * {@link DefaultKeySizeProvider} knows them: -1 for a cipher whose key size its parameters give.
 */
public final class DefaultKeyHandler implements KeyHandler {

    /** The shared handler; it holds no state. */
    public static final DefaultKeyHandler INSTANCE = new DefaultKeyHandler();

    private DefaultKeyHandler() {
    }

    @Override
    public int getKeySize(AlgorithmIdentifier2 encryptionScheme) {
        return encryptionScheme == null ? -1 : DefaultKeySizeProvider.keySizeOf(encryptionScheme.getAlgorithm());
    }
}
