/*
 * Converts between key specifications and the EcPrivateKey2 and EcPublicKey2 classes. The custom
 * spec types KeyDerivationSpec and PbeKeySpec are wrapped directly. PKCS#8 and X.509 encoded specs
 * are parsed as DER into a sequence that is read at fixed element positions. toKeySpec goes the
 * other way, and the two FromInfo methods build keys from key-info objects that are already
 * parsed. Failures surface as InvalidKeySpecException or InvalidKeyException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.CaseInsensitiveComparer;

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

public class RsaKeyFactory extends KeyFactorySpi
{

    /**
     * Passed as the first argument to every spec this class builds.
     */
    public static final String EMPTY = "";

    /**
     * Decodes by XOR, walking from the last character toward the first in pairs: the character at
     * i is XORed with 41 and the one before it with 33. For length 4, indices 3 and 1 use 41 while
     * 2 and 0 use 33; for length 3, indices 2 and 0 use 41. The argument must be a String, or the
     * cast throws.
     */
    public static String decodeString(Object obj) {
        String s = (String) obj;
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            int next = i - 1;
            chars[i] = (char) (c ^ 41);
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (s.charAt(next) ^ 33);
        }
        return new String(chars);
    }



    public PrivateKey toPrivateKey(KeySpec spec)
        throws InvalidKeySpecException
    {
        // A KeyDerivationSpec needs no parsing and goes straight to the key constructor.
        if (spec instanceof KeyDerivationSpec)
        {
            return new EcPrivateKey2((KeyDerivationSpec)spec);
        }
        else if (spec instanceof PKCS8EncodedKeySpec)
        {
            PKCS8EncodedKeySpec      encSpec = (PKCS8EncodedKeySpec)spec;
            PrivateKeyInfo2          info;

            try
            {
                // A failure to read the encoded bytes is reported with the IOException's text
                // appended to the message.
                info = PrivateKeyInfo2.fromObject(AsnObject.fromByteArray(encSpec.getEncoded()));
            }
            catch (IOException e)
            {
                throw new InvalidKeySpecException(MessageTable.decodeString("") + e);
            }

            try
            {
                // The private key must be a sequence. Element 0 is an object identifier that is
                // only cast and converted, so a wrong type throws an uncaught ClassCastException.
                // Elements 1 and 2 are integers, 3 through 8 are octet strings, and 9 is a
                // sequence of octet strings.
                SequenceReader        seq = (SequenceReader)info.parsePrivateKey().toASN1Primitive();

                ((ObjectIdentifier)seq.getObjectAt(0)).toString();
                int                         major = ((IntegerValue)seq.getObjectAt(1)).getValue().intValue();
                int                         minor = ((IntegerValue)seq.getObjectAt(2)).getValue().intValue();
                byte[]                      iv = ((Asn1Octets)seq.getObjectAt(3)).getOctets();
                byte[]                      key = ((Asn1Octets)seq.getObjectAt(4)).getOctets();
                byte[]                      hash = ((Asn1Octets)seq.getObjectAt(5)).getOctets();
                byte[]                      salt = ((Asn1Octets)seq.getObjectAt(6)).getOctets();
                byte[]                      nonce = ((Asn1Octets)seq.getObjectAt(7)).getOctets();
                byte[]                      tag = ((Asn1Octets)seq.getObjectAt(8)).getOctets();
                SequenceReader        sKeys = (SequenceReader)seq.getObjectAt(9);

                // Copies each octet string of the nested sequence in order; an empty sequence
                // gives a zero-length array.
                byte[][]                    sharedKeys = new byte[sKeys.size()][];

                for (int i = 0; i != sKeys.size(); i++)
                {
                    sharedKeys[i] = ((Asn1Octets)sKeys.getObjectAt(i)).getOctets();
                }

                return new EcPrivateKey2(new KeyDerivationSpec(EMPTY, major, minor, iv, key, hash, salt, nonce, tag, sharedKeys));
            }
            catch (IOException e)
            {
                throw new InvalidKeySpecException(CaseInsensitiveComparer.decodeString(""));
            }
        }

        // Any other spec type is rejected, with its class in the message.
        throw new InvalidKeySpecException(MessageTable.decodeString("") + spec.getClass() + "");
    }



    public PublicKey toPublicKey(
        KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // PbeKeySpec is wrapped directly, like KeyDerivationSpec in toPrivateKey.
        if (keySpec instanceof PbeKeySpec)
        {
            return new EcPublicKey2((PbeKeySpec)keySpec);
        }
        else if (keySpec instanceof X509EncodedKeySpec)
        {
            X509EncodedKeySpec              inSpec = (X509EncodedKeySpec)keySpec;
            AlgorithmPair2                  info;

            try
            {
                info = AlgorithmPair2.fromObject(AsnObject.fromByteArray(inSpec.getEncoded()));
            }
            catch (IOException e)
            {
                throw new InvalidKeySpecException(e.toString());
            }

            try
            {
                // The payload is a sequence. Element 0 is an object identifier that is cast and
                // converted only, elements 1 and 2 are integers, and element 3 is an octet string.
                // The spec receives element 2 before element 1, then the octets.
                SequenceReader        seq = (SequenceReader)info.parsePayload();

                ((ObjectIdentifier)seq.getObjectAt(0)).toString();
                int                         major = ((IntegerValue)seq.getObjectAt(1)).getValue().intValue();
                int                         minor = ((IntegerValue)seq.getObjectAt(2)).getValue().intValue();
                byte[]                      data = ((Asn1Octets)seq.getObjectAt(3)).getOctets();

                return new EcPublicKey2(new PbeKeySpec(EMPTY, minor, major, data));
            }
            catch (IOException e)
            {
                throw new InvalidKeySpecException(MessageTable.decodeString("") + e.getMessage());
            }
        }

        throw new InvalidKeySpecException(CaseInsensitiveComparer.decodeString("") + keySpec.getClass() + "");
    }

    public PublicKey publicKeyFromInfo(
        AlgorithmPair2     keyInfo)
        throws InvalidKeySpecException
    {
        try
        {
            // The payload is read as curve parameters, and the key takes the algorithm
            // identifier's id string, both coefficients and the parameters. An IOException becomes
            // an exception without its cause attached.
            EcCurveParameters params = EcCurveParameters.fromObject(keyInfo.parsePayload());

            return new EcPublicKey2(params.getAlgorithmId().getId(), params.getCoefficientA(), params.getCoefficientB(), params.getParameters());
        }
        catch (IOException e)
        {
            throw new InvalidKeySpecException(MessageTable.decodeString(""));
        }
    }

    public PrivateKey privateKeyFromInfo(PrivateKeyInfo2 keyInfo)
        throws InvalidKeySpecException
    {
        try
        {
            // The decoded private key is read as encryption parameters, and the algorithm id plus
            // nine fields pass to the key constructor in that order.
            EncryptionParams2 params = EncryptionParams2.fromObject(keyInfo.parsePrivateKey().toASN1Primitive());
            return new EcPrivateKey2(params.getAlgorithmId().getId(), params.getMajorVersion(),
                                     params.getMinorVersion(), params.getIv(), params.getKey(), params.getHash(),
                                        params.getSalt(), params.getNonce(), params.getTag(), params.getRecipients());
        }
        catch (IOException e)
        {
            throw new InvalidKeySpecException(CaseInsensitiveComparer.decodeString(""));
        }
    }

    public KeySpec toKeySpec(Key key, Class keySpec)
        throws InvalidKeySpecException
    {
        // The checks use isAssignableFrom, so a requested class matches when it is the named spec
        // class or a subtype of it. A null keySpec throws NullPointerException, and a null key
        // fails at getClass in the else branch.
        if (key instanceof EcPrivateKey2)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
            else if (KeyDerivationSpec.class.isAssignableFrom(keySpec))
            {
                EcPrivateKey2     k = (EcPrivateKey2)key;
                return new KeyDerivationSpec(EMPTY, k.getVersion(), k.getKeySize(), k.getCurve(), k.getFieldSpec(),
                                                    k.getSeed(), k.getPointA(), k.getPointB(), k.getOrder(), k.getExtraKeys());
            }
        }
        else if (key instanceof EcPublicKey2)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
            else if (PbeKeySpec.class.isAssignableFrom(keySpec))
            {
                EcPublicKey2 k = (EcPublicKey2)key;
                return new PbeKeySpec(EMPTY, k.getCoefficientA(), k.getCoefficientB(), k.getParameters());
            }
        }
        else
        {
            // Only keys of neither supported class reach here. A supported key with an unsupported
            // spec class falls through to the final throw instead.
            throw new InvalidKeySpecException(CaseInsensitiveComparer.decodeString("") + key.getClass() + "");
        }

        throw new InvalidKeySpecException(MessageTable.decodeString("") + keySpec + "");
    }

    @Override
    public PrivateKey engineGeneratePrivate(KeySpec spec)
        throws InvalidKeySpecException
    {
        return null;
    }

    @Override
    public PublicKey engineGeneratePublic(KeySpec spec)
        throws InvalidKeySpecException
    {
        return null;
    }

    @Override
    public KeySpec engineGetKeySpec(Key key, Class keySpec)
        throws InvalidKeySpecException
    {
        return null;
    }

    @Override
    public Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        return null;
    }

    /**
     * Returns the same key object unchanged for the two supported classes; null or any other key
     * type throws InvalidKeyException.
     */
    public Key validateKey(
        Key     key)
        throws InvalidKeyException
    {
        if (key instanceof EcPrivateKey2 || key instanceof EcPublicKey2)
        {
            return key;
        }

        throw new InvalidKeyException(CaseInsensitiveComparer.decodeString(""));
    }
}
