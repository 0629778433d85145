package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * An X.509 attribute certificate (RFC 5755) read from its DER encoding:
 *
 * <pre>
 * AttributeCertificate ::= SEQUENCE { acinfo, signatureAlgorithm, signatureValue }
 * AttributeCertificateInfo ::= SEQUENCE {
 *     version INTEGER (v2),  -- absent in the first version
 *     holder, issuer, signature, serialNumber INTEGER,
 *     attrCertValidityPeriod SEQUENCE { notBeforeTime, notAfterTime GeneralizedTime },
 *     attributes SEQUENCE OF Attribute,
 *     issuerUniqueID BIT STRING OPTIONAL, extensions Extensions OPTIONAL }
 * </pre>
 *
 * As certificate selection sees it, its issuer is the holder the certificate names and its subject
 * the authority that issued it.
 */
public class DirectCandidate implements CertPathCandidate {

    private final byte[] encoding;
    private final SequenceReader info;
    /** The index of the holder in the certificate information: after the version, where there is one. */
    private final int start;

    public DirectCandidate(byte[] encoding) throws IOException {
        this.encoding = encoding.clone();
        try {
            SequenceReader certificate = SequenceReader.getInstance(encoding);
            this.info = SequenceReader.getInstance(certificate.getElementAt(0));
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage());
        }
        this.start = info.getElementAt(0) instanceof IntegerValue ? 1 : 0;
    }

    @Override
    public BigInteger getSerialNumber() {
        return IntegerValue.getInstance(info.getElementAt(start + 3)).getValue();
    }

    /** The holder the certificate names. */
    @Override
    public CertificateMatcher2 getIssuer() {
        return new CertificateMatcher2(SequenceReader.getInstance(info.getElementAt(start)));
    }

    /** The authority that issued the certificate. */
    @Override
    public X500CertificateSelector getSubject() {
        return new X500CertificateSelector(SequenceHolder.getInstance(info.getElementAt(start + 1)));
    }

    @Override
    public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
        SequenceReader period = SequenceReader.getInstance(info.getElementAt(start + 4));
        Date notBefore;
        Date notAfter;
        try {
            notBefore = DateValue.getInstance(period.getElementAt(0)).getDate();
            notAfter = DateValue.getInstance(period.getElementAt(1)).getDate();
        } catch (ParseException e) {
            throw new IllegalStateException(e.getMessage());
        }
        if (date.after(notAfter)) {
            throw new CertificateExpiredException("certificate expired on " + notAfter);
        }
        if (date.before(notBefore)) {
            throw new CertificateNotYetValidException("certificate not valid until " + notBefore);
        }
    }

    /** The DER encoding of the OCTET STRING that holds the extension's value. */
    @Override
    public byte[] getExtensionValue(String oid) {
        for (int i = start + 6; i < info.size(); i++) {
            Asn1Encodable element = info.getElementAt(i);
            if (!(element instanceof SequenceReader)) {
                continue; // the issuer's unique identifier
            }
            SequenceReader extensions = (SequenceReader) element;
            for (int j = 0; j < extensions.size(); j++) {
                SequenceReader extension = SequenceReader.getInstance(extensions.getElementAt(j));
                if (ObjectIdentifier2.fromObject(extension.getElementAt(0)).getId().equals(oid)) {
                    try {
                        return Asn1Octets.getInstance(extension.getElementAt(extension.size() - 1)).getEncoded();
                    } catch (IOException e) {
                        throw new IllegalStateException(e.getMessage());
                    }
                }
            }
        }
        return null;
    }

    /** The attributes of the type: the type with its values, each as the certificate holds it. */
    @Override
    public ResourceEntry[] findEntries(String oid) {
        SequenceReader attributes = SequenceReader.getInstance(info.getElementAt(start + 5));
        List found = new ArrayList();
        for (int i = 0; i < attributes.size(); i++) {
            SequenceReader attribute = SequenceReader.getInstance(attributes.getElementAt(i));
            ObjectIdentifier2 type = ObjectIdentifier2.fromObject(attribute.getElementAt(0));
            if (type.getId().equals(oid)) {
                found.add(new ResourceEntry(type, Asn1Set.fromObject(attribute.getElementAt(1)).toArray()));
            }
        }
        return found.isEmpty() ? null : (ResourceEntry[]) found.toArray(new ResourceEntry[found.size()]);
    }

    @Override
    public String describe() {
        return "attribute certificate " + getSerialNumber();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DirectCandidate && Arrays.equals(encoding, ((DirectCandidate) other).encoding);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(encoding);
    }
}
