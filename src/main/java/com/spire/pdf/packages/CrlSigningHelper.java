package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerable;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The signature algorithms that certificates and revocation lists are signed with: the object
 * identifier of a signature algorithm name (RFC 3279, RFC 4055, RFC 5758), its algorithm
 * identifier, and the signature of the DER encoding of what is signed.
 */
public final class CrlSigningHelper {
    private static final Map<String, String> OIDS = new LinkedHashMap<String, String>();

    static {
        OIDS.put("MD2WITHRSA", "1.2.840.113549.1.1.2");
        OIDS.put("MD5WITHRSA", "1.2.840.113549.1.1.4");
        OIDS.put("SHA1WITHRSA", "1.2.840.113549.1.1.5");
        OIDS.put("SHA224WITHRSA", "1.2.840.113549.1.1.14");
        OIDS.put("SHA256WITHRSA", "1.2.840.113549.1.1.11");
        OIDS.put("SHA384WITHRSA", "1.2.840.113549.1.1.12");
        OIDS.put("SHA512WITHRSA", "1.2.840.113549.1.1.13");
        OIDS.put("SHA1WITHDSA", "1.2.840.10040.4.3");
        OIDS.put("SHA224WITHDSA", "2.16.840.1.101.3.4.3.1");
        OIDS.put("SHA256WITHDSA", "2.16.840.1.101.3.4.3.2");
        OIDS.put("SHA1WITHECDSA", "1.2.840.10045.4.1");
        OIDS.put("SHA224WITHECDSA", "1.2.840.10045.4.3.1");
        OIDS.put("SHA256WITHECDSA", "1.2.840.10045.4.3.2");
        OIDS.put("SHA384WITHECDSA", "1.2.840.10045.4.3.3");
        OIDS.put("SHA512WITHECDSA", "1.2.840.10045.4.3.4");
    }

    private CrlSigningHelper() {
    }

    private static String key(String name) {
        return name.toUpperCase(Locale.ROOT).replace("-", "");
    }

    /** The object identifier of the signature algorithm name; an unknown name is refused. */
    public static ObjectIdentifier2 lookupOid(String name) {
        String oid = name == null ? null : OIDS.get(key(name));
        if (oid == null) {
            throw new IllegalArgumentException("Unknown signature algorithm: " + name);
        }
        return new ObjectIdentifier2(oid);
    }

    /**
     * The algorithm identifier of the signature algorithm: RSA signatures carry a NULL parameter,
     * DSA and ECDSA signatures none.
     */
    public static NameValuePair2 createAlgorithmEntry(ObjectIdentifier2 oid, String name) {
        if (key(name).endsWith("WITHRSA")) {
            return new NameValuePair2(oid, Asn1Null.INSTANCE);
        }
        return new NameValuePair2(oid);
    }

    /** The names of the signature algorithms known. */
    public static IEnumerable getAlgorithmNames() {
        ArrayList names = new ArrayList();
        names.addAll(OIDS.keySet());
        return names;
    }

    /** The signature of the DER encoding of {@code signed}, made with the default provider. */
    public static byte[] computeSignature(ObjectIdentifier2 oid, String name, PrivateKey key, SecureRandom random, Asn1Encodable signed)
            throws IOException, NoSuchAlgorithmException, SignatureException, InvalidKeyException {
        return sign(Signature.getInstance(name), key, random, signed);
    }

    /** The signature of the DER encoding of {@code signed}, made with the named provider (the default one where none is named). */
    public static byte[] computeSignatureWithProvider(ObjectIdentifier2 oid, String name, String provider, PrivateKey key, SecureRandom random, Asn1Encodable signed)
            throws IOException, NoSuchProviderException, NoSuchAlgorithmException, SignatureException, InvalidKeyException {
        Signature signature = provider == null || provider.isEmpty()
                ? Signature.getInstance(name) : Signature.getInstance(name, provider);
        return sign(signature, key, random, signed);
    }

    private static byte[] sign(Signature signature, PrivateKey key, SecureRandom random, Asn1Encodable signed)
            throws IOException, SignatureException, InvalidKeyException {
        if (random != null) {
            signature.initSign(key, random);
        } else {
            signature.initSign(key);
        }
        signature.update(((Asn1Base) signed).getEncoded());
        return signature.sign();
    }
}
