package com.spire.pdf.packages;

/**
 * The data an OCSP responder signs (RFC 6960, 4.2.1).
 * <pre>
 * ResponseData ::= SEQUENCE {
 *     version [0] EXPLICIT Version DEFAULT v1,
 *     responderID ResponderID,
 *     producedAt GeneralizedTime,
 *     responses SEQUENCE OF SingleResponse,
 *     responseExtensions [1] EXPLICIT Extensions OPTIONAL }
 * ResponderID ::= CHOICE { byName [1] Name, byKey [2] KeyHash }
 * </pre>
 */
public class SignedResponseData extends Asn1Base {
    private final IntegerValue version;
    private final ContentValue responderId;
    private final DateValue producedAt;
    private final SequenceReader responses;
    private final ContextSource extensions;

    public SignedResponseData(ContentValue responderId, DateValue producedAt, SequenceReader responses,
                              ContextSource extensions) {
        this.version = new IntegerValue(0L);
        this.responderId = responderId;
        this.producedAt = producedAt;
        this.responses = responses;
        this.extensions = extensions;
    }

    private SignedResponseData(SequenceReader seq) {
        int index = 0;
        TaggedObject first = (TaggedObject) seq.getObjectAt(0);
        if (first.getTagNo() == 0) {
            this.version = IntegerValue.getInstance(first, true);
            index++;
        } else {
            this.version = new IntegerValue(0L);
        }
        TaggedObject responder = (TaggedObject) seq.getObjectAt(index++);
        this.responderId = responder.getTagNo() == ContentValue.TAG_KEY_HASH
                ? new ContentValue(Asn1Octets.fromTagged(responder, true))
                : new ContentValue(DistinguishedName.getTagged(responder, true));
        this.producedAt = DateValue.getInstance(seq.getObjectAt(index++));
        this.responses = SequenceReader.getInstance(seq.getObjectAt(index++));
        this.extensions = seq.size() > index
                ? ContextSource.fromTagged((TaggedObject) seq.getObjectAt(index), true) : null;
    }

    /** The response data an object stands for: itself, its encoding or its sequence. */
    public static SignedResponseData fromObject(Object obj) {
        if (obj == null || obj instanceof SignedResponseData) {
            return (SignedResponseData) obj;
        }
        return new SignedResponseData(SequenceReader.getInstance(obj));
    }

    /** The version: 0 for v1. */
    public IntegerValue getCount() {
        return version;
    }

    /** Who signed the response. */
    public ContentValue getAttributes() {
        return responderId;
    }

    /** When the response was signed. */
    public DateValue getDate() {
        return producedAt;
    }

    /** The single responses, one a certificate asked about. */
    public SequenceReader getItems() {
        return responses;
    }

    /** The response extensions, or null. */
    public ContextSource getEntries() {
        return extensions;
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList items = new ObjectList();
        if (version.getNumber().signum() != 0) {
            items.add(new Asn1Wrapper(true, 0, version));
        }
        items.add(responderId);
        items.add(producedAt);
        items.add(responses);
        if (extensions != null) {
            items.add(new Asn1Wrapper(true, 1, extensions));
        }
        return new CachedSequence(items);
    }
}
