package com.spire.pdf.packages;

/**
 * Reads the certificates of a PKCS#7 signed-data structure: version, digest algorithms,
 * content info, then the implicitly tagged [0] set of certificates, the [1] set of CRLs and the
 * signer infos.
 */
public class EmbeddedTableParser {

    private final SequenceReader signedData;

    public EmbeddedTableParser(SequenceReader signedData) {
        this.signedData = signedData;
    }

    /** The set of certificates (the [0] field), or null when the structure carries none. */
    public SequenceReader parse() {
        for (int i = 0; i < signedData.size(); i++) {
            Asn1Encodable element = signedData.getElementAt(i);
            if (element instanceof TaggedObject && ((TaggedObject) element).getTag() == 0) {
                return SequenceReader.getTagged((TaggedObject) element, false);
            }
        }
        return null;
    }
}
