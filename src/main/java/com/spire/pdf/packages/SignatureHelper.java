/*
 * Maps ASN.1 algorithm identifiers to JCA algorithm names and builds java.security.Signature
 * engines from them. getAlgorithmName builds a composed name only for RSASSA-PSS or MGF1
 * identifiers that carry real parameters; for anything else it returns the OID string.
 * createSignature gets an engine for that name, then hands the identifier's parameters to
 * setSignatureParameters. createRawSignature is a separate path that returns a NONEwithRSA engine
 * already set up for verification, or null.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.PSSParameterSpec;

/**
 *签名所需要的助手类
 */
public class SignatureHelper
{
    private static final Asn1Null nullParameters = Asn1Null.INSTANCE;
    
    /**
     * Turns a digest OID into the digest part of a JCA name; an OID that no branch matches is
     * returned as its dotted identifier string.
     */
    private static String digestName(ObjectIdentifier2 oid)
    {
        if (Config2.RSA_ENCRYPTION.equals(oid))
            return "";
        else if (DigestAlgorithms.SHA1.equals(oid))
            return "SHA1";
        else if(AlgorithmOids.MD5.equals(oid)){
            return CodePrivateKey.xorDecode("");
        }
        else if (AlgorithmOids.SHA256.equals(oid))
            return "SHA256";
        else if (AlgorithmOids.SHA384.equals(oid))
            return "SHA384";
        else if (AlgorithmOids.SHA512.equals(oid))
            return "SHA512";
        else if (PdfNameTable.ENCODED_DIGEST_1.equals(oid))
            return StringCipherC.decrypt("");
        else if (PdfNameTable.RIPEMD160.equals(oid))
            return "RIPEMD160";
        else if (PdfNameTable.ENCODED_DIGEST_2.equals(oid))
            return CodePrivateKey.xorDecode("");
        else if (Gost3410Oids.ENCODED_GOST.equals(oid))
            return StringCipherC.decrypt("");

        return oid.getId();
    }

    public static String getAlgorithmName(AlgorithmIdentifier2 algorithmId)
    {
        Asn1Encodable parameters = algorithmId.getValue();

        // ignore null parameters
        if (parameters != null && !nullParameters.equals(parameters))
        {
            if (algorithmId.copyName().equals(Config2.RSASSA_PSS))
            {
                PssParameters2 params = PssParameters2.getInstance(parameters);
                // For PSS, the digest is taken from the hash algorithm inside the parameters, not
                // from the identifier itself, and a fixed suffix is appended after it.
                return new StringBuilder().insert(0, digestName(params.getHashAlgorithm().copyName())).append(CodePrivateKey.xorDecode("")).toString();
            }
            else if (algorithmId.copyName().equals(LookupTree.MGF1))
            {
                // MGF1 parameters are read as a sequence whose first element is the digest OID.
                return digestName((ObjectIdentifier2) SequenceReader.getInstance(parameters).getObjectAt(0)) + StringCipherC.decrypt("");
            }
        }

        // Reached when parameters are absent or ASN.1 NULL, and for any algorithm other than PSS
        // or MGF1.
        return algorithmId.copyName().getId();
    }

    /**
     * A signature engine for the algorithm an identifier names, with the identifier's parameters
     * set.
     */
    public Signature createSignature(AlgorithmIdentifier2 algorithm) throws GeneralSecurityException
    {
        Signature signature = Signature.getInstance(getAlgorithmName(algorithm));
        setSignatureParameters(signature, algorithm.getValue());
        return signature;
    }

    /**
     * A raw RSA engine, ready to verify with the key, that checks the signed digest information
     * as it stands; null where the algorithm is not a plain RSA signature or the key no RSA key.
     */
    public static Signature createRawSignature(SignatureHelper helper, AlgorithmIdentifier2 algorithm, PublicKey publicKey)
    {
        // PSS identifiers and non-RSA keys are refused up front with null instead of an exception.
        if (algorithm.copyName().equals(Config2.RSASSA_PSS) || !"RSA".equals(publicKey.getAlgorithm()))
        {
            return null;
        }
        try
        {
            // NONEwithRSA does no hashing or DigestInfo wrapping, so the data verified must
            // already be the encoded digest information.
            Signature raw = Signature.getInstance("NONEwithRSA");
            raw.initVerify(publicKey);
            return raw;
        }
        catch (GeneralSecurityException e)
        {
            // A failure to get or initialise the engine, such as a key the provider rejects, is
            // reported as null, the same as an unsupported algorithm.
            return null;
        }
    }

    public static void setSignatureParameters(Signature signature, Asn1Encodable parameters)
        throws NoSuchAlgorithmException, SignatureException, InvalidKeyException
    {
        // Absent or ASN.1 NULL parameters leave the engine untouched.
        if (parameters != null && !nullParameters.equals(parameters))
        {
            // The parameter object is matched to the engine's algorithm name and provider.
            AlgorithmParameters params = AlgorithmParameters.getInstance(signature.getAlgorithm(), signature.getProvider());

            try
            {
                // The parameters go in as their encoded bytes; an IOException is rethrown as a
                // SignatureException that carries the original message.
                params.init(parameters.toPrimitive().getEncoded());
            }
            catch (IOException e)
            {
                throw new SignatureException(new StringBuilder().insert(0, StringCipherC.decrypt("")).append(e.getMessage()).toString());
            }

            // The spec is set on the engine only when its algorithm name ends with a particular
            // suffix; for other engines the parameters are parsed but not applied.
            if (signature.getAlgorithm().endsWith(CodePrivateKey.xorDecode("")))
            {
                try
                {
                    signature.setParameter(params.getParameterSpec(PSSParameterSpec.class));
                }
                catch (GeneralSecurityException e)
                {
                    throw new SignatureException(new StringBuilder().insert(0, StringCipherC.decrypt("")).append(e.getMessage()).toString());
                }
            }
        }
    }
}
