package com.spire.pdf.packages;

/**
 * Default context factory implementation.
 */
public class DefaultContextFactory implements ContextFactory {

    /**
     * Creates a new instance of the DefaultBlockCipher class.
     *
     * @return A new instance of the DefaultBlockCipher class.
     */
    @Override
    public BlockCipher2 createContext() {
        return new DefaultBlockCipher();
    }
}
