/*
 * Represents an ASN.1 sequence holding a distribution point and an optional reasons value.
 * getInstance returns an existing instance unchanged, returns null for null, and otherwise parses
 * the object as a sequence. toAsn1Object writes the same shape back, putting reasons in a wrapper
 * only when it is present.
 */
package com.spire.pdf.packages;

public class CrlDistributionPoint extends Asn1Base
{
    private DateValue distributionPoint;
    private PrefixType reasons;
    private CrlDistributionPoint(SequenceReader sequence) {
        this.distributionPoint = DateValue.getInstance(sequence.getObjectAt(0));
        if (sequence.size() > 1) {
            // The second element must be a TaggedObject and is unwrapped before parsing. Its tag
            // is not checked.
            this.reasons = PrefixType.getInstance(((TaggedObject) sequence.getObjectAt(1)).getObject());
        }
    }

    public CrlDistributionPoint(DateValue distributionPoint, PrefixType reasons) {
        this.distributionPoint = distributionPoint;
        this.reasons = reasons;
    }

    public static CrlDistributionPoint getInstanceFromTagged(TaggedObject tagged, boolean explicit) {
        return getInstance(SequenceReader.getInstanceFromTagged(tagged, explicit));
    }

    public static CrlDistributionPoint getInstance(Object obj) {
        return obj instanceof CrlDistributionPoint ? (CrlDistributionPoint) obj : (obj != null ? new CrlDistributionPoint(SequenceReader.getInstance(obj)) : null);
    }

    public PrefixType getReasons() {
        return this.reasons;
    }

    public DateValue getDistributionPoint() {
        return this.distributionPoint;
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList elements = new ObjectList();
        elements.add(this.distributionPoint);
        if (this.reasons != null) {
            // Built with true and 0, this mirrors the tagged element that the parsing constructor
            // reads at index 1.
            elements.add(new Asn1Wrapper(true, 0, this.reasons));
        }

        return new CachedSequence(elements);
    }
}
