/*
 * Cipher provider that also serves as an unwrapper factory, returning a new private-key or
 * secret-key unwrapper that pairs the given algorithm identifier with the key.
 */
package com.spire.pdf.packages;

import java.security.PrivateKey;

import javax.crypto.SecretKey;

public class DefaultProvider extends DefaultCipherProvider implements UnwrapperFactory {
    @Override
    public PrivateKeyUnwrapper createPrivateKeyUnwrapper(AlgorithmIdentifier2 agreement, PrivateKey key) {
        return new PrivateKeyUnwrapper(agreement, key);
    }

    @Override
    public SymmetricKeyUnwrapper createSecretKeyUnwrapper(AlgorithmIdentifier2 agreement, SecretKey key) {
        return new SecretKeyUnwrapper(agreement, key);
    }
}
