/*
 * Converts java.security DSA keys into this package's key parameter objects and checks algorithm
 * identifiers against a fixed list. A private key yields DsaPrivateKeyParams from x, a public key
 * DsaPublicKeyParams from y, each with p, q and g packed into a BigIntTriple. Any other key type
 * throws InvalidKeyException.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;

public class DsaKeyFactory
{
    /**
     * The two identifiers isSupportedAlgorithm accepts, compared with equals.
     */
    public static final ObjectIdentifier2[] supportedAlgorithms = {
         LookupTree.childH,
         DigestAlgorithms.ALGORITHM_ID
    };

    public static AsymmetricKey toPrivateKeyParams(
            PrivateKey key)
        throws InvalidKeyException
    {
        if (!(key instanceof DSAPrivateKey))
        {
            throw new InvalidKeyException(KeyErrorMessages.decodeString(""));
        }

        DSAPrivateKey priv = (DSAPrivateKey)key;

        return new DsaPrivateKeyParams(
            priv.getX(), new BigIntTriple(
                priv.getParams().getP(),
                priv.getParams().getQ(),
                priv.getParams().getG()));
    }

    public static AsymmetricKey toPublicKeyParams(
            PublicKey key)
        throws InvalidKeyException
    {
        if (!(key instanceof DSAPublicKey))
        {
            throw new InvalidKeyException(Block2.decodeString("") + key.getClass().getName());
        }

        DSAPublicKey pub = (DSAPublicKey)key;

        return new DsaPublicKeyParams(
            pub.getY(), new BigIntTriple(
                pub.getParams().getP(),
                pub.getParams().getQ(),
                pub.getParams().getG()));
    }

    /**
     * Linear scan that stops at the first equal entry; a null oid throws NullPointerException.
     */
    public static boolean isSupportedAlgorithm(
        ObjectIdentifier2 oid)
    {
        boolean res = false;

        for (int i = 0; i != supportedAlgorithms.length; i++)
        {
            if (oid.equals(supportedAlgorithms[i]))
            {
                res = true;
                break;
            }
        }

        return res;
    }

}
