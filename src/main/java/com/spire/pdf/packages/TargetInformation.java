package com.spire.pdf.packages;

/**
 * The target information extension of an attribute certificate (RFC 5755 4.3.2): the sequences
 * of targets (each an AttributeSequence of target names and groups) the certificate is meant
 * for, as a certificate selector (CertificateFilter) reads it.
 * <pre>
 * TargetInformation ::= SEQUENCE OF Targets
 * Targets ::= SEQUENCE OF Target
 * </pre>
 */
public class TargetInformation extends Asn1Base {
    private final SequenceReader targets;

    private TargetInformation(SequenceReader targets) {
        this.targets = targets;
    }

    public static TargetInformation getInstance(Object obj) {
        if (obj == null || obj instanceof TargetInformation) {
            return (TargetInformation) obj;
        }
        return new TargetInformation(SequenceReader.getInstance(obj));
    }

    /** Each of the sequences of targets, in order. */
    public AttributeSequence[] getSequences() {
        AttributeSequence[] result = new AttributeSequence[this.targets.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = AttributeSequence.getInstance(this.targets.getObjectAt(i));
        }
        return result;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.targets;
    }
}
