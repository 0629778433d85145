/*
 * Turns encoded key info, standard key specs and foreign key objects into the package's own RSA
 * key types, as a JCA key factory. Encoded forms are checked against the RSA algorithm identifiers
 * RsaKeyConverter knows. The version of a parsed private key structure then picks a plain or a CRT
 * private key. engineGeneratePublic and engineGetKeySpec pass requests they do not handle to the
 * base factory. Private-key generation and key translation throw instead.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

public class RsaKeyFactory2 extends AbstractKeyFactory {
    @Override
    public PublicKey createPublicKey(final AlgorithmPair2 subjectPublicKeyInfo) throws IOException {
        final ObjectIdentifier2 algorithm = subjectPublicKeyInfo.getAlgorithm().getAlgorithm();
        // The identifier must be one RsaKeyConverter recognises; otherwise an IOException names
        // it.
        if (!RsaKeyConverter.isKnownAlgorithm(algorithm)) {
            throw new IOException(NameDecoderA.decode("") + algorithm + Block2.decode(""));
        }
        return new RSAPublicKeyWrapper(subjectPublicKeyInfo);
    }

    @Override
    public PrivateKey createPrivateKey(final PrivateKeyInfo2 privateKeyInfo) throws IOException {
        final ObjectIdentifier2 algorithm = privateKeyInfo.getPrivateKeyAlgorithm().getAlgorithm();
        if (!RsaKeyConverter.isKnownAlgorithm(algorithm)) {
            throw new IOException(NameDecoderA.decode("") + algorithm + Block2.decode(""));
        }
        final RsaPrivateKeyStructure instance = RsaPrivateKeyStructure.fromObject(privateKeyInfo.getPrivateKeyData());
        // Version 0 yields a plain private key and any other version a CRT key; only the version
        // number is read for this choice.
        if (instance.getVersion().intValue() == 0) {
            return new RsaPrivateKeyImpl(instance);
        }
        return new RsaPrivateCrtKeyImpl(instance);
    }

    @Override
    public PrivateKey engineGeneratePrivate(final KeySpec keySpec) throws InvalidKeySpecException {
        PrivateKey result;
        // PKCS#8 bytes are first parsed as a full PrivateKeyInfo. If that fails for any reason,
        // the same bytes are retried as a bare RSA private key structure, which always becomes a
        // CRT key.
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            try {
                result = this.createPrivateKey(PrivateKeyInfo2.getInstance(((PKCS8EncodedKeySpec) keySpec).getEncoded()));
            } catch (Exception ex) {
                try {
                    result = new RsaPrivateCrtKeyImpl(RsaPrivateKeyStructure.fromObject(AsnObject.fromByteArray(((PKCS8EncodedKeySpec) keySpec).getEncoded())));
                } catch (Exception ex2) {
                    // When both parses fail, the message and cause come from the first failure,
                    // not the retry.
                    throw new InvalidKeySpecException(NameDecoderA.decode("") + ex.toString(), ex);
                }
            }
        } else if (keySpec instanceof RSAPrivateCrtKeySpec) {
            result = new RsaPrivateCrtKeyImpl((RSAPrivateCrtKeySpec) keySpec);
        } else {
            // Reached only for non-CRT specs, since RSAPrivateCrtKeySpec extends RSAPrivateKeySpec
            // and is caught above; any other spec is rejected with its class name.
            if (!(keySpec instanceof RSAPrivateKeySpec)) {
                throw new InvalidKeySpecException(Block2.decode("") + keySpec.getClass().getName());
            }
            result = new RsaPrivateKeyImpl((RSAPrivateKeySpec) keySpec);
        }
        return result;
    }

    @Override
    public PublicKey engineGeneratePublic(final KeySpec keySpec) throws InvalidKeySpecException {
        // Only RSAPublicKeySpec is handled here; other specs go to the base factory.
        if (keySpec instanceof RSAPublicKeySpec) {
            return new RSAPublicKeyWrapper((RSAPublicKeySpec) keySpec);
        }
        return super.engineGeneratePublic(keySpec);
    }

    @Override
    public KeySpec engineGetKeySpec(final Key key, final Class clazz) throws InvalidKeySpecException {
        KeySpec spec;
        // Each branch needs a requested class that the spec type can be assigned to and a key of
        // the matching interface. For example, asking for KeySpec.class with an RSA public key
        // gets an RSAPublicKeySpec.
        if (clazz.isAssignableFrom(RSAPublicKeySpec.class) && key instanceof RSAPublicKey) {
            spec = new RSAPublicKeySpec(((RSAPublicKey) key).getModulus(), ((RSAPublicKey) key).getPublicExponent());
        } else if (clazz.isAssignableFrom(RSAPrivateKeySpec.class) && key instanceof RSAPrivateKey) {
            // For a CRT key this branch wins when RSAPrivateKeySpec or a supertype is requested,
            // and it keeps only the modulus and private exponent. Asking for RSAPrivateCrtKeySpec
            // skips it, because that subclass is not assignable from RSAPrivateKeySpec.
            spec = new RSAPrivateKeySpec(((RSAPrivateKey) key).getModulus(), ((RSAPrivateKey) key).getPrivateExponent());
        } else if (clazz.isAssignableFrom(RSAPrivateCrtKeySpec.class) && key instanceof RSAPrivateCrtKey) {
            final RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey) key;
            spec = new RSAPrivateCrtKeySpec(crtKey.getModulus(), crtKey.getPublicExponent(), crtKey.getPrivateExponent(), crtKey.getPrimeP(), crtKey.getPrimeQ(), crtKey.getPrimeExponentP(), crtKey.getPrimeExponentQ(), crtKey.getCrtCoefficient());
        } else {
            // Any other class and key pair is left to the base factory.
            spec = super.engineGetKeySpec(key, clazz);
        }
        return spec;
    }

    @Override
    public Key engineTranslateKey(final Key key) throws InvalidKeyException {
        Key key1;
        // CRT private keys are checked before plain ones because RSAPrivateCrtKey extends
        // RSAPrivateKey. Testing the plain interface first would drop the CRT fields, and keys
        // matching none of the three interfaces throw.
        if (key instanceof RSAPublicKey) {
            key1 = new RSAPublicKeyWrapper((RSAPublicKey) key);
        } else if (key instanceof RSAPrivateCrtKey) {
            key1 = new RsaPrivateCrtKeyImpl((RSAPrivateCrtKey) key);
        } else {
            if (!(key instanceof RSAPrivateKey)) {
                throw new InvalidKeyException(Block2.decode(""));
            }
            key1 = new RsaPrivateKeyImpl((RSAPrivateKey) key);
        }
        return key1;
    }
}
