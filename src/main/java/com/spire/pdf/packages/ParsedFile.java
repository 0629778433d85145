package com.spire.pdf.packages;

/**
 * CMS authenticated-enveloped data (RFC 5083): the originator information, the recipient
 * informations, the encrypted content with the algorithm it is encrypted with, the
 * authenticated attributes, the MAC and the unauthenticated attributes.
 */
public class ParsedFile {
    private final PdfDictionary2 originatorInfo;
    private final Asn1Set recipientInfos;
    private final ContentSection encryptedContent;
    private final Asn1Set authAttrs;
    private final Asn1Octets mac;
    private final Asn1Set unauthAttrs;

    private ParsedFile(SequenceReader sequence) {
        int index = 1; // the version
        Asn1Encodable element = sequence.getElementAt(index++);
        PdfDictionary2 originator = null;
        if (element instanceof TaggedObject) {
            originator = PdfDictionary2.fromTagged((TaggedObject) element, false);
            element = sequence.getElementAt(index++);
        }
        this.originatorInfo = originator;
        this.recipientInfos = Asn1Set.fromObject(element);
        this.encryptedContent = new ContentSection(SequenceReader.getInstance(sequence.getElementAt(index++)));
        element = sequence.getElementAt(index++);
        Asn1Set authenticated = null;
        if (element instanceof TaggedObject) {
            authenticated = Asn1Set.getTagged((TaggedObject) element, false);
            element = sequence.getElementAt(index++);
        }
        this.authAttrs = authenticated;
        this.mac = Asn1Octets.getInstance(element);
        this.unauthAttrs = sequence.size() > index
                ? Asn1Set.getTagged((TaggedObject) sequence.getElementAt(index), false) : null;
    }

    public static ParsedFile getInstance(Object obj) {
        if (obj == null || obj instanceof ParsedFile) {
            return (ParsedFile) obj;
        }
        return new ParsedFile(SequenceReader.getInstance(obj));
    }

    /** The originator information; null where there is none. */
    public PdfDictionary2 getTrailer() {
        return this.originatorInfo;
    }

    public Asn1Set getObjectsTree() {
        return this.recipientInfos;
    }

    public ContentSection getXrefSection() {
        return this.encryptedContent;
    }

    /** The authenticated attributes; null where there are none. */
    public Asn1Set getRootRef() {
        return this.authAttrs;
    }

    public Asn1Octets getFileIdentifier() {
        return this.mac;
    }

    /** The unauthenticated attributes; null where there are none. */
    public Asn1Set getInfoRef() {
        return this.unauthAttrs;
    }

    /** The encrypted content: its type, the algorithm it is encrypted with and its bytes. */
    public static class ContentSection {
        private final ObjectIdentifier2 contentType;
        private final AlgorithmIdentifier2 algorithm;
        private final Asn1Octets content;

        ContentSection(SequenceReader sequence) {
            this.contentType = (ObjectIdentifier2) sequence.getElementAt(0);
            this.algorithm = AlgorithmIdentifier2.getInstance(sequence.getElementAt(1));
            this.content = sequence.size() > 2
                    ? Asn1Octets.fromTagged((TaggedObject) sequence.getElementAt(2), false) : null;
        }

        public AlgorithmIdentifier2 getTable() {
            return this.algorithm;
        }

        /** The encrypted bytes; null where the content is carried elsewhere. */
        public Asn1Octets getContent() {
            return this.content;
        }
    }
}
