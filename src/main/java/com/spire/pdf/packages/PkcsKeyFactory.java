/*
 * Builds keys for the Java security framework through the KeyFactorySpi hooks. PKCS8EncodedKeySpec
 * bytes are parsed into PrivateKeyInfo2 for CryptoProvider.toPrivateKey. X509EncodedKeySpec bytes
 * are parsed into AlgorithmPair2 for CryptoProvider.toPublicKey. engineGetKeySpec goes the other
 * way, re-wrapping a key's encoded bytes when its format matches. Every unsupported input ends in
 * an InvalidKeySpecException, or in an InvalidKeyException for translation.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class PkcsKeyFactory extends KeyFactorySpi
{
    @Override
    public PrivateKey engineGeneratePrivate( KeySpec keySpec)
    throws InvalidKeySpecException
    {
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            // The exception thrown here on a null key is caught below and re-wrapped. The caller
            // therefore sees its toString, with the inner exception class name in front of the
            // text.
            try
            {
                PrivateKeyInfo2 info = PrivateKeyInfo2.fromEncoded(((PKCS8EncodedKeySpec)keySpec).getEncoded());

                PrivateKey k = CryptoProvider.toPrivateKey(info);

                if (k == null)
                {
                    throw new InvalidKeySpecException(ValueUnion.decodeString
                            ("") + info.getAlgorithmPair().getAlgorithm());
                }

                return k;
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        // Reached for any spec type other than PKCS8EncodedKeySpec; the message ends with that
        // type's class name.
        throw new InvalidKeySpecException(ArrayUtils8.decodeString
                ("")
                + keySpec.getClass().getName());
    }


    @Override
    public PublicKey engineGeneratePublic( KeySpec keySpec)
    throws InvalidKeySpecException
    {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            try
            {
                AlgorithmPair2 info = AlgorithmPair2.fromEncoded(((X509EncodedKeySpec)keySpec).getEncoded());

                PublicKey k = CryptoProvider.toPublicKey(info);

                if (k == null)
                {
                    throw new InvalidKeySpecException(ValueUnion.decodeString
                            ("") + info.getAlgorithm().getAlgorithm());
                }

                return k;
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException(ArrayUtils8.decodeString
                ("")
                + keySpec.getClass().getName());
    }


    @Override
    public KeySpec engineGetKeySpec( Key key,  Class spec)
    throws InvalidKeySpecException
    {
        // isAssignableFrom asks whether the requested class is a supertype. Requesting
        // KeySpec.class or EncodedKeySpec.class therefore also matches here, and this PKCS8 branch
        // wins when the key's format fits.
        if (spec.isAssignableFrom(PKCS8EncodedKeySpec.class) && key.getFormat().equals(ValueUnion.decodeString
                ("")))
        {
            return new PKCS8EncodedKeySpec(key.getEncoded());
        }
        else if (spec.isAssignableFrom(X509EncodedKeySpec.class) && key.getFormat().equals(ArrayUtils8.decodeString
                ("")))
        {
            return new X509EncodedKeySpec(key.getEncoded());
        }

        throw new InvalidKeySpecException(ValueUnion.decodeString
                ("") + key + " " + spec);
    }

    @Override
    public Key engineTranslateKey( Key key)
    throws InvalidKeyException
    {
        // Every key is rejected, whatever its type.
        throw new InvalidKeyException(ArrayUtils8.decodeString
                ("") + key);
    }
}
