/*
 * Wraps a key under a public key with a JCA Cipher. The Cipher and its parameters come from a
 * CipherHolder, which the provider setters swap out. wrap first tries the cipher's wrap mode; if
 * that yields nothing, it encrypts the key's encoded bytes instead. The setters return this, so
 * they can be chained before a call to wrap.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.Provider;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class PublicKeyWrapper extends KeyWrapperBase {
    private CipherHolder cipherFactory;
    private PublicKey publicKey;
    private SecureRandom random;
    private Map parameters;

    public PublicKeyWrapper(NameValuePair2 corename, PublicKey publicKey) {
        super(corename);
        this.cipherFactory = new CipherHolder(new DefaultCipherProvider());
        this.parameters = new HashMap();
        this.publicKey = publicKey;
    }

    public PublicKeyWrapper(PublicKey publicKey) {
        // The algorithm identifier is read from the key's own encoding through AlgorithmPair2.
        super(AlgorithmPair2.getInstance(publicKey.getEncoded()).getAlgorithm());
        this.cipherFactory = new CipherHolder(new DefaultCipherProvider());
        this.parameters = new HashMap();
        this.publicKey = publicKey;
    }

    public PublicKeyWrapper(X509Certificate certificate) {
        this(certificate.getPublicKey());
    }

    public PublicKeyWrapper putAttribute(ObjectIdentifier2 objectIdentifier2, String s) {
        // Attributes are passed to getCipher on every wrap, so they must be added before wrapping.
        this.parameters.put(objectIdentifier2, s);
        return this;
    }

    public PublicKeyWrapper setProviderName(String s) {
        // Replaces the holder, so only the last call of setProviderName or setProvider takes
        // effect.
        this.cipherFactory = new CipherHolder(new ProviderCryptoFactory(s));
        return this;
    }

    public PublicKeyWrapper setProvider(Provider provider) {
        this.cipherFactory = new CipherHolder(new ProviderEngine(provider));
        return this;
    }

    public PublicKeyWrapper setRandom(SecureRandom random) {
        this.random = random;
        return this;
    }

    @Override
    public byte[] wrap(KeyParams2 keyParams) throws KeyWrapException {
        // A new Cipher is requested on each call, from the algorithm name and the attribute map.
        Cipher cipher = cipherFactory.getCipher(algorithmId().copyName(), parameters);
        AlgorithmParameters algInfo = cipherFactory.getAlgorithmParameters(algorithmId());
        byte[] retval = null;
        // any failure in wrap mode falls back to encrypting the encoded key below
        try {
            if (algInfo != null) {
                // Mode 3 is Cipher.WRAP_MODE. The holder's parameters are passed only when it has
                // some.
                cipher.init(3, publicKey, algInfo, random);
            } else {
                cipher.init(3, publicKey, random);
            }
            Key keyToWrap = KeyConverter.toKey(keyParams);
            retval = cipher.wrap(keyToWrap);
        } catch (InvalidKeyException e) {
        } catch (GeneralSecurityException e) {
        } catch (IllegalStateException e) {
        } catch (UnsupportedOperationException e) {
        } catch (ProviderException e) {
        }

        if (retval == null) {
            try {
                // The fallback encrypts without the algorithm parameters. Its errors are rethrown
                // as KeyWrapException with the cause attached.
                cipher.init(Cipher.ENCRYPT_MODE, publicKey, random);
                retval = cipher.doFinal(KeyConverter.toKey(keyParams).getEncoded());
            } catch (InvalidKeyException e) {
                throw new KeyWrapException(KeyWrapErrors.decodeString(""), e);
            } catch (GeneralSecurityException e) {
                throw new KeyWrapException(CurveMessages.decodeString(""), e);
            }
        }

        return retval;
    }
}
