/*
 * Builds a password-keyed MAC for a PBE algorithm through the JCE. The algorithm's parameters
 * supply salt and iteration count, the provider supplies a MAC and a secret key factory for the
 * same OID, and the password-derived key initialises the MAC. The MAC is returned bundled with the
 * parameters and password.
 */
package com.spire.pdf.packages;

import java.security.Key;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * PBEKey provider using a PBE scheme based on a MAC.
 */
public class PbeMacFactory
    implements KeyGenerator2
{
    public final SignerBuilder3      provider;
    public final NameValuePair2 algorithm;

    public PbeMacFactory(SignerBuilder3 provider, NameValuePair2 algorithm)
    {
        this.provider = provider;
        this.algorithm = algorithm;
    }

    @Override
    public NameValuePair2 getAlgorithm()
    {
        // Returns the same OID with ASN.1 NULL parameters, not the stored salt and count.
        return new NameValuePair2(algorithm.getAlgorithm(), Asn1Null.INSTANCE);
    }

    /**
     * Initialises a PBE MAC keyed from the password.
     *
     * @param password the password string used as the basis of the key.
     * @return a DocumentContext2.
     */
    @Override
    public DocumentContext2 deriveKey(char[] password)
        throws EncryptionException
    {
        // Parameters are read before the try, so a failure here is not wrapped below.
        KeyBlob params = KeyBlob.getInstance(algorithm.getValue());

        try
        {
        	ObjectIdentifier2    oid = algorithm.getAlgorithm();
            javax.crypto.Mac     mac = SignerBuilder3.signerFactoryOf(provider).createMac(oid.getId());
            SecretKeyFactory    fact = SignerBuilder3.signerFactoryOf(provider).createSecretKeyFactory(oid.getId());
              // PBEParameterSpec takes the salt and an iteration count, so getBlob is used as the
              // salt and getVersion as the count.
              PBEParameterSpec            defParams = new PBEParameterSpec(params.getBlob(), params.getVersion().intValue());
              PBEKeySpec                            pbeSpec = new PBEKeySpec(password);
              Key                                            key = fact.generateSecret(pbeSpec);

            // The MAC is ready to use only after init with both the derived key and the salt and
            // count spec.
            mac.init(key, defParams);

            return new MacProtectedCipher(this, oid, params, mac, password);
        }
        catch (Exception e)
        {
            // Any failure, from a missing algorithm to a bad key, becomes EncryptionException with
            // the cause's message appended.
            throw new EncryptionException(StreamAdapter.decodeString("") + e.getMessage(), e);
        }
    }
}
