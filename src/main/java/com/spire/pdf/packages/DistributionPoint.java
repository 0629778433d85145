/*
 * Models an ASN.1 distribution point entry with three optional parts: an untagged distribution
 * point, reasons under context tag 0 and a CRL issuer under tag 1. Instances are built directly,
 * parsed from a sequence by the SequenceReader constructor, or obtained through getInstance and
 * fromTagged. toASN1Primitive writes back only the non-null parts, in the same order and with the
 * same tag numbers the parser expects.
 */
package com.spire.pdf.packages;

public class DistributionPoint extends Asn1Base
{
    public ObjectSequence2 distributionPoint;
    public OptionAType reasons;
    public GeneralNames cRLIssuer;
    
    public DistributionPoint(final ObjectSequence2 distributionPoint) {
        this(distributionPoint, null, null);
    }
    
    public DistributionPoint(final ObjectSequence2 distributionPoint, final GeneralNames cRLIssuer) {
        this(distributionPoint, null, cRLIssuer);
    }
    
    public DistributionPoint(final ObjectSequence2 distributionPoint, final OptionAType reasons) {
        this(distributionPoint, reasons, null);
    }
    
    public DistributionPoint(final ObjectSequence2 distributionPoint, final OptionAType reasons, final GeneralNames cRLIssuer) {
        this.distributionPoint = distributionPoint;
        this.reasons = reasons;
        this.cRLIssuer = cRLIssuer;
    }
    
    public DistributionPoint(final SequenceReader seq) {
        // A sequence with more than three elements is rejected.
        if (seq.size() > 3) {
            throw new IllegalArgumentException(ParseMessages.decodeString("") + seq.size());
        }
        int index = 0;
        // An untagged first element is the distribution point itself.
        if (!(seq.getObjectAt(0) instanceof TaggedObject)) {
            distributionPoint = ObjectSequence2.getInstance(seq.getObjectAt(index++));
        }
        // Every remaining element must be tagged: tag 0 fills reasons, tag 1 fills the CRL issuer,
        // and any other tag throws. A repeated tag overwrites the earlier value.
        while (index != seq.size()) {
            final TaggedObject o = TaggedObject.getInstance(seq.getObjectAt(index));
            if (o.getTag() == 0) {
                // The false argument reads the tagged content as not explicitly tagged.
                reasons = OptionAType.fromTagged(o, false);
            }
            else if (o.getTag() == 1) {
                cRLIssuer = GeneralNames.fromTagged(o, false);
            }
            else {
                throw new IllegalArgumentException(StringDecoder21.decodeString("") + o.getTag());
            }
            ++index;
        }
    }
    
    public static DistributionPoint fromTagged(final TaggedObject obj, final boolean explicit) {
        // The explicit flag decides how the tagged object's content is read as a sequence before
        // it is parsed.
        return getInstance(SequenceReader.fromTagged(obj, explicit));
    }
    
    /**
     * Passes a DistributionPoint through as it is, maps null to null, and parses anything else as
     * a sequence.
     */
    public static DistributionPoint getInstance(final Object obj) {
        if (obj instanceof DistributionPoint) {
            return (DistributionPoint)obj;
        }
        if (obj != null) {
            return new DistributionPoint(SequenceReader.getInstance(obj));
        }
        return null;
    }
    
    public ObjectSequence2 getDistributionPoint() {
        return distributionPoint;
    }
    
    public OptionAType getReasons() {
        return reasons;
    }
    
    public GeneralNames getCRLIssuer() {
        return cRLIssuer;
    }
    
    @Override
    public AsnObject toASN1Primitive() {
        // The element order (point, reasons, issuer) matches the order the parsing constructor
        // accepts.
        final ObjectList v = new ObjectList();
        if (distributionPoint != null) {
            v.add(distributionPoint);
        }
        if (reasons != null) {
            v.add(new Asn1Wrapper(false, 0, reasons));
        }
        if (cRLIssuer != null) {
            v.add(new Asn1Wrapper(false, 1, cRLIssuer));
        }
        return new CachedSequence(v);
    }
}
