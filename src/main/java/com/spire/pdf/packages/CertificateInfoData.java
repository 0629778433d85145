package com.spire.pdf.packages;

/**
 * The content of a time-stamp token (TSTInfo, RFC 3161, 2.4.2): the policy it was issued under,
 * the message imprint, its serial number and time, the accuracy of that time (seconds, [0] millis,
 * [1] micros), whether time-stamps of the authority are ordered, the requester's nonce and the
 * authority's name.
 */
public class CertificateInfoData extends Asn1Base {
    private final SequenceReader sequence;
    private final ObjectIdentifier2 policy;
    private final MessageImprint messageImprint;
    private final IntegerValue serialNumber;
    private final DateValue genTime;
    private DerBoolean ordering = new DerBoolean(false);
    private IntegerValue nonce;
    private GeneralName tsa;
    private NumberRange accuracy;

    private CertificateInfoData(SequenceReader seq) {
        this.sequence = seq;
        // element 0 is the version
        this.policy = ObjectIdentifier2.getInstance(seq.getObjectAt(1));
        this.messageImprint = MessageImprint.getInstance(seq.getObjectAt(2));
        this.serialNumber = IntegerValue.getInstance(seq.getObjectAt(3));
        this.genTime = DateValue.getInstance(seq.getObjectAt(4));
        for (int i = 5; i < seq.size(); i++) {
            Asn1Encodable item = seq.getObjectAt(i);
            if (item instanceof TaggedObject) {
                TaggedObject tagged = (TaggedObject) item;
                if (tagged.getTagNo() == 0) {
                    this.tsa = GeneralName.getInstanceTagged(tagged, true);
                }
                // [1] holds the extensions, which no caller reads
            } else if (item instanceof DerBoolean) {
                this.ordering = (DerBoolean) item;
            } else if (item instanceof IntegerValue) {
                this.nonce = (IntegerValue) item;
            } else if (item instanceof SequenceReader) {
                this.accuracy = NumberRange.getInstance(item);
            }
        }
    }

    public static CertificateInfoData getInstance(Object obj) {
        if (obj instanceof CertificateInfoData) {
            return (CertificateInfoData) obj;
        }
        return obj != null ? new CertificateInfoData(SequenceReader.getInstance(obj)) : null;
    }

    /** The policy the time-stamp was issued under. */
    public ObjectIdentifier2 getPublicKey() {
        return policy;
    }

    public MessageImprint getTbsInfo() {
        return messageImprint;
    }

    /** The requester's nonce, or null; CertificateInfo2.getSerialNumber reads it under this name. */
    public IntegerValue getSerialNumber() {
        return nonce;
    }

    /** The time the time-stamp was made. */
    public DateValue getTime() {
        return genTime;
    }

    /** Whether the authority's time-stamps are ordered by their times. */
    public DerBoolean getIssuerInfo() {
        return ordering;
    }

    /** The time-stamp's serial number; CertificateInfo2.getPublicKeyNumber reads it under this name. */
    public IntegerValue getPublicKeyNumber() {
        return serialNumber;
    }

    /** The time-stamping authority's name, or null. */
    public GeneralName getSubjectName() {
        return tsa;
    }

    /** The accuracy of the time, or null; CertificateInfo2 reads it under this name. */
    public NumberRange getExtensions() {
        return accuracy;
    }

    @Override
    public AsnObject toPrimitive() {
        return sequence;
    }
}
