/*
 * Maps algorithm identifier strings to digest names and key-algorithm names, and pulls typed
 * entries out of ASN.1 sets. A static initializer fills two lookup tables, both keyed by
 * identifier string. Signature identifiers are written into both tables, so one identifier yields
 * a digest name and a key algorithm. The tables are static, so the setters on any instance,
 * INSTANCE included, change lookups for every caller. The four set-scanning methods share one
 * pattern: a null set yields an empty ListStore; otherwise each element is turned into an ASN.1
 * object, and only one shape is kept, wrapped and collected in set order.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlgorithmNameRegistry {
    /**
     * Identifier string to key-algorithm name. It holds signature identifiers from
     * registerAlgorithm and also plain key identifiers added later in the static block.
     */
    private static final Map keyAlgorithms = new HashMap();
    /**
     * Identifier string to digest name, filled by registerAlgorithm, the digest section of the
     * static block and setDigestName.
     */
    private static final Map digestNames = new HashMap();
    /**
     * Digest name to an array of alternative spellings, for example SHA256 to SHA-256.
     */
    private static final Map digestAliases = new HashMap();

    /**
     * Static fields are set up in textual order, so the maps already exist here. The static block
     * runs after this line, which does no harm because the instance keeps no state of its own.
     */
    public static final AlgorithmNameRegistry INSTANCE = new AlgorithmNameRegistry();

    /**
     * Writes the same identifier into both tables; registering an identifier a second time
     * replaces both of its names, since HashMap.put overwrites.
     */
    private static void registerAlgorithm(
            ObjectIdentifier2 digest,
            String digestName,
            String encryption) {
        digestNames.put(digest.getId(), digestName);
        keyAlgorithms.put(digest.getId(), encryption);
    }

    /**
     * Replaces a built-in digest name too, because put overwrites the value of an existing key.
     */
    public void setDigestName(
            ObjectIdentifier2   oid,
            String              name) {
        digestNames.put(oid.getId(), name);
    }

    public void setKeyAlgorithm(
            ObjectIdentifier2   oid,
            String              name) {
        keyAlgorithms.put(oid.getId(), name);
    }

    /**
     * Looks the argument up as an identifier string in keyAlgorithms and returns the argument
     * itself when nothing is found, so unknown identifiers pass through unchanged. For example,
     * the identifier string of Config2.sha256WithRsa gives RSA.
     */
    public String getSignatureAlgorithm(String digestAndKey) {
        String result = (String) keyAlgorithms.get(digestAndKey);
        if (result != null) {
            return result;
        }
        return digestAndKey;
    }

    static
    {
        // signature OIDs with their digest and key algorithm names
        registerAlgorithm(AlgorithmOids.dsaWithDigest, CountingOutputStream2.decodeString(""), "DSA");
        registerAlgorithm(AlgorithmOids.dsaWithSha256, "SHA256", "DSA");
        registerAlgorithm(AlgorithmOids.dsaWithSha384, "SHA384", "DSA");
        registerAlgorithm(AlgorithmOids.dsaWithSha512, "SHA512" ,"DSA");
        registerAlgorithm(DigestAlgorithms.dsaWithSha1, "SHA1", "DSA");

        registerAlgorithm(DigestAlgorithms.rsaWithDigest, TextDecoder.decodeString(""), "RSA");
        registerAlgorithm(DigestAlgorithms.rsaWithHash, CountingOutputStream2.decodeString(""), "RSA");
        // This identifier is stored with an empty digest name, so digestNames holds an empty
        // string for it rather than no entry.
        registerAlgorithm(DigestAlgorithms.rsaSignature, "", "RSA");
        registerAlgorithm(DigestAlgorithms.rsaWithSha1, "SHA1", "RSA");

        registerAlgorithm(Config2.pkcsRsaWithDigest, TextDecoder.decodeString(""), "RSA");
        registerAlgorithm(Config2.pkcsRsaWithHash, CountingOutputStream2.decodeString(""), "RSA");
        registerAlgorithm(Config2.pkcsRsaSignature, "", "RSA");
        registerAlgorithm(Config2.sha1WithRsa, "SHA1", "RSA");

        registerAlgorithm(Config2.extendedRsaWithDigest, TextDecoder.decodeString(""), "RSA");
        registerAlgorithm(Config2.sha256WithRsa, "SHA256", "RSA");
        registerAlgorithm(Config2.sha384WithRsa, "SHA384", "RSA");
        registerAlgorithm(Config2.sha512WithRsa, "SHA512" ,"RSA");

        registerAlgorithm(LookupTree.childCA, "SHA1", CountingOutputStream2.decodeString(""));
        registerAlgorithm(LookupTree.childEA, TextDecoder.decodeString(""), CountingOutputStream2.decodeString(""));
        registerAlgorithm(LookupTree.childEB, "SHA256", TextDecoder.decodeString(""));
        registerAlgorithm(LookupTree.childEC, "SHA384", CountingOutputStream2.decodeString(""));
        registerAlgorithm(LookupTree.childED, "SHA512", TextDecoder.decodeString(""));
        // Unlike the other LookupTree entries in this group, childI is paired with DSA.
        registerAlgorithm(LookupTree.childI, "SHA1", "DSA");

        registerAlgorithm(EcdsaOids.sha1Signature, "SHA1", CountingOutputStream2.decodeString(""));
        registerAlgorithm(EcdsaOids.digestSignature, TextDecoder.decodeString(""), CountingOutputStream2.decodeString(""));
        registerAlgorithm(EcdsaOids.sha256Signature, "SHA256", TextDecoder.decodeString(""));
        registerAlgorithm(EcdsaOids.sha384Signature, "SHA384", CountingOutputStream2.decodeString(""));
        registerAlgorithm(EcdsaOids.sha512Signature, "SHA512" ,TextDecoder.decodeString(""));
        // These two EcdsaOids entries map to RSA, not to the decoded key names used by the rest of
        // this group.
        registerAlgorithm(EcdsaOids.sha1RsaSignature, "SHA1" ,"RSA");
        registerAlgorithm(EcdsaOids.sha256RsaSignature, "SHA256" ,"RSA");

        registerAlgorithm(EcdsaOids.sha1SignatureVariant, "SHA1", CountingOutputStream2.decodeString(""));
        registerAlgorithm(EcdsaOids.sha256SignatureVariant, "SHA256", TextDecoder.decodeString(""));

        // key algorithm OIDs
		keyAlgorithms.put(LookupTree.childH.getId(), "DSA");
		// Entries from here on go into keyAlgorithms only, so these identifiers get no digest
		// name.
		keyAlgorithms.put(Config2.rsaKeyAlgorithm.getId(), "RSA");
		// PdfNameTable.rsaKeyId is used without getId, so it is already an identifier string;
		// AlgorithmKeys.publicKeyId below is used the same way.
		keyAlgorithms.put(PdfNameTable.rsaKeyId, "RSA");
		keyAlgorithms.put(PdfStringConstants.rsaKeyOid.getId(), "RSA");
		keyAlgorithms.put(AlgorithmKeys.publicKeyId, CountingOutputStream2.decodeString(""));
		keyAlgorithms.put(Gost3410Oids.keyAlgorithm.getId(), TextDecoder.decodeString(""));
		keyAlgorithms.put(Gost3410Oids.ecGost3410.getId(), "ECGOST3410");
		// Some keys come from the decoder rather than an identifier object, and they match only
		// when callers pass that exact string to getSignatureAlgorithm.
		keyAlgorithms.put(CountingOutputStream2.decodeString(""), "ECGOST3410");
		keyAlgorithms.put(TextDecoder.decodeString(""), CountingOutputStream2.decodeString(""));
		keyAlgorithms.put(Gost3410Oids.ecGost3410Key.getId(), "ECGOST3410");
		keyAlgorithms.put(Gost3410Oids.signatureKey.getId(), TextDecoder.decodeString(""));

        // digest OIDs
        digestNames.put(Config2.pkcsDigest.getId(), CountingOutputStream2.decodeString(""));
        digestNames.put(Config2.pkcsHash.getId(), TextDecoder.decodeString(""));
        digestNames.put(Config2.pkcsDigestAlgorithm.getId(), "");
        digestNames.put(DigestAlgorithms.sha1.getId(), "SHA1");
        digestNames.put(AlgorithmOids.SHA224.getId(), CountingOutputStream2.decodeString(""));
        digestNames.put(AlgorithmOids.sha256.getId(), "SHA256");
        digestNames.put(AlgorithmOids.sha384.getId(), "SHA384");
        digestNames.put(AlgorithmOids.sha512.getId(), "SHA512");
        digestNames.put(PdfNameTable.digestOid.getId(), TextDecoder.decodeString(""));
        digestNames.put(PdfNameTable.ripemd160.getId(), "RIPEMD160");
        digestNames.put(PdfNameTable.hashOid.getId(), CountingOutputStream2.decodeString(""));
        digestNames.put(Gost3410Oids.hashFunction.getId(), TextDecoder.decodeString(""));
        digestNames.put(CountingOutputStream2.decodeString(""), TextDecoder.decodeString(""));

        // Each alias array here holds exactly one alternative spelling.
        digestAliases.put("SHA1", new String[]{ CountingOutputStream2.decodeString("") });
        digestAliases.put(TextDecoder.decodeString(""), new String[]{ CountingOutputStream2.decodeString("") });
        digestAliases.put("SHA256", new String[]{ "SHA-256" });
        digestAliases.put("SHA384", new String[]{ "SHA-384" });
        digestAliases.put("SHA512", new String[]{ "SHA-512" });
    }


    /**
     * Keeps only tagged elements whose tag number is 1. Each one is read as an IdentifiedValue
     * with the false flag, and its content is collected when its identifier equals the one given.
     * Untagged elements and other tag numbers are skipped.
     */
    public PathCertificate filterAttributesByOid(
        ObjectIdentifier2   identifier,
        Asn1Set             asn1Set){
        ListStore list;

        if (asn1Set != null) {
            // The capacity is the set size, an upper bound on how many entries can match.
            List besCollection = new ArrayList(asn1Set.size());
            Enumeration e = asn1Set.getElements();
            while (e.hasMoreElements()) {
                AsnObject asnObject = ((Asn1Encodable)e.nextElement()).toAsnObject();
                if (asnObject instanceof TaggedObject) {
                    TaggedObject tObj = TaggedObject.fromObject(asnObject);
                    if (tObj.getTagNumber() == 1) {
                        IdentifiedValue info = IdentifiedValue.fromTaggedObject(tObj, false);
                        // equals is called on the argument, so identifier must be non-null once
                        // the set contains a tag-1 element.
                        if (identifier.equals(info.getIdentifier())) {
                            besCollection.add(info.getContent());
                        }
                    }
                }
            }
            list = new ListStore(besCollection);
        }else{
            list = new ListStore(new ArrayList());
        }
        return list;
    }

    /**
     * Keeps each element that is a SequenceReader, parses it with OptionalItem.fromObject and
     * wraps it in a SignedContainer; tagged and other elements are dropped.
     */
    public PathCertificate getCrlEntries(Asn1Set asn1Set){
        ListStore list;

        if (asn1Set != null) {
            List besCollection = new ArrayList(asn1Set.size());
            Enumeration e = asn1Set.getElements();
            while (e.hasMoreElements()) {
                AsnObject asnObject = ((Asn1Encodable)e.nextElement()).toAsnObject();
                if (asnObject instanceof SequenceReader) {
                    besCollection.add(new SignedContainer(OptionalItem.fromObject(asnObject)));
                }
            }
            list = new ListStore(besCollection);
        }else{
            list = new ListStore(new ArrayList());
        }
        return list;
    }

    /**
     * Uses the same filter as getCrlEntries, but each sequence is parsed as CertificateStructure2
     * and wrapped in CertificateWrapper4.
     */
    public PathCertificate getCertificateEntries(Asn1Set asn1Set)
    {
        ListStore list;

        if (asn1Set != null) {
            List besCollection = new ArrayList(asn1Set.size());
            Enumeration e = asn1Set.getElements();
            while (e.hasMoreElements()) {
                AsnObject asnObject = ((Asn1Encodable)e.nextElement()).toAsnObject();
                if (asnObject instanceof SequenceReader) {
                    besCollection.add(new CertificateWrapper4(CertificateStructure2.fromObject(asnObject)));
                }
            }
            list = new ListStore(besCollection);
        }else{
            list = new ListStore(new ArrayList());
        }
        return list;
    }

    /**
     * When the pair has no value, returns a new pair with a copied name and Asn1Null as its value.
     * A pair that already has a value comes back as the same object. The argument must be
     * non-null.
     */
    public NameValuePair2 withDefaultParameters(NameValuePair2 sigAlgId) {
        return sigAlgId.getValue() == null ? new NameValuePair2(sigAlgId.copyName(), Asn1Null.INSTANCE) : sigAlgId;
    }


    /**
     * Uses the reverse filter of getCrlEntries: only tagged elements are kept, whatever their tag
     * number. The inner object of each one is parsed as a ThreeFieldSequence and wrapped in a
     * RawBlock.
     */
    public PathCertificate getOcspEntries(Asn1Set asn1Set) {
        ListStore list;

        if (asn1Set != null) {
            List besCollection = new ArrayList(asn1Set.size());
            Enumeration e = asn1Set.getElements();
            while (e.hasMoreElements()) {
                AsnObject asnObject = ((Asn1Encodable)e.nextElement()).toAsnObject();
                if (asnObject instanceof TaggedObject) {
                    TaggedObject taggedObject = (TaggedObject) asnObject;

                    besCollection.add(new RawBlock(
                            ThreeFieldSequence.fromObject(taggedObject.getObject())));
                }
            }
            list = new ListStore(besCollection);
        }else{
            list = new ListStore(new ArrayList());
        }
        return list;
    }
}
