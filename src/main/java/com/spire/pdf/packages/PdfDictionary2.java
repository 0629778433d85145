package com.spire.pdf.packages;

/**
 * The originator information of a CMS message: the certificates ([0]) and the revocation
 * information ([1]) that help the recipient build the originator's certification path, each
 * given only where the message carries it.
 */
public class PdfDictionary2 extends Asn1Base {
    private Asn1Set certificates;
    private Asn1Set revocations;

    private PdfDictionary2(SequenceReader sequence) {
        for (int i = 0; i < sequence.size(); i++) {
            TaggedObject entry = (TaggedObject) sequence.getObjectAt(i);
            switch (entry.getTag()) {
                case 0:
                    this.certificates = Asn1Set.getTagged(entry, false);
                    break;
                case 1:
                    this.revocations = Asn1Set.getTagged(entry, false);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown tag in the originator information: " + entry.getTag());
            }
        }
    }

    private static PdfDictionary2 getInstance(Object obj) {
        if (obj instanceof PdfDictionary2) {
            return (PdfDictionary2) obj;
        }
        return obj != null ? new PdfDictionary2(SequenceReader.getInstance(obj)) : null;
    }

    public static PdfDictionary2 fromTagged(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    /** The certificates, or null. */
    public Asn1Set getSequence() {
        return this.certificates;
    }

    /** The revocation information, or null. */
    public Asn1Set getOptionalSequence() {
        return this.revocations;
    }

    @Override
    public AsnObject toASN1Object() {
        ObjectList entries = new ObjectList();
        if (this.certificates != null) {
            entries.add(new Asn1Wrapper(false, 0, this.certificates));
        }
        if (this.revocations != null) {
            entries.add(new Asn1Wrapper(false, 1, this.revocations));
        }
        return new Asn1Integer3(entries);
    }
}
