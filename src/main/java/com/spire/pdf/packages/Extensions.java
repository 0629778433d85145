package com.spire.pdf.packages;

import java.util.Date;

/**
 * The time of a validation or certification service request (RFC 3029, DVCSTime): a CHOICE of
 * a GeneralizedTime or a time-stamp token (a ContentInfo carrying signed data).
 */
public class Extensions extends Asn1Base {
    private final DateValue time;
    private final CertBlock text;

    public Extensions(Date date) {
        this(new DateValue(date));
    }

    public Extensions(DateValue time) {
        this.time = time;
        this.text = null;
    }

    public Extensions(CertBlock token) {
        this.time = null;
        this.text = token;
    }

    /** The time read from itself, a GeneralizedTime or a ContentInfo sequence. */
    public static Extensions getInstance(Object obj) {
        if (obj == null || obj instanceof Extensions) {
            return (Extensions) obj;
        }
        if (obj instanceof Asn1Encodable && ((Asn1Encodable) obj).toPrimitive() instanceof DateValue) {
            return new Extensions((DateValue) ((Asn1Encodable) obj).toPrimitive());
        }
        return new Extensions(CertBlock.getInstance(obj));
    }

    /** The GeneralizedTime, or null where a time-stamp token is given. */
    public DateValue getTime() {
        return time;
    }

    /** The time-stamp token, or null where a GeneralizedTime is given. */
    public CertBlock getText() {
        return text;
    }

    @Override
    public AsnObject toPrimitive() {
        return time != null ? time : text.toPrimitive();
    }
}
