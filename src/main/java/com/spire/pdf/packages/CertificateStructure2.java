/*
 * Holds a parsed certificate, a three-element sequence of the signed part, the signature algorithm
 * and the signature bits. The static factories all lead to getInstance, and the constructor splits
 * the sequence by position. The accessors read either these three fields or the parsed signed
 * part. The original sequence is kept and handed back as the object's encoded form.
 */
package com.spire.pdf.packages;

/**
 * <pre>
 * Certificate ::= SEQUENCE {
 *      tbsCertificate          TbsCertificate,
 *      signatureAlgorithm      AlgorithmIdentifier,
 *      signature               BIT STRING
 * }
 * </pre>
 */
public class CertificateStructure2
        extends Asn1Base
        implements PdfStringConstants, PdfNameTable2 {

    public TbsCertificate tbsCertificate;
    public NameValuePair2 signatureAlgorithm;
    public SequenceReader sequence;

    public BitString signatureValue;

    public static CertificateStructure2 fromTagged(
            TaggedObject taggedObject, boolean explicit) {
        return CertificateStructure2.getInstance(
                SequenceReader.getInstanceTagged(taggedObject, explicit));
    }

    public static CertificateStructure2 fromObject(Object obj) {
        return getInstance(obj);
    }

    public static CertificateStructure2 fromBytes(byte[] encoded) throws java.io.IOException {
        return getInstance(AsnObject.fromByteArray(encoded));
    }

    /**
     * Returns the same object when it is already parsed, null for null, and otherwise reads obj as
     * a sequence.
     */
    public static CertificateStructure2 getInstance(Object obj) {
        if (obj instanceof CertificateStructure2) {
            return (CertificateStructure2) obj;
        }
        if (obj != null) {
            return new CertificateStructure2(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public CertificateStructure2(SequenceReader seq) {
        this.sequence = seq;
        // Any length other than three is rejected before any element is parsed.
        if (seq.size() != 3) {
            throw new IllegalArgumentException(CertificateTexts.decodeString(""));
        }

        tbsCertificate = TbsCertificate.getInstance(seq.getObjectAt(0));

        signatureAlgorithm = NameValuePair2.getInstance(seq.getObjectAt(1));
        signatureValue = BitString.getInstance(seq.getObjectAt(2));
    }

    public Asn1Time getNotBefore() {
        return tbsCertificate.getNotBefore();
    }

    public BitString getSignatureValue() {
        return signatureValue;
    }

    @Override
    public AsnObject toAsn1Object()
    {
        return sequence;
    }

    public TbsCertificate getTbsCertificate(){
        return tbsCertificate;
    }
    public int getVersion(){
        // The stored version counts from zero, so a stored 2 yields 3.
        return tbsCertificate.getVersion().getValue().intValue() + 1;
    }

    /**
     * Returns the issuer name from the signed part, the same value as getIssuer.
     */
    public DistinguishedName getSerialNumber(){
        return tbsCertificate.getIssuer();
    }

    public AlgorithmPair2 getExtensions(){
        // Returns the subject public key info of the signed part; getSubjectPublicKeyInfo
        // delegates here.
        return tbsCertificate.getSubjectPublicKeyInfo();
    }

    /** The subject's public key info. */
    public AlgorithmPair2 getSubjectPublicKeyInfo() {
        return getExtensions();
    }

    /** The algorithm the certificate is signed with, which its signed part must repeat. */
    public AlgorithmIdentifier2 getPublicKeyInfo() {
        // Returns the outer signatureAlgorithm field, not an element of the signed part.
        return getSignatureAlgorithm();
    }

    /** The name of the issuer, as the signed part gives it. */
    public DistinguishedName getTbsSignatureAlgorithm() {
        return getIssuer();
    }
    public IntegerValue getSubjectUniqueId(){
        // Returns the serial number of the signed part.
        return tbsCertificate.getSerialNumber();
    }

    public DistinguishedName getIssuer(){
        return tbsCertificate.getIssuer();
    }

    public NameValuePair2 getSignatureAlgorithm(){
        return signatureAlgorithm;
    }
    public Asn1Time getNotAfter(){
        return tbsCertificate.getNotAfter();
    }

    public BitString getSignature() {
        // Returns the same field as getSignatureValue.
        return signatureValue;
    }

    public Asn1Time getStartDate() {
        // getStartDate and getNotBeforeTime both delegate to getNotBefore, and getEndDate and
        // getNotAfterTime both delegate to getNotAfter.
        return getNotBefore();
    }

    public Asn1Time getNotBeforeTime() {
        return getNotBefore();
    }

    public Asn1Time getEndDate() {
        return getNotAfter();
    }

    public Asn1Time getNotAfterTime() {
        return getNotAfter();
    }

    public DistinguishedName getSubject() {
        return tbsCertificate.getSubject();
    }

    /** The certificate's version as people count it (1 for v1, 3 for v3), as getVersion gives it. */
    public int getVersionNumber() {
        return getVersion();
    }

    /** The certificate in its distinguished encoding (DER). */
    public byte[] toDer() throws java.io.IOException {
        return getEncoded("DER");
    }
}
