package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The information of a validation or certification service request (RFC 3029): a SEQUENCE of
 * the version (INTEGER, left out when 1), the service asked for (1 to 4), an optional nonce, the
 * optional time of the request (DVCSTime, untagged), and the implicitly tagged [0] requester names,
 * [1] request policy, [2] service names, [3] data locations and [4] extensions.
 * StringDecoderE builds it, SignedEnvelope carries it and CertificateWrapper reads it.
 */
public class RequestInformation extends Asn1Base {
    private static final int DEFAULT_VERSION = 1;

    private int version = DEFAULT_VERSION;
    private Asn1Integer primary;
    private BigInteger serialNumber;
    private Extensions validity;
    private ObjectSequence2 issuer;
    private SignaturePolicy signatureValue;
    private ObjectSequence2 subject;
    private ObjectSequence2 extra;
    private ContextSource context;

    private RequestInformation(SequenceReader sequence) {
        Asn1Encodable[] items = sequence.toArray();
        int leading = 0;
        while (leading < items.length && items[leading].toPrimitive() instanceof IntegerValue) {
            leading++;
        }
        // Version, service and nonce are all INTEGERs: three lead when a version is written;
        // of two, the second is taken as the nonce, since the version is written only when not 1.
        int i = 0;
        if (leading >= 3) {
            version = IntegerValue.getInstance(items[i++]).getValue().intValue();
        }
        primary = Asn1Integer.getInstance(items[i++]);
        if (leading >= 2) {
            serialNumber = IntegerValue.getInstance(items[i++]).getValue();
        }
        if (i < items.length && !(items[i].toPrimitive() instanceof TaggedObject)) {
            validity = Extensions.getInstance(items[i++]);
        }
        for (; i < items.length; i++) {
            TaggedObject tagged = TaggedObject.getInstance(items[i]);
            switch (tagged.getTag()) {
                case 0:
                    issuer = ObjectSequence2.getTagged(tagged, false);
                    break;
                case 1:
                    signatureValue = SignaturePolicy.getInstance(SequenceReader.getTagged(tagged, false));
                    break;
                case 2:
                    subject = ObjectSequence2.getTagged(tagged, false);
                    break;
                case 3:
                    extra = ObjectSequence2.getTagged(tagged, false);
                    break;
                case 4:
                    context = ContextSource.getInstance(tagged, false);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag in request information: " + tagged.getTag());
            }
        }
    }

    /**
     * The request information read from itself, a sequence or its encoding.
     *
     * @return the request information, or null for null
     */
    public static RequestInformation getInstance(Object obj) {
        if (obj == null || obj instanceof RequestInformation) {
            return (RequestInformation) obj;
        }
        return new RequestInformation(SequenceReader.getInstance(obj));
    }

    public int getVersion() {
        return version;
    }

    /** The service asked for. */
    public Asn1Integer getPrimary() {
        return primary;
    }

    /** The nonce, or null. */
    public BigInteger getSerialNumber() {
        return serialNumber;
    }

    /** The time of the request (a GeneralizedTime or a time-stamp token), or null. */
    public Extensions getValidity() {
        return validity;
    }

    /** The requester names [0], or null. */
    public ObjectSequence2 getIssuer() {
        return issuer;
    }

    /** The request policy [1], or null. */
    public SignaturePolicy getSignatureValue() {
        return signatureValue;
    }

    /** The service names [2], or null. */
    public ObjectSequence2 getSubject() {
        return subject;
    }

    /** The data locations [3], or null. */
    public ObjectSequence2 getExtra() {
        return extra;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        if (version != DEFAULT_VERSION) {
            v.add(new IntegerValue(version));
        }
        v.add(primary);
        if (serialNumber != null) {
            v.add(new IntegerValue(serialNumber));
        }
        if (validity != null) {
            v.add(validity);
        }
        Asn1Encodable[] tagged = {issuer, signatureValue, subject, extra, context};
        for (int tag = 0; tag < tagged.length; tag++) {
            if (tagged[tag] != null) {
                v.add(new Asn1Wrapper(false, tag, tagged[tag]));
            }
        }
        return new CachedSequence(v);
    }
}
