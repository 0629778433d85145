package com.spire.pdf.packages;

/**
 * The content of a CMS encrypted-data message (RFC 5652, 8): its version, the information on the
 * encrypted content (its type, the algorithm it is encrypted with and the encrypted bytes) and,
 * if any, its unprotected attributes ([1]).
 */
public class CmsEncryptedData {

    private final IntegerValue version;
    private final PdfLinkAnnotationInfo encryptedContentInfo;
    private final TaggedObject unprotectedAttributes;

    private CmsEncryptedData(SequenceReader seq) {
        this.version = IntegerValue.getInstance(seq.getObjectAt(0));
        this.encryptedContentInfo = PdfLinkAnnotationInfo.getInstance(seq.getObjectAt(1));
        this.unprotectedAttributes = seq.size() > 2 ? (TaggedObject) seq.getObjectAt(2) : null;
    }

    public static CmsEncryptedData parse(Object obj) {
        if (obj instanceof CmsEncryptedData) {
            return (CmsEncryptedData) obj;
        }
        return obj != null ? new CmsEncryptedData(SequenceReader.getInstance(obj)) : null;
    }

    /** The type of the content, the algorithm it is encrypted with and the encrypted bytes. */
    public PdfLinkAnnotationInfo readContent() {
        return encryptedContentInfo;
    }
}
