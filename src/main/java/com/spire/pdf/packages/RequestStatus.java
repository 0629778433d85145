package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * The status of a request (RFC 3161 / RFC 4210 PKIStatusInfo): a SEQUENCE of the status
 * (INTEGER: 0 granted, 1 granted with modifications, 2 rejection, ...), an optional text
 * (a SEQUENCE of UTF8 strings) and optional failure flags (a BIT STRING).
 */
public class RequestStatus extends Asn1Base {
    private IntegerValue status;
    private StatusText statusText;
    private BitString failInfo;

    private RequestStatus(SequenceReader seq) {
        Enumeration e = seq.getObjects();
        status = IntegerValue.getInstance(e.nextElement());
        while (e.hasMoreElements()) {
            Object next = e.nextElement();
            if (next instanceof BitString) {
                failInfo = (BitString) next;
            } else {
                statusText = StatusText.getInstance(next);
            }
        }
    }

    public static RequestStatus getInstance(Object obj) {
        if (obj == null || obj instanceof RequestStatus) {
            return (RequestStatus) obj;
        }
        return new RequestStatus(SequenceReader.getInstance(obj));
    }

    /** The status. */
    public BigInteger getVersion() {
        return status.getValue();
    }

    /** The status text, or null. */
    public StatusText getSerialSequence() {
        return statusText;
    }

    /** The failure flags, or null. */
    public BitString getIssuerData() {
        return failInfo;
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList v = new ObjectList();
        v.add(status);
        if (statusText != null) {
            v.add(statusText);
        }
        if (failInfo != null) {
            v.add(failInfo);
        }
        return new CachedSequence(v);
    }
}
