package com.spire.pdf.packages;

/**
 * An entry of a certificate revocation list (RFC 5280, 5.3) as the list's readers take it:
 * SEQUENCE { userCertificate CertificateSerialNumber, revocationDate Time,
 * crlEntryExtensions Extensions OPTIONAL }.
 */
public class EntryRecord extends Asn1Base {
    private final SequenceReader sequence;
    private ContextSource extensions;

    private EntryRecord(SequenceReader sequence) {
        if (sequence.size() < 2 || sequence.size() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.sequence = sequence;
    }

    public static EntryRecord getInstance(Object obj) {
        if (obj instanceof EntryRecord) {
            return (EntryRecord) obj;
        }
        return obj != null ? new EntryRecord(SequenceReader.getInstance(obj)) : null;
    }

    /** The serial number of the revoked certificate. */
    public IntegerValue getSerialNumber() {
        return IntegerValue.getInstance(this.sequence.getObjectAt(0));
    }

    /** Whether the entry carries extensions. */
    public boolean hasCatalog() {
        return this.sequence.size() == 3;
    }

    /** The entry's extensions, or null where it has none. */
    public ContextSource getCatalog() {
        if (this.extensions == null && hasCatalog()) {
            this.extensions = ContextSource.getInstance(this.sequence.getObjectAt(2));
        }
        return this.extensions;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence.toPrimitive();
    }
}
