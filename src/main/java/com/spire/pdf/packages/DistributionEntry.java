package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * One distribution point of a certificate's CRL distribution points extension
 * (RFC 5280): where the CRL can be had (the point's name, tagged 0 for a list
 * of general names or 1 for a name relative to the issuer), the reasons it
 * covers, and who issues it.
 *
 * <pre>
 * DistributionPoint ::= SEQUENCE {
 *     distributionPoint [0] DistributionPointName OPTIONAL,
 *     reasons           [1] ReasonFlags OPTIONAL,
 *     cRLIssuer         [2] GeneralNames OPTIONAL }
 * </pre>
 */
public class DistributionEntry extends Asn1Base {
    private TaggedObject2 name;
    private AsnObject reasons;
    private ObjectSequence2 crlIssuer;

    public DistributionEntry(SequenceReader seq) {
        for (int i = 0; i != seq.size(); i++) {
            TaggedObject t = TaggedObject.getInstance(seq.getObjectAt(i));
            switch (t.getTagNo()) {
                case 0:
                    this.name = TaggedObject2.getTaggedInstance(t, true);
                    break;
                case 1:
                    this.reasons = t.getObject();
                    break;
                case 2:
                    this.crlIssuer = ObjectSequence2.getTagged(t, false);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag in a distribution point: " + t.getTagNo());
            }
        }
    }

    public static DistributionEntry getInstance(Object obj) {
        if (obj == null || obj instanceof DistributionEntry) {
            return (DistributionEntry) obj;
        }
        return new DistributionEntry(SequenceReader.getInstance(obj));
    }

    /** Where the CRL can be had, or null. */
    public TaggedObject2 getName() {
        return this.name;
    }

    @Override
    public AsnObject toPrimitive() {
        List<Asn1Encodable> items = new ArrayList<Asn1Encodable>();
        if (this.name != null) {
            items.add(new Asn1Wrapper(true, 0, this.name));
        }
        if (this.reasons != null) {
            items.add(new Asn1Wrapper(false, 1, this.reasons));
        }
        if (this.crlIssuer != null) {
            items.add(new Asn1Wrapper(false, 2, this.crlIssuer));
        }
        return new CachedSequence(items.toArray(new Asn1Encodable[0]));
    }
}
