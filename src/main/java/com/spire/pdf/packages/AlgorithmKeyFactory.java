package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

/**
 * Key factory for keys whose algorithm identifier is Gost3410Oids.ALGORITHM_OID. Encoded key infos
 * are checked against that identifier before a key object is built. DsaKeySpec and
 * DsaPrivateKeySpec become BasicPublicKey and DsaPublicKey objects, and keys of the matching
 * interfaces are turned back into specs or rewrapped. Any spec or request this class does not
 * handle goes to AbstractKeyFactory, except in engineTranslateKey, which throws itself.
 */
public class AlgorithmKeyFactory extends AbstractKeyFactory
{
    @Override
    public PublicKey generatePublic(
        AlgorithmPair2      publicKeyInfo)
        throws IOException
    {
        // Any other algorithm identifier is rejected with an IOException whose message includes
        // the identifier found.
        ObjectIdentifier2           oid = publicKeyInfo.getAlgorithm().getObjectId();

        if (!oid.equals(Gost3410Oids.ALGORITHM_OID))
        {
            throw new IOException(KeyFactoryMessageDecoder.decode("") + oid + KeyMessageDecoder.decode(""));
        }

        return new BasicPublicKey(publicKeyInfo);
    }

    @Override
    public PrivateKey generatePrivate(
        PrivateKeyInfo2       privateKeyInfo)
        throws IOException
    {
        // Same identifier check as generatePublic; the key is built as a DsaPublicKey and returned
        // as a PrivateKey.
        ObjectIdentifier2           oid = privateKeyInfo.getPrivateKeyAlgorithm().getObjectId();

        if (!oid.equals(Gost3410Oids.ALGORITHM_OID))
        {
            throw new IOException(KeyFactoryMessageDecoder.decode("") + oid + KeyMessageDecoder.decode(""));
        }

        return new DsaPublicKey(privateKeyInfo);
    }

    @Override
    public PrivateKey engineGeneratePrivate(
        KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // Only DsaPrivateKeySpec is handled here; every other spec is left to the parent class.
        if (keySpec instanceof DsaPrivateKeySpec)
        {
            return new DsaPublicKey((DsaPrivateKeySpec)keySpec);
        }

        return super.engineGeneratePrivate(keySpec);
    }

    @Override
    public PublicKey engineGeneratePublic(
        KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // A DsaKeySpec yields a BasicPublicKey; every other spec is left to the parent class.
        if (keySpec instanceof DsaKeySpec)
        {

            return new BasicPublicKey((DsaKeySpec)keySpec);
        }

        return super.engineGeneratePublic(keySpec);
    }

    @Override
    public KeySpec engineGetKeySpec(
        Key             key,
        Class           spec)
        throws InvalidKeySpecException
    {
        // The requested class is tested with isAssignableFrom, so asking for DsaKeySpec or any
        // supertype of it returns a DsaKeySpec. The spec holds the key value followed by the
        // first, second and third TripleValue parameters, in that order.
        if (spec.isAssignableFrom(DsaKeySpec.class)
                && key instanceof PublicValueKey)
        {
            PublicValueKey k = (PublicValueKey)key;
            TripleValue p = k.getParameters().getPublicKeyParameters();

            return new DsaKeySpec(k.getY(), p.getFirstValue(), p.getSecondValue(), p.getThirdValue());
        }
        else if (spec.isAssignableFrom(DsaPrivateKeySpec.class)
                && key instanceof PrivateKeyWithParams)
        {
            // Mirrors the public branch, with getX from the private key in place of getY.
            PrivateKeyWithParams k = (PrivateKeyWithParams)key;
            TripleValue p = k.getParameters().getPublicKeyParameters();

            return new DsaPrivateKeySpec(k.getX(), p.getFirstValue(), p.getSecondValue(), p.getThirdValue());
        }

        return super.engineGetKeySpec(key, spec);
    }

    @Override
    public Key engineTranslateKey(
        Key    key)
        throws InvalidKeyException
    {
        // A key of either interface is rewrapped into this factory's classes. Anything else throws
        // InvalidKeyException here and is not passed to the parent.
        if (key instanceof PublicValueKey) 
        {
            return new BasicPublicKey((PublicValueKey)key);
        }
        else if (key instanceof PrivateKeyWithParams) 
        {
            return new DsaPublicKey((PrivateKeyWithParams)key);
        }

        throw new InvalidKeyException(KeyMessageDecoder.decode(""));
    }
}
