/*
 * Encrypts or decrypts data with the characters held by the resolver factory and the algorithm
 * name given at construction. compute passes both, with the factory's own factory, to
 * CipherFactory3.applyCipher.
 */
package com.spire.pdf.packages;

public class KeyedCipher implements Cipher2 {
    public final FontResolverFactory resolverFactory;

    public final String algorithm;

    public KeyedCipher(final FontResolverFactory resolverFactory, final String algorithm) {
        this.resolverFactory = resolverFactory;
        this.algorithm = algorithm;
    }

    @Override
public byte[] compute(final byte[] data, final byte[] parameters) throws ChainedIOException {
        // No cipher work is attempted without the factory's characters. In that case compute
        // throws KeyMissingException.
        if (resolverFactory.chars == null) {
            throw new KeyMissingException(ParserBuilder.decodeString(""));
        }
        return CipherFactory3.applyCipher(false, resolverFactory.factory, data, resolverFactory.chars, algorithm, parameters);
    }
}
