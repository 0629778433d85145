/*
 * Converts between key specs and two key classes, CodePrivateKey and PublicKeyParams2, through the
 * KeyFactorySpi hooks. Each class has a direct spec type, PackedKeySpec or MatrixKeySpec, that is
 * built straight from or into the key's fields. Each also has a standard encoded form, PKCS#8 or
 * X.509, that privateKeyOf and publicKeyOf parse into an intermediate structure. Unsupported spec
 * or key types end in InvalidKeySpecException, and parse failures are rewrapped into it.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class CustomKeyFactory
    extends KeyFactorySpi implements WriteContext
{

    @Override
    public PublicKey publicKeyOf(AlgorithmPair2 publicInfo) throws IOException
    {
    	// Parses the algorithm pair's payload into a PublicKeyStructure and passes its degree, row
    	// vectors, column vectors and permutation, in that order, to the key constructor.
    	PublicKeyStructure pub = PublicKeyStructure.getInstance(publicInfo.parsePayload());
        return new PublicKeyParams2(pub.getDegree(), pub.getRowVectors(), pub.getColumnVectors(), pub.getPermutation());
    }

    @Override
    public PrivateKey privateKeyOf(PrivateKeyInfo2 info) throws IOException
    {
    	// Builds the key from the six parts of the parsed PrivateKeyStructure; the argument order
    	// must match the CodePrivateKey constructor.
    	PrivateKeyStructure priv = PrivateKeyStructure.getInstance(info.getPrivateKey());
        return new CodePrivateKey(priv.getPrimaryTables(), priv.getPrimaryIndex(), priv.getSecondaryTables(), priv.getSecondaryIndex(), priv.getSizes(), priv.getParameters());
    }

    @Override
    public PrivateKey engineGeneratePrivate(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        if (keySpec instanceof PackedKeySpec)
        {
            return new CodePrivateKey((PackedKeySpec)keySpec);
        }
        else if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] bytes = ((PKCS8EncodedKeySpec)keySpec).getEncoded();
            // Any failure, from ASN.1 parsing through key construction, becomes an
            // InvalidKeySpecException that carries only the original exception's toString text,
            // not the exception itself as cause.
            try
            {
                return privateKeyOf(PrivateKeyInfo2.getInstance(AsnObject.fromByteArray(bytes)));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        else
        {
            // Other spec classes are rejected, and the message includes the spec's class.
            throw new InvalidKeySpecException(StringDecoder5.decode("") + keySpec.getClass() + "");
        }
    }

    @Override
    public PublicKey engineGeneratePublic(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        if (keySpec instanceof MatrixKeySpec)
        {
            return new PublicKeyParams2((MatrixKeySpec)keySpec);
        }
        else if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] bytes = ((X509EncodedKeySpec)keySpec).getEncoded();
            try
            {
                return publicKeyOf(AlgorithmPair2.getInstance(bytes));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        else
        {
            // Unlike the private path, this message appends the spec object itself rather than its
            // class.
            throw new InvalidKeySpecException(TiffMetadataBase.decodeString("") + keySpec + "");
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
        throws InvalidKeySpecException
    {
        // The requested class passes when it is the named spec type or a subclass of it. A
        // supported key asked for any other class falls past both branches to the final throw.
        if (key instanceof CodePrivateKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                // Wraps whatever getEncoded returns for the key.
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
            else if (PackedKeySpec.class.isAssignableFrom(keySpec))
            {
                CodePrivateKey k = (CodePrivateKey)key;
                return new PackedKeySpec(k.getSMatrix(), k.getPermutation(), k.getTMatrix(), k.getVector(), k.getIndices(), k.getComponents());
            }
        }
        else if (key instanceof PublicKeyParams2)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
            else if (MatrixKeySpec.class.isAssignableFrom(keySpec))
            {
                PublicKeyParams2 k = (PublicKeyParams2)key;

                return new MatrixKeySpec(k.getDegree(), k.getRowVectors(), k.getColumnVectors(), k.getPermutation());
            }
        }
        else
        {
            // Reached only for keys of neither supported class.
            throw new InvalidKeySpecException(StringDecoder5.decode("") + key.getClass() + "");
        }
        throw new InvalidKeySpecException(TiffMetadataBase.decodeString("") + keySpec + "");
    }

    @Override
    public final Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        // No conversion is done: keys of the two supported classes come back as the same instance.
        // Every other key, including null, is rejected.
        if ((key instanceof CodePrivateKey) || (key instanceof PublicKeyParams2))
        {
            return key;
        }

        throw new InvalidKeyException(StringDecoder5.decode(""));
    }
}
