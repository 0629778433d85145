package com.spire.pdf.packages;

/**
 * The status of one confirmed certificate (RFC 4210, 5.3.18):
 * <pre>
 * CertStatus ::= SEQUENCE {
 *     certHash    OCTET STRING,
 *     certReqId   INTEGER,
 *     statusInfo  PKIStatusInfo OPTIONAL }
 * </pre>
 */
public class PageEntry extends Asn1Base {
    private final Asn1Octets certHash;
    private final IntegerValue certReqId;
    private RequestStatus statusInfo;

    private PageEntry(SequenceReader seq) {
        this.certHash = Asn1Octets.getInstance(seq.getObjectAt(0));
        this.certReqId = IntegerValue.getInstance(seq.getObjectAt(1));
        if (seq.size() > 2) {
            this.statusInfo = RequestStatus.getInstance(seq.getObjectAt(2));
        }
    }

    public static PageEntry getInstance(Object obj) {
        if (obj instanceof PageEntry) {
            return (PageEntry) obj;
        } else if (obj != null) {
            return new PageEntry(SequenceReader.getInstance(obj));
        }
        return null;
    }

    /** The hash of the certificate confirmed. */
    public Asn1Octets getSignatureValue() {
        return this.certHash;
    }

    /** The id of the request the certificate answered. */
    public IntegerValue getKey() {
        return this.certReqId;
    }

    /** The status given, or null. */
    public RequestStatus getSigner() {
        return this.statusInfo;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(this.certHash);
        v.add(this.certReqId);
        if (this.statusInfo != null) {
            v.add(this.statusInfo);
        }
        return new CachedSequence(v);
    }
}
