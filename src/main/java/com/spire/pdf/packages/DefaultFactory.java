package com.spire.pdf.packages;

/**
 * Factory that always creates a {@link DefaultNamespaceResolver}.
 */
public final class DefaultFactory implements EncoderProvider {
    /**
     * Create an object for the algorithm supplied,
     *
     * @param cipher the parameters to be associated with the cipher.
     * @return the object instance for the cipher.
     */
    @Override
    public BlockCipher create(AlgorithmIdentifier2 cipher) {
        return new DefaultNamespaceResolver();
    }
}
