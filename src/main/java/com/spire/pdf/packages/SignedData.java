package com.spire.pdf.packages;

/**
 * The CMS EnvelopedData (RFC 5652, 6.1): content encrypted for its recipients.
 * <pre>
 * EnvelopedData ::= SEQUENCE {
 *     version CMSVersion,
 *     originatorInfo [0] IMPLICIT OriginatorInfo OPTIONAL,
 *     recipientInfos RecipientInfos,
 *     encryptedContentInfo EncryptedContentInfo,
 *     unprotectedAttrs [1] IMPLICIT UnprotectedAttributes OPTIONAL }
 * </pre>
 */
public class SignedData extends Asn1Base {
    private final IntegerValue version;
    private final SequenceReader originatorInfo;
    private final Asn1Set recipientInfos;
    private final PdfLinkAnnotationInfo encryptedContentInfo;
    private final Asn1Set unprotectedAttributes;

    private SignedData(SequenceReader seq) {
        int index = 0;
        this.version = IntegerValue.getInstance(seq.getObjectAt(index++));
        Asn1Encodable next = seq.getObjectAt(index++);
        if (next instanceof TaggedObject) {
            this.originatorInfo = SequenceReader.getInstance((TaggedObject) next, false);
            next = seq.getObjectAt(index++);
        } else {
            this.originatorInfo = null;
        }
        this.recipientInfos = Asn1Set.fromObject(next);
        this.encryptedContentInfo = PdfLinkAnnotationInfo.getInstance(seq.getObjectAt(index++));
        this.unprotectedAttributes = seq.size() > index
                ? Asn1Set.getTagged((TaggedObject) seq.getObjectAt(index), false) : null;
    }

    /** The enveloped data an object stands for: itself, its encoding or its sequence. */
    public static SignedData getInstance(Object obj) {
        if (obj == null || obj instanceof SignedData) {
            return (SignedData) obj;
        }
        return new SignedData(SequenceReader.getInstance(obj));
    }

    /** The originator's certificates and revocation lists, or null. */
    public SequenceReader getCertInfo() {
        return originatorInfo;
    }

    /** The recipient infos. */
    public Asn1Set getCatalog() {
        return recipientInfos;
    }

    /** The encrypted content info. */
    public PdfLinkAnnotationInfo getLinkInfo() {
        return encryptedContentInfo;
    }

    /** The unprotected attributes, or null. */
    public Asn1Set getStructure() {
        return unprotectedAttributes;
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList items = new ObjectList();
        items.add(version);
        if (originatorInfo != null) {
            items.add(new Asn1Wrapper(false, 0, originatorInfo));
        }
        items.add(recipientInfos);
        items.add(encryptedContentInfo);
        if (unprotectedAttributes != null) {
            items.add(new Asn1Wrapper(false, 1, unprotectedAttributes));
        }
        return new CachedSequence(items);
    }
}
