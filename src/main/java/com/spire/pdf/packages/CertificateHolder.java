/*
 * Identifies a certificate holder in one of three ASN.1 forms wrapped in an AlternativeChoice.
 * Option A pairs a name sequence with a serial number, option B is a bare name sequence, and
 * option C carries an object type, an identifier, an algorithm and a digest. Constructors choose
 * the form. matches narrows an arbitrary object to X509Entry and hands it to verify, which checks
 * the certificate against whichever form is present. Accessors read fields of their own form and
 * return null (or -1 for the digest algorithm) when a different form is held.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

public class CertificateHolder implements Matcher {
    public final AlternativeChoice info;

    @Override // com.spire.pdf.packages.Matcher
    public boolean matches(Object obj) {
        if (!TypeUtil.isInstance(obj, X509Entry.class)) {
            return false;
        }
        return verify((X509Entry) obj);
    }

    /**
     * Builds option C from the object type, the identifier string, the algorithm and the digest
     * bytes.
     */
    public CertificateHolder(int objectType, String algorithm, String objectTypeId, byte[] digest) {
        this.info = new AlternativeChoice(new OptionCType(objectType, new ObjectIdentifier2(objectTypeId), new NameValuePair2(algorithm), ArrayUtils8.cloneBytes(digest)));
    }

    public CertificateHolder(SequenceReader sequence) {
        this.info = AlternativeChoice.getInstance(sequence);
    }

    /**
     * Builds option B: a one-entry name sequence around attCert.
     */
    public CertificateHolder(Asn1Holder2 attCert) {
        this.info = new AlternativeChoice(toSignerInfoSet(attCert));
    }

    /**
     * Builds option A from a one-entry name sequence around attCert plus the given serial number.
     */
    public CertificateHolder(Asn1Holder2 attCert, BigInteger serialNumber) {
        this.info = new AlternativeChoice(new OptionAType(toSignerInfoSet(attCert), new IntegerObject(serialNumber)));
    }

    /**
     * Builds option A from the certificate's own holder and serial number. A RuntimeException
     * while reading the holder is rethrown as CertificateFormatException with the same message.
     */
    public CertificateHolder(X509Entry cert) {
        Asn1Holder2 attCert;
        try {
            attCert = CertificatePrincipals.getHolder(cert);
        } catch (RuntimeException e) {
            throw new CertificateFormatException(e.getMessage());
        }
        this.info = new AlternativeChoice(new OptionAType(toSignerInfoSet(attCert), new IntegerObject(cert.getSerialNumber())));
    }

    /**
     * Returns true at the first tag-4 name whose parsed value equals attCert. Names whose value
     * fails to parse are skipped rather than ending the search, and a list with no match gives
     * false.
     */
    private boolean containsCertificate(Asn1Holder2 attCert, ObjectSequence2 names) {
        boolean found = false;
        GeneralName[] gns = names.toArray();
        for (int i2 = 0; i2 != gns.length; i2++) {
            GeneralName gn = gns[i2];
            if (gn.getTag() == 4) {
                try {
                    if (Asn1Holder2.getInstance(gn.getNameValue()).equals(attCert)) {
                        return true;
                    }
                } catch (RuntimeException e) {
                }
            }
        }
        return found;
    }

    private ObjectSequence2 toSignerInfoSet(Asn1Holder2 filter) {
        return new ObjectSequence2(new GeneralName(filter));
    }

    /**
     * Counts tag-4 names first so the array is sized exactly, then fills it in the same order; for
     * example, tags [4, 1, 4] give a two-element array.
     */
    private Object[] collectCertificates(GeneralName[] issuerArray) {
        int count = 0;
        int total = 0;
        for (int i = 0; i != issuerArray.length; i++) {
            if (issuerArray[i].getTag() == 4) {
                total++;
            }
        }
        Object[] tmp = new Object[total];
        for (int i2 = 0; i2 != issuerArray.length; i2++) {
            if (issuerArray[i2].getTag() == 4) {
                int k = count + 1;
                tmp[count] = Asn1Holder2.getInstance(issuerArray[i2].getNameValue());
                count = k;
            }
        }
        return tmp;
    }

    /**
     * Keeps only the Asn1Holder2 instances from collectCertificates, again counting before copying
     * so the result has no trailing empty slots.
     */
    private Asn1Holder2[] toCertificateArray(ObjectSequence2 names) {
        int j = 0;
        Object[] tmp = collectCertificates(names.toArray());
        int k = 0;
        for (int i = 0; i != tmp.length; i++) {
            if (TypeUtil.isInstance(tmp[i], Asn1Holder2.class)) {
                k++;
            }
        }
        Asn1Holder2[] result = new Asn1Holder2[k];
        for (int i2 = 0; i2 != tmp.length; i2++) {
            if (TypeUtil.isInstance(tmp[i2], Asn1Holder2.class)) {
                result[j] = (Asn1Holder2) tmp[i2];
                j++;
            }
        }
        return result;
    }

    public String getIssuerName() {
        OptionCType infoC = this.info.getOptionC();
        if (infoC == null) {
            return null;
        }
        return infoC.getIssuer().getName().asString();
    }

    public String getSubjectName() {
        OptionCType infoC = this.info.getOptionC();
        if (infoC == null) {
            return null;
        }
        return infoC.getSubject().asString();
    }

    /**
     * Tries option A, then B, then C; a SigningException or IOException raised anywhere along the
     * way makes the result false.
     */
    public boolean verify(X509Entry cert) {
        boolean signCert;
        try {
            if (this.info.getOptionA() != null) {
                // Option A needs both the serial number to match and the certificate's holder to
                // appear among the stored names.
                signCert = this.info.getOptionA().getSerialObject().getValue().equals(cert.getSerialNumber()) && containsCertificate(CertificatePrincipals.getHolder(cert), this.info.getOptionA().getCertificateSequence());
            } else if (this.info.getOptionB() == null || !containsCertificate(CertificatePrincipals.getAlternateHolder(cert), this.info.getOptionB())) {
                // With option C, failing to obtain a digest or a digest mismatch returns false at
                // once.
                if (this.info.getOptionC() != null) {
                    BlockCipher digest;
                    try {
                        digest = CipherHelper.getDigest(getIssuerName());
                    } catch (RuntimeException e) {
                        return false;
                    }
                    // The digest input depends on the stored algorithm code: 0 hashes the encoded
                    // public key, 1 hashes the whole encoded certificate, and any other code feeds
                    // nothing before finish.
                    switch (getDigestAlgorithm()) {
                        case 0:
                            byte[] b = ObjectWrapper.wrapObject(cert.getPublicKey()).getEncoded();
                            digest.update(b, 0, b.length);
                            break;
                        case 1:
                            byte[] b2 = cert.getEncoded();
                            digest.update(b2, 0, b2.length);
                            break;
                    }
                    if (!ArrayUtils8.bytesEquals(CipherHelper.finish(digest), getSignature())) {
                        return false;
                    }
                }
                signCert = false;
            } else {
                signCert = true;
            }
            return signCert;
        } catch (SigningException | IOException e) {
            return false;
        }
    }

    /**
     * Only option B yields these names; the other forms give null.
     */
    public Asn1Holder2[] getCertificates() {
        if (this.info.getOptionB() != null) {
            return toCertificateArray(this.info.getOptionB());
        }
        return null;
    }

    public byte[] getSignature() {
        OptionCType infoC = this.info.getOptionC();
        if (infoC == null) {
            return null;
        }
        return infoC.getSignature().toByteArray();
    }

    @Override
    public Object deepClone() {
        // Rebuilds the holder through the sequence constructor from the ASN.1 form of info.
        return new CertificateHolder((SequenceReader) this.info.toAsn1Object());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!TypeUtil.isInstance(o, CertificateHolder.class)) {
            return false;
        }
        // Equality and hashCode both delegate to info, which keeps them consistent with each
        // other.
        return this.info.equals(((CertificateHolder) o).info);
    }

    @Override
    public int hashCode() {
        return this.info.hashCode();
    }

    /**
     * Returns -1 when the holder is not in option C form.
     */
    public int getDigestAlgorithm() {
        OptionCType infoC = this.info.getOptionC();
        if (infoC == null) {
            return -1;
        }
        return infoC.getDigestAlgorithm().getValue().intValue();
    }

    /**
     * Only option A yields this list; the other forms give null.
     */
    public Asn1Holder2[] getCrlCertificates() {
        if (this.info.getOptionA() != null) {
            return toCertificateArray(this.info.getOptionA().getCertificateSequence());
        }
        return null;
    }

    public BigInteger getSerialNumber() {
        if (this.info.getOptionA() != null) {
            return this.info.getOptionA().getSerialObject().getValue();
        }
        return null;
    }
}
