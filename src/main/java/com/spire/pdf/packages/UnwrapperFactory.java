package com.spire.pdf.packages;

import java.security.PrivateKey;
import javax.crypto.SecretKey;

/**
 * Makes the unwrappers that recover a content-encryption key with a recipient's
 * private key or with a shared secret key.
 */
public interface UnwrapperFactory {
    PrivateKeyUnwrapper createPrivateKeyUnwrapper(AlgorithmIdentifier2 algorithm, PrivateKey key);

    SymmetricKeyUnwrapper createSecretKeyUnwrapper(AlgorithmIdentifier2 algorithm, SecretKey key);
}
