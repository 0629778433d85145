package com.spire.pdf.packages;

/**
 * A time-stamp response (RFC 3161 TimeStampResp): the status of the request, and, where the
 * request was granted, the time-stamp token (a signed CMS ContentInfo).
 */
public class ParsedPdf extends Asn1Base {
    private final RequestStatus status;
    private final CertBlock token;

    public ParsedPdf(RequestStatus status, CertBlock token) {
        this.status = status;
        this.token = token;
    }

    private ParsedPdf(SequenceReader seq) {
        this.status = RequestStatus.getInstance(seq.getObjectAt(0));
        this.token = seq.size() > 1 ? CertBlock.getInstance(seq.getObjectAt(1)) : null;
    }

    public static ParsedPdf getInstance(Object obj) {
        if (obj instanceof ParsedPdf) {
            return (ParsedPdf) obj;
        }
        return obj == null ? null : new ParsedPdf(SequenceReader.getInstance(obj));
    }

    /** The status of the request. */
    public RequestStatus getBody() {
        return status;
    }

    /** The time-stamp token, or null where the request was refused. */
    public CertBlock getSignerData() {
        return token;
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList items = new ObjectList();
        items.add(status);
        if (token != null) {
            items.add(token);
        }
        return new CachedSequence(items);
    }
}
