/*
 * Rebuilds a private or public key so that its algorithm parameters are written out as an explicit
 * CurveDomain instead of an object identifier or marker value. Each converter parses the key's
 * encoding and resolves the parameters. It then re-encodes the key under LookupTree.keyAlgorithm
 * and lets a KeyFactory from the chosen provider build the new key. The ByName variants first look
 * the provider up in java.security.Security. decodeText is a standalone character-unscrambling
 * helper.
 */
package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class KeyConverter5
{

    public KeyConverter5()
    {
    }

    public static PrivateKey convertPrivateKey(PrivateKey pk, Provider provider)
        throws IllegalArgumentException, NoSuchAlgorithmException
    {
        try
        {
            PrivateKeyInfo2 info = PrivateKeyInfo2.getInstance(AsnObject.fromByteArray(pk.getEncoded()));
            // The rejected-algorithm check here throws UnsupportedEncodingException, which the
            // final catch wraps in WrappedException5, whereas the public-key path throws
            // IllegalArgumentException, which escapes unwrapped.
            if(info.getAlgorithmId().getName().equals(AlgorithmIds.rejectedAlgorithm))
                throw new UnsupportedEncodingException(ResourceText.decodeText(""));
            Object node = NodeHolder.getInstance(info.getAlgorithmId().getValue());
            CurveDomain spec;
            // An object identifier is looked up and its curve, base point, order and seed are
            // copied into a new CurveDomain. A marker takes the same four values from
            // CryptoProvider.configLock's default parameters. Any other parameter form returns the
            // input key untouched.
            if(((NodeHolder) (node)).isObjectIdentifier())
            {
                ObjectIdentifier2 oid = ObjectIdentifier2.getInstance(((NodeHolder) (node)).getNode());
                CurveDomain algSpec = KeyConverter.findAlgorithmSpec(oid);
                spec = new CurveDomain(algSpec.getCurve(), algSpec.getBasePoint(), algSpec.getOrder(), algSpec.getSeed());
            } else
            if(((NodeHolder) (node)).isMarkerObject())
                spec = new CurveDomain(CryptoProvider.configLock.getDefaultParameters().getCurve(), CryptoProvider.configLock.getDefaultParameters().getBasePoint(), CryptoProvider.configLock.getDefaultParameters().getOrder(), CryptoProvider.configLock.getDefaultParameters().getSeed());
            else
                return pk;
            node = new NodeHolder(spec);
            // Only the algorithm identifier changes; the private key value from the parsed info is
            // carried over as is.
            PrivateKeyInfo2 keyInfo = new PrivateKeyInfo2(new AlgorithmIdentifier2(LookupTree.keyAlgorithm, (NodeHolder) (node)), info.getPrivateKey());
            // The factory uses the input key's own algorithm name. KeyFactory.getInstance throws
            // IllegalArgumentException for a null provider and NoSuchAlgorithmException when the
            // provider lacks the algorithm, and the catches below pass both through unchanged.
            KeyFactory kFact = KeyFactory.getInstance(pk.getAlgorithm(), provider);
            pk = kFact.generatePrivate(new PKCS8EncodedKeySpec(keyInfo.getEncoded()));
            return pk;
        }
        catch(IllegalArgumentException e)
        {
            throw e;
        }
        catch(NoSuchAlgorithmException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            // Every other failure, parse errors included, is wrapped; since WrappedException5 is
            // not declared, it must be unchecked.
            throw new WrappedException5(e);
        }
    }

    public static PublicKey convertPublicKey(PublicKey pk, Provider provider)
        throws IllegalArgumentException, NoSuchAlgorithmException
    {
        try
        {
            AlgorithmPair2 info = AlgorithmPair2.getInstance(AsnObject.fromByteArray(pk.getEncoded()));
            if(info.getAlgorithmId().getName().equals(AlgorithmIds.rejectedAlgorithm))
                throw new IllegalArgumentException(ResourceText.decodeText(""));
            Object node = NodeHolder.getInstance(info.getAlgorithmId().getValue());
            CurveDomain spec;
            if(((NodeHolder) (node)).isObjectIdentifier())
            {
                ObjectIdentifier2 oid = ObjectIdentifier2.getInstance(((NodeHolder) (node)).getNode());
                CurveDomain algSpec = KeyConverter.findAlgorithmSpec(oid);
                spec = new CurveDomain(algSpec.getCurve(), algSpec.getBasePoint(), algSpec.getOrder(), algSpec.getSeed());
            } else
            if(((NodeHolder) (node)).isMarkerObject())
                spec = new CurveDomain(CryptoProvider.configLock.getDefaultParameters().getCurve(), CryptoProvider.configLock.getDefaultParameters().getBasePoint(), CryptoProvider.configLock.getDefaultParameters().getOrder(), CryptoProvider.configLock.getDefaultParameters().getSeed());
            else
                return pk;
            node = new NodeHolder(spec);
            // Mirrors the private path, keeping the bytes of info.getParameters() beside the new
            // identifier before X509EncodedKeySpec rebuilds the key.
            AlgorithmPair2 keyInfo = new AlgorithmPair2(new AlgorithmIdentifier2(LookupTree.keyAlgorithm, (NodeHolder) (node)), info.getParameters().getBytes());
            KeyFactory kFact = KeyFactory.getInstance(pk.getAlgorithm(), provider);
            pk = kFact.generatePublic(new X509EncodedKeySpec(keyInfo.getEncoded()));
            return pk;
        }
        catch(IllegalArgumentException e)
        {
            throw e;
        }
        catch(NoSuchAlgorithmException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new WrappedException5(e);
        }
    }

    public static PrivateKey convertPrivateKeyByName(PrivateKey pk, String providerName)
        throws IllegalArgumentException, NoSuchAlgorithmException, NoSuchProviderException
    {
        // Security.getProvider returns null for a provider name that is not installed, which
        // becomes NoSuchProviderException with the name appended.
        Provider kFactProv = Security.getProvider(providerName);
        if(kFactProv == null)
        {
            throw new NoSuchProviderException(TaggedSequenceBuilder.unscramble("") + providerName);
        } else
        {
            return convertPrivateKey(pk, kFactProv);
        }
    }

    public static PublicKey convertPublicKeyByName(PublicKey pk, String providerName)
        throws IllegalArgumentException, NoSuchAlgorithmException, NoSuchProviderException
    {
        Provider kFactProv = Security.getProvider(providerName);
        if(kFactProv == null)
        {
            throw new NoSuchProviderException(TaggedSequenceBuilder.unscramble("") + providerName);
        } else
        {
            return convertPublicKey(pk, kFactProv);
        }
    }

    /**
     * Walks the string from its end two characters at a time. The last character of each pair is
     * XORed with 0x43 and the one before it with 0x4a. For three characters, index 2 uses 0x43,
     * index 1 uses 0x4a, and index 0 uses 0x43 before i reaches -1 and the loop breaks. A
     * non-String argument fails the cast.
     */
    public static String decodeText(Object encoded) {
        final String description = (String) encoded;
        final int descrLength = description.length();
        final char[] result = new char[descrLength];
        for (int i = descrLength - 0x1; i >= 0x0; --i) {
            final char element = description.charAt(i);
            --i;
            result[i + 0x1] = (char) (element ^ 0x43);
            if (i < 0x0) {
                break;
            }
            result[i] = (char) (description.charAt(i) ^ 0x4a);
        }
        return new String(result);
    }
}
