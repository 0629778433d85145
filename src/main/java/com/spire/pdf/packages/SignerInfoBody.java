package com.spire.pdf.packages;

/**
 * The information a time stamp token signs (RFC 3161, TSTInfo): a SEQUENCE of the version (1),
 * the policy the stamp was made under, the message imprint (the hash algorithm and the hash),
 * the serial number, the time, an optional accuracy, ordering (written only when true), an
 * optional nonce, the optional name of the authority ([0], explicit) and optional extensions
 * ([1], implicit).
 */
public class SignerInfoBody extends Asn1Base {
    private final ObjectIdentifier2 policy;
    private final AlgorithmWithParameters messageImprint;
    private final IntegerValue serialNumber;
    private final DateValue genTime;
    private final NumberRange accuracy;
    private final DerBoolean ordering;
    private final IntegerValue nonce;
    private final GeneralName tsa;
    private final Asn1Tagged extensions;

    public SignerInfoBody(ObjectIdentifier2 policy, AlgorithmWithParameters messageImprint, IntegerValue serialNumber,
            DateValue genTime, NumberRange accuracy, DerBoolean ordering, IntegerValue nonce, GeneralName tsa,
            Asn1Tagged extensions) {
        this.policy = policy;
        this.messageImprint = messageImprint;
        this.serialNumber = serialNumber;
        this.genTime = genTime;
        this.accuracy = accuracy;
        this.ordering = ordering;
        this.nonce = nonce;
        this.tsa = tsa;
        this.extensions = extensions;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(new IntegerValue(1));
        v.add(policy);
        v.add(messageImprint);
        v.add(serialNumber);
        v.add(genTime);
        if (accuracy != null) {
            v.add(accuracy);
        }
        if (ordering != null && ordering.isTrue()) {
            v.add(ordering);
        }
        if (nonce != null) {
            v.add(nonce);
        }
        if (tsa != null) {
            v.add(new Asn1Wrapper(true, 0, tsa));
        }
        if (extensions != null) {
            v.add(new Asn1Wrapper(false, 1, extensions));
        }
        return new CachedSequence(v);
    }
}
