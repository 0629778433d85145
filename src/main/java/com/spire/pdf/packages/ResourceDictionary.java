package com.spire.pdf.packages;

/**
 * The temporal evidence of time-stamped data (RFC 5544, Evidence): a choice of time-stamp token
 * evidence [0], evidence record [1] or other evidence [2], kept as the tagged object it is read
 * from.
 * <pre>
 * Evidence ::= CHOICE {
 *   tstEvidence    [0] TimeStampTokenEvidence,
 *   ersEvidence    [1] EvidenceRecord,
 *   otherEvidence  [2] OtherEvidence }
 * </pre>
 */
public class ResourceDictionary extends Asn1Base {
    private final TaggedObject evidence;

    private ResourceDictionary(TaggedObject evidence) {
        this.evidence = evidence;
    }

    public static ResourceDictionary getInstance(Object obj) {
        if (obj == null || obj instanceof ResourceDictionary) {
            return (ResourceDictionary) obj;
        }
        return new ResourceDictionary(TaggedObject.getInstance(obj));
    }

    @Override
    public AsnObject toASN1Primitive() {
        return this.evidence;
    }
}
