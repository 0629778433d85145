/*
 * Maps a signature algorithm, or a digest name, to the identifier of its digest paired with ASN.1
 * NULL parameters. Both maps are filled once, when the class loads, and then only read.
 * lookupAlgorithm treats RSASSA-PSS apart, because the digest sits in that signature's parameters,
 * and returns null for an unknown algorithm. fromDigestName tidies the name and throws for one it
 * does not know.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the digest algorithm that goes with a signature algorithm, or with a digest's name:
 * the algorithm identifier a signer writes for the digest it signs.
 */
public class DefaultImageFactory implements ImageFactory {
    /**
     * Keyed by the dotted string of the signature algorithm; several signatures share one digest
     * object.
     */
    private static final Map<String, ObjectIdentifier2> digestOfSignature = new HashMap<String, ObjectIdentifier2>();
    /**
     * Keyed by upper-case names with their dashes removed.
     */
    private static final Map<String, ObjectIdentifier2> digestOfName = new HashMap<String, ObjectIdentifier2>();

    static {
        // Each digest identifier is built once here and shared by both maps.
        ObjectIdentifier2 md2 = new ObjectIdentifier2("1.2.840.113549.2.2");
        ObjectIdentifier2 md5 = new ObjectIdentifier2("1.2.840.113549.2.5");
        ObjectIdentifier2 sha1 = new ObjectIdentifier2("1.3.14.3.2.26");
        ObjectIdentifier2 sha224 = new ObjectIdentifier2("2.16.840.1.101.3.4.2.4");
        ObjectIdentifier2 sha256 = new ObjectIdentifier2("2.16.840.1.101.3.4.2.1");
        ObjectIdentifier2 sha384 = new ObjectIdentifier2("2.16.840.1.101.3.4.2.2");
        ObjectIdentifier2 sha512 = new ObjectIdentifier2("2.16.840.1.101.3.4.2.3");
        ObjectIdentifier2 ripemd160 = new ObjectIdentifier2("1.3.36.3.2.1");

        // RSA (PKCS #1)
        digestOfSignature.put("1.2.840.113549.1.1.2", md2);
        digestOfSignature.put("1.2.840.113549.1.1.4", md5);
        digestOfSignature.put("1.2.840.113549.1.1.5", sha1);
        digestOfSignature.put("1.2.840.113549.1.1.14", sha224);
        digestOfSignature.put("1.2.840.113549.1.1.11", sha256);
        digestOfSignature.put("1.2.840.113549.1.1.12", sha384);
        digestOfSignature.put("1.2.840.113549.1.1.13", sha512);
        digestOfSignature.put("1.3.36.3.3.1.2", ripemd160);
        // DSA
        digestOfSignature.put("1.2.840.10040.4.3", sha1);
        // DSA signatures with the SHA-2 digests.
        digestOfSignature.put("2.16.840.1.101.3.4.3.1", sha224);
        digestOfSignature.put("2.16.840.1.101.3.4.3.2", sha256);
        digestOfSignature.put("2.16.840.1.101.3.4.3.3", sha384);
        digestOfSignature.put("2.16.840.1.101.3.4.3.4", sha512);
        // ECDSA
        digestOfSignature.put("1.2.840.10045.4.1", sha1);
        // ECDSA signatures with the SHA-2 digests.
        digestOfSignature.put("1.2.840.10045.4.3.1", sha224);
        digestOfSignature.put("1.2.840.10045.4.3.2", sha256);
        digestOfSignature.put("1.2.840.10045.4.3.3", sha384);
        digestOfSignature.put("1.2.840.10045.4.3.4", sha512);

        // The keys match names after fromDigestName tidies them, so "sha-256" becomes "SHA256".
        digestOfName.put("MD2", md2);
        digestOfName.put("MD5", md5);
        digestOfName.put("SHA1", sha1);
        digestOfName.put("SHA224", sha224);
        digestOfName.put("SHA256", sha256);
        digestOfName.put("SHA384", sha384);
        digestOfName.put("SHA512", sha512);
        digestOfName.put("RIPEMD160", ripemd160);
    }

    /**
     * The digest of the given signature algorithm; for RSASSA-PSS the digest its parameters name.
     */
    public NameValuePair2 lookupAlgorithm(NameValuePair2 signatureAlgorithm) {
        ObjectIdentifier2 algorithm = signatureAlgorithm.getAlgorithm();
        // The RSASSA-PSS identifier names no digest of its own, so the hash algorithm from its
        // parameters is returned as those parameters give it.
        if ("1.2.840.113549.1.1.10".equals(algorithm.getId())) {
            return PssParameters2.getInstance(signatureAlgorithm.getParameters()).getHashAlgorithm();
        }
        // An unlisted identifier gives null here, while an unknown name makes fromDigestName
        // throw.
        ObjectIdentifier2 digest = digestOfSignature.get(algorithm.getId());
        return digest == null ? null : new NameValuePair2(digest, Asn1Null.INSTANCE);
    }

    /**
     * The digest of the given name, such as "SHA-256"; case and dashes do not count.
     */
    public NameValuePair2 fromDigestName(String digestName) {
        // Only dashes are removed, so "SHA_256" becomes "SHA_256" and is not found.
        ObjectIdentifier2 digest = digestOfName.get(digestName.toUpperCase().replace("-", ""));
        if (digest == null) {
            throw new IllegalArgumentException("unknown digest: " + digestName);
        }
        return new NameValuePair2(digest, Asn1Null.INSTANCE);
    }
}
