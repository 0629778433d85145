/*
 * Wraps keys with a named cipher and derives key bytes with a password-based engine. wrapKey turns
 * keyParams2 into a Key through the current CipherHolder, builds a cipher named by the parameter
 * pair, and wraps using keyBytes as secret key and the pair's octet value as IV. unwrapKey does no
 * cipher work: it feeds keyBytes, salt and iteration count to PbeCipherEngineA and returns the key
 * derived for keySize. The provider setters replace the holder, so they must run before wrapKey to
 * take effect.
 */
package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherKeyWrapper extends AbstractKeyWrapper {
    private CipherHolder keyWrapper = new CipherHolder(new DefaultCipherProvider());

    public CipherKeyWrapper(ObjectIdentifier2 objectIdentifier2, char[] password) {
        super(objectIdentifier2, password);
    }

    @Override
    public byte[] wrapKey(NameValuePair2 nameValuePair2, byte[] keyBytes, KeyParams2 keyParams2) throws StreamException {
        Key key = this.keyWrapper.toKey(keyParams2);
        Cipher cipher = this.keyWrapper.createCipher(nameValuePair2.copyName());
        try {
            cipher.init(Cipher.WRAP_MODE, new SecretKeySpec(keyBytes, cipher.getAlgorithm()), new IvParameterSpec(Asn1Octets.getInstance(nameValuePair2.getValue()).getOctets()));
            return cipher.wrap(key);
        } catch (GeneralSecurityException e) {
            throw new StreamException(TextDecryptor.decode("") + e.getMessage(), e);
        }
    }

    @Override
    public byte[] unwrapKey(byte[] keyBytes, NameValuePair2 nameValuePair2, int keySize) throws StreamException {
        Asn1Integer2 params = Asn1Integer2.getInstance(nameValuePair2.getValue());
        PbeCipherEngineA pbeCipherEngineA = new PbeCipherEngineA();
        pbeCipherEngineA.init(keyBytes, params.getSalt(), params.getIterationCount().intValue());
        return ((KeyParameter) pbeCipherEngineA.generateDerivedParameters(keySize)).getKey();
    }

    public CipherKeyWrapper setProviderName(String providerName) {
        keyWrapper = new CipherHolder(new NamedProviderEngine(providerName));
        return this;
    }

    public CipherKeyWrapper setProvider(Provider provider) {
        keyWrapper = new CipherHolder(new ProviderEngine(provider));
        return this;
    }
}
