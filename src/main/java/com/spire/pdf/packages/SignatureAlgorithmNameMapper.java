/*
 * Builds signature algorithm names as a digest name, a separator and a key algorithm name, taken
 * from the object identifiers of two algorithm identifiers. Two maps turn an identifier into a
 * digest name or a key algorithm name. The constructor fills them, and the setters can change them
 * later. An identifier missing from the map consulted falls back to its own id string.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class SignatureAlgorithmNameMapper implements SignatureNameProvider
{
    /**
     * Maps an identifier to a key algorithm name such as "RSA" or "DSA"; keyNameOf reads it for
     * the encryption half of a name.
     */
    private final Map keyAlgorithms = new HashMap();
    /**
     * Maps an identifier to a digest name such as "SHA256"; digestNameOf reads it for the digest
     * half.
     */
    private final Map digestAlgorithms = new HashMap();

    public SignatureAlgorithmNameMapper()
    {
        // Each combined signature identifier goes into both maps at once, so it yields both halves
        // whether it is passed as the digest or as the encryption algorithm.
        registerAlgorithm(AlgorithmOids.DSA_NONE, StringUnscrambler.unscramble(""), "DSA");
        registerAlgorithm(AlgorithmOids.DSA_SHA256, "SHA256", "DSA");
        registerAlgorithm(AlgorithmOids.DSA_SHA384, "SHA384", "DSA");
        registerAlgorithm(AlgorithmOids.DSA_SHA512, "SHA512", "DSA");
        registerAlgorithm(DigestAlgorithms.DSA_SHA1, "SHA1", "DSA");
        registerAlgorithm(DigestAlgorithms.RSA_DECODED, StreamEncryptor.decodeString(""), "RSA");
        registerAlgorithm(DigestAlgorithms.RSA_UNSCRAMBLED, StringUnscrambler.unscramble(""), "RSA");
        registerAlgorithm(DigestAlgorithms.RSA_PLAIN, "", "RSA");
        registerAlgorithm(DigestAlgorithms.RSA_SHA1, "SHA1", "RSA");
        registerAlgorithm(PdfNameTable2.RSA_DECODED_1, StreamEncryptor.decodeString(""), "RSA");
        registerAlgorithm(PdfNameTable2.RSA_UNSCRAMBLED, StringUnscrambler.unscramble(""), "RSA");
        registerAlgorithm(PdfNameTable2.RSA_PLAIN, "", "RSA");
        registerAlgorithm(PdfNameTable2.RSA_SHA1, "SHA1", "RSA");
        registerAlgorithm(PdfNameTable2.RSA_DECODED_2, StreamEncryptor.decodeString(""), "RSA");
        registerAlgorithm(PdfNameTable2.RSA_SHA256, "SHA256", "RSA");
        registerAlgorithm(PdfNameTable2.RSA_SHA384, "SHA384", "RSA");
        registerAlgorithm(PdfNameTable2.RSA_SHA512, "SHA512", "RSA");
        registerAlgorithm(LookupTree.childCA, "SHA1", StringUnscrambler.unscramble(""));
        registerAlgorithm(LookupTree.childEA, StreamEncryptor.decodeString(""), StringUnscrambler.unscramble(""));
        registerAlgorithm(LookupTree.childEB, "SHA256", StreamEncryptor.decodeString(""));
        registerAlgorithm(LookupTree.childEC, "SHA384", StringUnscrambler.unscramble(""));
        registerAlgorithm(LookupTree.childED, "SHA512", StreamEncryptor.decodeString(""));
        registerAlgorithm(LookupTree.childI, "SHA1", "DSA");
        registerAlgorithm(EcdsaOids.ECDSA_SHA1, "SHA1", StringUnscrambler.unscramble(""));
        registerAlgorithm(EcdsaOids.ECDSA_DECODED, StreamEncryptor.decodeString(""), StringUnscrambler.unscramble(""));
        registerAlgorithm(EcdsaOids.ECDSA_SHA256, "SHA256", StreamEncryptor.decodeString(""));
        registerAlgorithm(EcdsaOids.ECDSA_SHA384, "SHA384", StringUnscrambler.unscramble(""));
        registerAlgorithm(EcdsaOids.ECDSA_SHA512, "SHA512", StreamEncryptor.decodeString(""));
        registerAlgorithm(EcdsaOids.ECDSA_SHA1_RSA, "SHA1", "RSA");
        registerAlgorithm(EcdsaOids.ECDSA_SHA256_RSA, "SHA256", "RSA");
        registerAlgorithm(EcdsaOids.ECDSA_SHA1_ALT, "SHA1", StringUnscrambler.unscramble(""));
        registerAlgorithm(EcdsaOids.ECDSA_SHA256_ALT, "SHA256", StreamEncryptor.decodeString(""));
        registerAlgorithm(RipemdOids.RIPEMD_SHA1, "SHA1", StringUnscrambler.unscramble(""));
        registerAlgorithm(RipemdOids.RIPEMD_DECODED, StreamEncryptor.decodeString(""), StringUnscrambler.unscramble(""));
        registerAlgorithm(RipemdOids.RIPEMD_SHA256, "SHA256", StreamEncryptor.decodeString(""));
        registerAlgorithm(RipemdOids.RIPEMD_SHA384, "SHA384", StringUnscrambler.unscramble(""));
        registerAlgorithm(RipemdOids.RIPEMD_SHA512, "SHA512", StreamEncryptor.decodeString(""));
        registerAlgorithm(RipemdOids.RIPEMD_160, "RIPEMD160", StringUnscrambler.unscramble(""));
        // Pure key identifiers get only a key name; passed as the digest algorithm they fall back
        // to their id string.
        keyAlgorithms.put(LookupTree.childH, "DSA");
        keyAlgorithms.put(PdfNameTable2.RSA_KEY, "RSA");
        keyAlgorithms.put(PdfNameTable.RSA_KEY_ALT, "RSA");
        keyAlgorithms.put(PdfStringConstants.PDF_RSA_KEY, "RSA");
        keyAlgorithms.put(PdfNameTable2.KEY_DECODED, StreamEncryptor.decodeString(""));
        keyAlgorithms.put(Gost3410Oids.ECGOST_KEY_UNSCR, StringUnscrambler.unscramble(""));
        keyAlgorithms.put(Gost3410Oids.ECGOST_KEY, "ECGOST3410");
        // These identifiers are built from strings each time a mapper is constructed, so lookups
        // rely on ObjectIdentifier2's equals and hashCode rather than on a shared constant.
        keyAlgorithms.put(new ObjectIdentifier2(StreamEncryptor.decodeString("")), "ECGOST3410");
        keyAlgorithms.put(new ObjectIdentifier2(StringUnscrambler.unscramble("")), StreamEncryptor.decodeString(""));
        keyAlgorithms.put(Gost3410Oids.ECGOST_KEY_ALT, "ECGOST3410");
        keyAlgorithms.put(Gost3410Oids.ECGOST_KEY_UNSCR2, StringUnscrambler.unscramble(""));
        // Pure digest identifiers get only a digest name; passed as the encryption algorithm they
        // fall back to their id string.
        digestAlgorithms.put(PdfNameTable2.DIGEST_DECODED, StreamEncryptor.decodeString(""));
        digestAlgorithms.put(PdfNameTable2.DIGEST_UNSCRAMBLED, StringUnscrambler.unscramble(""));
        digestAlgorithms.put(PdfNameTable2.DIGEST_PLAIN, "");
        digestAlgorithms.put(DigestAlgorithms.SHA1_OID, "SHA1");
        digestAlgorithms.put(AlgorithmOids.DSA_PLAIN, StreamEncryptor.decodeString(""));
        digestAlgorithms.put(AlgorithmOids.DSA_SHA256_ALT, "SHA256");
        digestAlgorithms.put(AlgorithmOids.DSA_SHA384_ALT, "SHA384");
        digestAlgorithms.put(AlgorithmOids.DSA_SHA512_ALT, "SHA512");
        digestAlgorithms.put(PdfNameTable.DIGEST_UNSCR, StringUnscrambler.unscramble(""));
        digestAlgorithms.put(PdfNameTable.RIPEMD_DIGEST, "RIPEMD160");
        digestAlgorithms.put(PdfNameTable.DIGEST_DECODED, StreamEncryptor.decodeString(""));
        digestAlgorithms.put(Gost3410Oids.GOST_DIGEST_UNSCR, StringUnscrambler.unscramble(""));
        digestAlgorithms.put(new ObjectIdentifier2(StreamEncryptor.decodeString("")), StringUnscrambler.unscramble(""));
    }

    /**
     * Puts the same key in both maps. A later registration or put for that identifier replaces the
     * earlier name, as HashMap keeps one value per key.
     */
    private void registerAlgorithm(ObjectIdentifier2 oid, String digestName, String keyName)
    {
        digestAlgorithms.put(oid, digestName);
        keyAlgorithms.put(oid, keyName);
    }

    /**
     * A missing entry and a stored null both give oid.getId(), since HashMap.get returns null for
     * either.
     */
    private String digestNameOf(ObjectIdentifier2 oid)
    {
        String name = (String)digestAlgorithms.get(oid);
        return name == null ? oid.getId() : name;
    }

    private String keyNameOf(ObjectIdentifier2 oid)
    {
        String name = (String)keyAlgorithms.get(oid);
        return name == null ? oid.getId() : name;
    }

    /**
     * Adds or replaces the digest name for oid; later getSignatureName calls on this instance use
     * it.
     */
    public void setDigestName(ObjectIdentifier2 oid, String name)
    {
        digestAlgorithms.put(oid, name);
    }

    /**
     * Adds or replaces the key algorithm name for oid, which keyNameOf reads.
     */
    public void setKeyAlgorithm(ObjectIdentifier2 oid, String name)
    {
        keyAlgorithms.put(oid, name);
    }

    @Override
    public String getSignatureName(AlgorithmIdentifier2 digestAlgId, AlgorithmIdentifier2 encryptionAlgId)
    {
        // The digest half comes from the digest map and the key half from the key map, joined by a
        // decoded separator. For example, SHA1_OID as digest and PDF_RSA_KEY as encryption give
        // "SHA1", the separator, then "RSA"; insert at 0 on the empty builder acts as an append.
        return new StringBuilder().insert(0, digestNameOf(digestAlgId.copyName())).append(StreamEncryptor.decodeString("")).append(keyNameOf(encryptionAlgId.copyName())).toString();
    }
}
