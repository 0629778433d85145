/*
 * Gives each JCA service type two factory methods whose defaults call each other, so an
 * implementation can supply whichever side suits it and the other works too. The create side
 * declares only algorithm-level failures. When it delegates to the get side, it turns a
 * NoSuchProviderException into a NoSuchAlgorithmException with the same message and the original
 * as cause. A default get side reaches the create side, which cannot throw
 * NoSuchProviderException, so callers of either side see consistent checked exceptions.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * Makes the JCA service objects for an algorithm name. Each service is asked for under two
 * names, createX and getX; an implementation gives one of them and the other hands on to it.
 * getX may also fail because a named provider is missing, which createX reports as the
 * algorithm being unavailable.
 */
public interface CipherProvider {

    /**
     * Delegates to getMac. If an implementation overrides neither createMac nor getMac, the two
     * defaults call each other until the stack overflows, so at least one of each pair must be
     * overridden.
     */
    default Mac createMac(String algorithm) throws NoSuchAlgorithmException {
        try {
            return getMac(algorithm);
        } catch (NoSuchProviderException e) {
            // initCause returns Throwable, hence the cast; the provider exception stays reachable
            // through getCause, and its message is copied onto the new exception.
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    /**
     * Serves implementations that only supply createMac; nothing on this path can raise
     * NoSuchProviderException, because createMac does not declare it.
     */
    default Mac getMac(String algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return createMac(algorithm);
    }

    /**
     * Same delegation as createMac: the generator comes from getKeyPairGenerator, and a missing
     * provider is reported as a missing algorithm.
     */
    default KeyPairGenerator createKeyPairGenerator(String algorithm) throws NoSuchAlgorithmException {
        try {
            return getKeyPairGenerator(algorithm);
        } catch (NoSuchProviderException e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    /**
     * Falls back to createKeyPairGenerator; if neither of the pair is overridden, the two recurse
     * without end.
     */
    default KeyPairGenerator getKeyPairGenerator(String algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return createKeyPairGenerator(algorithm);
    }

    /**
     * Converts only the provider failure; a NoSuchAlgorithmException from getSecretKeyFactory
     * passes through as it is.
     */
    default SecretKeyFactory createSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException {
        try {
            return getSecretKeyFactory(algorithm);
        } catch (NoSuchProviderException e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    default SecretKeyFactory getSecretKeyFactory(String algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return createSecretKeyFactory(algorithm);
    }

    /**
     * Same pattern for KeyFactory: the getKeyFactory result is returned directly, and only
     * NoSuchProviderException is rewrapped.
     */
    default KeyFactory createKeyFactory(String algorithm) throws NoSuchAlgorithmException {
        try {
            return getKeyFactory(algorithm);
        } catch (NoSuchProviderException e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    default KeyFactory getKeyFactory(String algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return createKeyFactory(algorithm);
    }

    /**
     * Digest lookups follow the same rule, so a caller handling NoSuchAlgorithmException alone
     * covers both failure kinds.
     */
    default MessageDigest createMessageDigest(String algorithm) throws NoSuchAlgorithmException {
        try {
            return getMessageDigest(algorithm);
        } catch (NoSuchProviderException e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    default MessageDigest getMessageDigest(String algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return createMessageDigest(algorithm);
    }

    /**
     * NoSuchPaddingException from getCipher is not caught here and reaches the caller unchanged;
     * only the provider failure is converted.
     */
    default Cipher createCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        try {
            return getCipher(algorithm);
        } catch (NoSuchProviderException e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    default Cipher getCipher(String algorithm)
            throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException {
        return createCipher(algorithm);
    }

    /**
     * Signature lookups are converted the same way as the others.
     */
    default Signature createSignature(String algorithm) throws NoSuchAlgorithmException {
        try {
            return getSignature(algorithm);
        } catch (NoSuchProviderException e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    default Signature getSignature(String algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return createSignature(algorithm);
    }

    /**
     * The parameters object comes from getAlgorithmParameters, with the provider failure folded
     * into NoSuchAlgorithmException.
     */
    default AlgorithmParameters createAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException {
        try {
            return getAlgorithmParameters(algorithm);
        } catch (NoSuchProviderException e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    default AlgorithmParameters getAlgorithmParameters(String algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return createAlgorithmParameters(algorithm);
    }

    /**
     * CertificateException from getCertificateFactory passes through untouched; only
     * NoSuchProviderException is rewrapped.
     */
    default CertificateFactory createCertificateFactory(String algorithm) throws NoSuchAlgorithmException, CertificateException {
        try {
            return getCertificateFactory(algorithm);
        } catch (NoSuchProviderException e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    default CertificateFactory getCertificateFactory(String algorithm)
            throws NoSuchAlgorithmException, CertificateException, NoSuchProviderException {
        return createCertificateFactory(algorithm);
    }

    /**
     * KeyAgreement follows the same conversion.
     */
    default KeyAgreement createKeyAgreement(String algorithm) throws NoSuchAlgorithmException {
        try {
            return getKeyAgreement(algorithm);
        } catch (NoSuchProviderException e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    default KeyAgreement getKeyAgreement(String algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return createKeyAgreement(algorithm);
    }

    /**
     * KeyGenerator follows the same conversion.
     */
    default KeyGenerator createKeyGenerator(String algorithm) throws NoSuchAlgorithmException {
        try {
            return getKeyGenerator(algorithm);
        } catch (NoSuchProviderException e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    default KeyGenerator getKeyGenerator(String algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return createKeyGenerator(algorithm);
    }

    /**
     * The last pair works the same way; a NoSuchAlgorithmException from the get side is not
     * wrapped again.
     */
    default AlgorithmParameterGenerator createAlgorithmParameterGenerator(String algorithm) throws NoSuchAlgorithmException {
        try {
            return getAlgorithmParameterGenerator(algorithm);
        } catch (NoSuchProviderException e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException(e.getMessage()).initCause(e);
        }
    }

    default AlgorithmParameterGenerator getAlgorithmParameterGenerator(String algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return createAlgorithmParameterGenerator(algorithm);
    }
}
