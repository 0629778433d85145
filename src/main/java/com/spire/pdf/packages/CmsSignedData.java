package com.spire.pdf.packages;

/**
 * A PKCS #12 protected data unit (PFX): version 3, the authenticated content (content info)
 * and the password-based MAC data that authenticates it, which may be left out.
 */
public class CmsSignedData extends Asn1Base {
    private final KeyValueSequence contentInfo;
    private final KeyAlgorithmSeq macData;

    public CmsSignedData(KeyValueSequence contentInfo, KeyAlgorithmSeq macData) {
        this.contentInfo = contentInfo;
        this.macData = macData;
    }

    private CmsSignedData(SequenceReader seq) {
        if (IntegerValue.getInstance(seq.getObjectAt(0)).getValue().intValue() != 3) {
            throw new IllegalArgumentException("wrong version for PFX PDU");
        }
        this.contentInfo = KeyValueSequence.getInstance(seq.getObjectAt(1));
        this.macData = seq.size() == 3 ? KeyAlgorithmSeq.getInstance(seq.getObjectAt(2)) : null;
    }

    /** The unit that an encoding (byte[]) or an ASN.1 sequence holds, or null for null. */
    public static CmsSignedData fromObject(Object obj) {
        if (obj instanceof CmsSignedData) {
            return (CmsSignedData) obj;
        }
        if (obj != null) {
            return new CmsSignedData(SequenceReader.getInstance(obj));
        }
        return null;
    }

    /** The authenticated content. */
    public KeyValueSequence getIdentifier() {
        return contentInfo;
    }

    /** The MAC data, or null. */
    public KeyAlgorithmSeq getParameters() {
        return macData;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(new IntegerValue(3));
        v.add(contentInfo);
        if (macData != null) {
            v.add(macData);
        }
        return new Asn1Integer3(v);
    }
}
