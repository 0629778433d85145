package com.spire.pdf.packages;

/**
 * Reads the certificates of a PKCS#7 signed-data sequence: the set its element tagged [0] holds
 * (implicitly tagged), after the version, digest algorithms and content.
 */
public class SetReader {
    private final SequenceReader signedData;

    public SetReader(SequenceReader signedData) {
        this.signedData = signedData;
    }

    /** The certificate set, or null when the signed data carries none. */
    public Asn1Set readSet() {
        for (int i = 0; i < signedData.size(); i++) {
            Asn1Encodable element = signedData.getObjectAt(i);
            if (element instanceof TaggedObject && ((TaggedObject) element).getTagNo() == 0) {
                return Asn1Set.getTagged((TaggedObject) element, false);
            }
        }
        return null;
    }
}
