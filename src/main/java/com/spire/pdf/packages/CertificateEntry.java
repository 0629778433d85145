package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * One entry of a certificate revocation list: the sequence of the revoked certificate's serial
 * number (an INTEGER), the revocation time, and optional entry extensions. It is read either
 * from a DER node or from the decoded sequence of a list. An entry is also made for a whole
 * certificate, as a response lists the certificates it carries; it then keeps the certificate and
 * its serial number.
 */
public class CertificateEntry {
    private final byte[] serialNumber;
    private final SequenceReader sequence;
    private ContextSource extensions;

    public CertificateEntry(DerNode2 entry) {
        if (entry == null || entry.getTag() != 48 || entry.getChildCount() < 1
                || entry.getChild(0).getTag() != 2) {
            throw new CryptoException(KeyConverter.decodeText(""));
        }
        this.serialNumber = entry.getChild(0).getContent().clone();
        this.sequence = null;
    }

    private CertificateEntry(SequenceReader sequence) {
        if (sequence.size() < 2 || sequence.size() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.sequence = sequence;
        this.serialNumber = IntegerValue.getInstance(sequence.getObjectAt(0)).getValue().toByteArray();
    }

    public static CertificateEntry getInstance(Object obj) {
        if (obj instanceof CertificateEntry) {
            return (CertificateEntry) obj;
        } else if (obj != null) {
            return new CertificateEntry(SequenceReader.getInstance(obj));
        }
        return null;
    }

    /** The serial number of the revoked certificate, most significant byte first. */
    public byte[] getSerialNumber() {
        return this.serialNumber.clone();
    }

    /** The serial number of the revoked certificate, as an INTEGER. */
    public IntegerValue getTypeId() {
        return sequence != null ? IntegerValue.getInstance(sequence.getObjectAt(0))
                : new IntegerValue(new BigInteger(serialNumber));
    }

    /** When the certificate was revoked, as a list's entry gives it. */
    public Asn1Time getRevocationDate() {
        return Asn1Time.getInstance(sequence.getObjectAt(1));
    }

    /** The encoding of the list's entry. */
    public byte[] getEncoded(String encoding) throws java.io.IOException {
        return sequence.getEncoded(encoding);
    }

    /** The entry's extensions, or null where it has none. */
    public ContextSource getExtensions() {
        if (extensions == null && sequence != null && sequence.size() == 3) {
            extensions = ContextSource.getInstance(sequence.getObjectAt(2));
        }
        return extensions;
    }
}
