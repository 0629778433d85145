package com.spire.pdf.packages;

/**
 * The CMS SignedData (RFC 5652, 5.1) as a PKCS #7 file of certificates and revocation lists
 * holds it.
 * <pre>
 * SignedData ::= SEQUENCE {
 *     version CMSVersion,
 *     digestAlgorithms DigestAlgorithmIdentifiers,
 *     encapContentInfo EncapsulatedContentInfo,
 *     certificates [0] IMPLICIT CertificateSet OPTIONAL,
 *     crls [1] IMPLICIT RevocationInfoChoices OPTIONAL,
 *     signerInfos SignerInfos }
 * </pre>
 */
public class SignedContent extends Asn1Base {
    private final IntegerValue version;
    private final Asn1Set digestAlgorithms;
    private final Asn1Encodable contentInfo;
    private final Asn1Set certificates;
    private final Asn1Set crls;
    private final Asn1Set signerInfos;

    private SignedContent(SequenceReader seq) {
        int index = 0;
        this.version = IntegerValue.getInstance(seq.getObjectAt(index++));
        this.digestAlgorithms = Asn1Set.fromObject(seq.getObjectAt(index++));
        this.contentInfo = seq.getObjectAt(index++);
        Asn1Set certs = null;
        Asn1Set revocations = null;
        while (seq.getObjectAt(index) instanceof TaggedObject) {
            TaggedObject tagged = (TaggedObject) seq.getObjectAt(index++);
            if (tagged.getTagNo() == 0) {
                certs = Asn1Set.getTagged(tagged, false);
            } else {
                revocations = Asn1Set.getTagged(tagged, false);
            }
        }
        this.certificates = certs;
        this.crls = revocations;
        this.signerInfos = Asn1Set.fromObject(seq.getObjectAt(index));
    }

    public static SignedContent getInstance(Object obj) {
        if (obj == null || obj instanceof SignedContent) {
            return (SignedContent) obj;
        }
        return new SignedContent(SequenceReader.getInstance(obj));
    }

    /** The content that was signed: its type and, unless the signature is detached, its bytes. */
    public static final class ContentInfo {
        private final ObjectIdentifier2 contentType;
        private final Asn1Octets content;

        private ContentInfo(CertBlock block) {
            this.contentType = block.getContentType();
            this.content = block.getContent() != null ? Asn1Octets.getInstance(block.getContent()) : null;
        }

        public ObjectIdentifier2 getContentType() {
            return contentType;
        }

        /** The content's octets, or null for a detached signature. */
        public Asn1Octets getContent() {
            return content;
        }
    }

    /** The encapsulated content info. */
    public ContentInfo getContentInfo() {
        return new ContentInfo(CertBlock.getInstance(contentInfo));
    }

    /** The signer infos. */
    public Asn1Set getSignerInfos() {
        return signerInfos;
    }

    /** The certificates the signed data carries, or null. */
    public Asn1Set getCertificates() {
        return certificates;
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList items = new ObjectList();
        items.add(version);
        items.add(digestAlgorithms);
        items.add(contentInfo);
        if (certificates != null) {
            items.add(new Asn1Wrapper(false, 0, certificates));
        }
        if (crls != null) {
            items.add(new Asn1Wrapper(false, 1, crls));
        }
        items.add(signerInfos);
        return new CachedSequence(items);
    }
}
