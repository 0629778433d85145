/*
 * Wraps one parsed X.509-style certificate structure and exposes its fields, extensions and
 * signature checks. Byte arrays and streams are read as an ASN.1 sequence and handed to the
 * sequence constructor. The constructor that takes a CertificateStructure2 also decodes two
 * extensions into cached fields, which getPathLength and getKeyUsage read. Verification first
 * checks that the outer and inner algorithm identifiers agree, then feeds the encoded to-be-signed
 * part into a Signer. Validity checks compare a date with the bounds from getNotBefore and
 * getNotAfter, and toString renders the fields plus the version 3 extension table.
 */
package com.spire.pdf.packages;


import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IList;
import com.spire.ms.System.DateTime;

import java.io.IOException;
import java.math.BigInteger;

public class X509Entry extends SignatureBase {
    /**
     * Parsed structure that every accessor, equals and hashCode read from. It is assigned only in
     * constructors.
     */
    private CertificateStructure2 signedData;
    /**
     * Decoded in the CertificateStructure2 constructor. It stays null when that extension is
     * absent or another constructor was used, which makes getPathLength return -1.
     */
    private FlaggedNumber basicConstraints;
    /**
     * One flag per key-usage bit, always at least nine entries long. It is null when the extension
     * is absent or was not decoded.
     */
    private boolean[] keyUsageBits;
    /**
     * Marks whether hashValue has been computed, for the lazy cache in hashCode.
     */
    private boolean hashComputed;
    private int hashValue;

    public X509Entry() {
    }

    /**
     * Builds the entry from a parsed ASN.1 sequence.
     *
     * @param sequence the source sequence
     */
    public X509Entry(SequenceReader sequence) {
        this.signedData = CertificateStructure2.getInstance(sequence);
    }

    /**
     * Builds the entry by parsing the data read from the given source.
     *
     * @param source the source
     */
    public X509Entry(InputSource source) throws IOException {
        // The first object read from the stream must be a sequence, otherwise the cast throws
        // ClassCastException.
        this((SequenceReader) new ParserStream(source.openInputStream()).readObject());
    }

    public X509Entry(CertificateStructure2 signedData) {
        this.signedData = signedData;

        // initialize basicConstraints
        try {
            // Any RuntimeException while decoding is rethrown as CertificateParsingException, with
            // the cause's text appended.
            Asn1Octets basicConstraints = this.readExtension(new ObjectIdentifier2(""));

            if (basicConstraints != null) {
                this.basicConstraints = FlaggedNumber.getInstance(Asn1Util.fromOctets(basicConstraints));
            }
        } catch (RuntimeException e) {
            throw new CertificateParsingException(ErrorMessages3.decryptString("") + e);
        }

        try {
            Asn1Octets keyUsage = this.readExtension(new ObjectIdentifier2(""));
            if (keyUsage != null) {
                BitString obj = BitString.getInstance(Asn1Util.fromOctets(keyUsage));

                byte[] bytes = obj.getBytes();
                // The usable bit count is the byte length times eight minus the padding bits. For
                // example, two bytes with seven pad bits give 9.
                int length = (bytes.length * 8) - obj.getPadBits();

                // Padded to at least nine entries, so indexes up to 8 can always be read. Entries
                // beyond the decoded length stay false.
                keyUsageBits = new boolean[(length < 9) ? 9 : length];

                for (int i = 0; i != length; i++) {
                    // Bit i comes from byte i / 8 with mask 0x80 >> (i % 8), most significant bit
                    // first. For example, i = 9 tests mask 0x40 of the second byte.
                    keyUsageBits[i] = (TypeUtil.extractBits(Byte.valueOf(bytes[i / 8]), 6) & (0x80 >> (i % 8))) != (0);
                }
            } else {
                keyUsageBits = null;
            }
        } catch (RuntimeException e) {
            throw new CertificateParsingException(GlyphInfo2.decryptString("") + e);
        }
    }

    /**
     * Builds the entry by parsing the given encoded data.
     *
     * @param data the encoded data
     */
    public X509Entry(byte[] data) throws IOException {
        this((SequenceReader) new ParserStream(data).readObject());
    }

    /**
     * Algorithms match when their names are equal and their parameters agree. A missing parameter
     * on one side also matches an explicit ASN.1 Null on the other: Null versus absent gives true,
     * while an integer versus absent gives false.
     */
    private static boolean matchesSigner(AlgorithmIdentifier2 tbsAlgId, AlgorithmIdentifier2 certAlgId) {
        if (tbsAlgId.getName().equals(certAlgId.getName())) {
            Asn1Encodable tbsAlgPara = tbsAlgId.getValue();
            Asn1Encodable certAlgPara = certAlgId.getValue();
            boolean nullTbs = tbsAlgPara == null, nullCert = certAlgPara == null;
            // Both present or both absent, so the parameters are compared directly.
            if (nullTbs == nullCert) {
                return ObjectUtils.equalObjects(tbsAlgPara, certAlgPara);
            }

            return nullCert
                ? TypeUtil.isNullType(tbsAlgPara.toPrimitive(), Asn1Null.class)
                : TypeUtil.isNullType(certAlgPara.toPrimitive(), Asn1Null.class);
        }

        return false;
    }

    /**
     * Returns the encoded parameters of the signature algorithm, or null if there are none.
     */
    public byte[] getCertificateBytes() {
        byte[] result;
        // When parameters exist, any IOException from encoding them is rethrown as CryptoException
        // carrying only the message.
        if (signedData.getSignatureAlgorithm().getValue() != null) {
            try {
                result = signedData.getSignatureAlgorithm().getValue().toPrimitive().getEncoded("");
            } catch (IOException e) {
                throw new CryptoException(e.getMessage());
            }
        } else {
            result = null;
        }
        return result;
    }

    public void checkValidityNow() {
        this.checkValidityAt(DateTime.getUtcNow().Clone());
    }

    public void verifyWithSigner(AsymmetricKey key, Signer signer) {
        // Steps run in order: reject mismatched algorithm identifiers, apply any algorithm
        // parameters, init the signer, feed the encoded to-be-signed bytes, then check them
        // against the bytes from getEncoded.
        if (!matchesSigner(signedData.getSignatureAlgorithm(), signedData.getTbsCertificate().getSignature())) {
            throw new SignatureValidationException(ErrorMessages3.decryptString(""));
        }

        SignerUtil.applyParameters(signer, signedData.getSignatureAlgorithm().getValue());

        signer.init(false, key);

        byte[] bytes = this.getTbsEncoded();

        signer.update(bytes, 0, bytes.length);

        if (!signer.verifySignature(this.getEncoded())) {
            throw new SignatureVerificationException(GlyphInfo2.decryptString(""));
        }
    }

    /**
     * Returns the path length constraint: Integer.MAX_VALUE if the flag is set without a value,
     * -1 if there is no constraint.
     */
    public int getPathLength() {
        // Returns -1 when basic constraints are absent or their flag is clear. With the flag set
        // and a value of 2, the result is 2.
        if (basicConstraints != null) {
            if (basicConstraints.isFlagSet()) {
                if (basicConstraints.getNumberValue() == null) {
                    return Integer.MAX_VALUE;
                }

                return basicConstraints.getNumberValue().intValue();
            }
        }

        return -1;
    }

    public byte[] getEncoded() {
        return signedData.getSignatureValue().getBytes();
    }

    public ICollection getExtensions() {
        return this.getExtensionsByOid("");
    }

    public boolean isValidNow() {
        return this.isValidAt(DateTime.getUtcNow().Clone());
    }

    public void verify(AsymmetricKey key) {
        // The signer is chosen by the name derived from the signature algorithm identifier, then
        // verification proceeds as in verifyWithSigner.
        Signer signer = SignerFactory.createSigner(SignatureAlgorithms.signatureAlgorithmName(signedData.getSignatureAlgorithm()));

        this.verifyWithSigner(key, signer);
    }

    public byte[] getTbsEncoded() {
        try {
            return signedData.getTbsCertificate().getEncoded("");
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public Asn1Holder2 getSignatureAlgorithm() {
        return Asn1Holder2.getInstance(signedData.getSerialNumber());
    }

    public DateTime getNotAfter() {
        return DateTime.fromJava(signedData.getNotBefore().getDate());
    }

    public byte[] getEncodedCertificate() {
        try {
            return signedData.getEncoded("");
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public AsymmetricKey getPublicKey() {
        try {
            return PublicKeyFactory.parsePublicKey(signedData.getExtensions().getEncoded());
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public CertificateStructure2 getCertificateHolder() {
        return signedData;
    }

    public BitString getCertificateInfo() {
        return signedData.getTbsCertificate().getIssuerUniqueId();
    }

    public String getAlgorithmName() {
        return AlgorithmRegistry.nameOf(signedData.getSignatureAlgorithm().getName());
    }

    /**
     * Two entries are equal if their certificate structures are equal.
     *
     * @return true/false
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        X509Entry object = TypeUtil.<X509Entry>castOrNull(o, X509Entry.class);
        if (object == null) {
            return false;
        }

        // Equality follows the wrapped structure, which matches hashCode, since that is derived
        // from the same object.
        return signedData.equals(object.signedData);
    }

    public BitString getSubjectInfo() {
        return signedData.getTbsCertificate().getSubjectPublicKey();
    }

    /**
     * generate a valid hashCode for the certificate
     */
    @Override
    public int hashCode() {
        // The hash is computed once from the structure and then cached. Locking on this keeps two
        // threads from both running the first computation.
        synchronized (this) {
            if (!hashComputed) {
                hashValue = signedData.hashCode();
                hashComputed = true;
            }
        }

        return hashValue;
    }

    public int getVersion() {
        return signedData.getVersion();
    }

    public boolean isValidAt(DateTime date) {
        // Both bounds are inclusive, so a date equal to either one counts as valid.
        return date.compareTo(this.getNotBefore().Clone()) >= 0 && date.compareTo(this.getNotAfter().Clone()) <= 0;
    }

    public ICollection getAllExtensions() {
        return this.getExtensionsByOid(GlyphInfo2.decryptString(""));
    }

    public DateTime getNotBefore() {
        return DateTime.fromJava(signedData.getNotAfter().getDate());
    }

    public BigInteger getSerialNumber() {
        return signedData.getSubjectUniqueId().getValue();
    }

    public void checkValidityAt(DateTime date) {
        // Throws the expired exception for dates after getNotAfter and the not-yet-valid exception
        // for dates before getNotBefore. Dates equal to either bound pass, as in isValidAt.
        if (date.compareTo(this.getNotAfter().Clone()) > 0) {
            throw new CertificateExpiredException(StringUtils2.concatAll(ErrorMessages3.decryptString(""), signedData.getNotBefore().toTimeString()));
        }
        if (date.compareTo(this.getNotBefore().Clone()) < 0) {
            throw new CertificateNotYetValidException(StringUtils2.concatAll(GlyphInfo2.decryptString(""), signedData.getNotAfter().toTimeString()));
        }
    }

    /**
     * Returns a list of (tag, value) pairs read from the extension with the given oid,
     * or null if the extension is absent.
     */
    public ICollection getExtensionsByOid(String oid) {
        Asn1Octets extension = this.readExtension(new ObjectIdentifier2(oid));

        // An absent extension yields null, not an empty list.
        if (extension == null) {
            return null;
        }

        ObjectSequence2 seq = ObjectSequence2.getInstance(Asn1Util.fromOctets(extension));
        IList list = CollectionFactory2.newList();

        // Each entry becomes a two-item list: the tag as text, then the name value as a string.
        for (GeneralName genName : seq.toArray()) {
            IList oidValue = CollectionFactory2.newList();
            oidValue.addItem(TypeUtil.toText(genName.getTag()));
            oidValue.addItem(genName.getNameValue().toString());
            list.addItem(oidValue);
        }

        return list;
    }

    /**
     * Return a human readable representation of the certificate
     *
     * @return a string representing the contents of the certificate.
     */
    @Override
    public String toString() {
        StrBuilder buf = new StrBuilder();
        String nl = SystemEnvironment.lineSeparator;

        buf.append2(ErrorMessages3.decryptString("")).appendInt(this.getVersion()).append2(nl);
        buf.append2(GlyphInfo2.decryptString("")).appendObject(this.getSerialNumber()).append2(nl);
        buf.append2(ErrorMessages3.decryptString("")).appendObject(this.getSignatureAlgorithm()).append2(nl);
        buf.append2(GlyphInfo2.decryptString("")).appendObject(TypeUtil.toText(this.getNotBefore())).append2(nl);
        buf.append2(ErrorMessages3.decryptString("")).appendObject(TypeUtil.toText(this.getNotAfter())).append2(nl);
        buf.append2(GlyphInfo2.decryptString("")).appendObject(this.getSignatureAlgorithmParams()).append2(nl);
        buf.append2(ErrorMessages3.decryptString("")).appendObject(this.getPublicKey()).append2(nl);
        buf.append2(GlyphInfo2.decryptString("")).append2(this.getAlgorithmName()).append2(nl);

        byte[] sig = this.getEncoded();

        // The signature bytes are hex-dumped twenty per line. For example, 50 bytes give chunks
        // starting at 0, 20 and 40, and the last chunk is 10 bytes long.
        buf.append2(ErrorMessages3.decryptString("")).append2(HexUtil.encodeRange(sig, 0, 20)).append2(nl);
        for (int i = 20; i < sig.length; i += 20) {
            buf.append2(GlyphInfo2.decryptString("")).append2(HexUtil.encodeRange(sig, i, PdfMath.minInt(20, sig.length - i))).append2(nl);
        }
        AttributeTable2 attrTable = this.getSignedAttributes();

        if (attrTable != null) {
            // The table exists only for version 3 structures, so other versions print no extension
            // lines.
            ObjectIdentifier2[] attrs = attrTable.getOids();

            if (attrs.length > 0) {
                buf.append2(ErrorMessages3.decryptString(""));
            }
            for (ObjectIdentifier2 oid : attrs) {
                KeyDescriptor a = attrTable.getAttribute(oid);
                // Attributes without parameters still get the trailing line separator, but no
                // text.
                if (a.getParameters() != null) {
                    byte[] attr = a.getParameters().getOctets();
                    try {
                        AsnObject fp = AsnObject.fromByteArray(attr);
                        buf.append2(GlyphInfo2.decryptString("")).appendBoolean(a.isPublicKey()).append2(ErrorMessages3.decryptString(""));
                        // Known identifiers are printed through typed wrappers. Any other
                        // identifier is printed as its id followed by a dump of the parsed object.
                        if (oid.equals(AttributeTable2.BASIC_CONSTRAINTS)) {
                            buf.appendObject(FlaggedNumber.getInstance(fp));
                        } else if (oid.equals(AttributeTable2.KEY_USAGE)) {
                            buf.appendObject(KeyUsage2.getInstance(fp));
                        } else if (oid.equals(ExtensionOids.EXTENSION_BITS)) {
                            buf.appendObject(new BitFlagSet2(((BitString) fp)));
                        } else if (oid.equals(ExtensionOids.EXTENSION_ASCII)) {
                            buf.appendObject(new AsciiHolder(((AsciiString) fp)));
                        } else if (oid.equals(ExtensionOids.EXTENSION_PREFIXED)) {
                            buf.appendObject(new PrefixedAsciiString(((AsciiString) fp)));
                        } else {
                            buf.append2(oid.getId());
                            buf.append2(GlyphInfo2.decryptString("")).append2(Asn1Dumper.dumpObject(fp));
                        }
                    } catch (Exception ex) {
                        buf.append2(oid.getId());
                        buf.append2(ErrorMessages3.decryptString("")).append2(GlyphInfo2.decryptString(""));
                    }
                }
                buf.append2(nl);
            }
        }

        return buf.toString();
    }

    /**
     * Returns the attribute table for version 3 structures, otherwise null.
     */
    @Override
    public AttributeTable2 getSignedAttributes() {
        return signedData.getVersion() == 3 ? signedData.getTbsCertificate().getAttributes() : null;
    }

    public boolean[] getKeyUsage() {
        // A copy is returned, so callers cannot alter the cached flags.
        return this.keyUsageBits == null ? null : this.keyUsageBits.clone();
    }

    public String getAlgorithmOid() {
        return signedData.getSignatureAlgorithm().getName().getId();
    }

    public IList getAttributeNames() {
        Asn1Octets extension = this.readExtension(new ObjectIdentifier2(""));

        if (extension == null) {
            return null;
        }

        try {
            SequenceReader s = SequenceReader.getInstance(Asn1Util.fromOctets(extension));
            IList list = CollectionFactory2.newList();

            // Every element must be an object identifier. A failing cast or read is wrapped in
            // CertificateParsingException.
            for (int i = 0; i != s.size(); i++) {
                ObjectIdentifier2 oid = (ObjectIdentifier2) s.getObjectAt(i);

                list.addItem(oid.getId());
            }

            return list;
        } catch (RuntimeException e) {
            throw new CertificateParsingException(ErrorMessages3.decryptString(""), e);
        }
    }

    public Asn1Holder2 getSignatureAlgorithmParams() {
        return Asn1Holder2.getInstance(signedData.getIssuer());
    }
}
