package com.spire.pdf.packages;

import java.io.IOException;

/**
 * PKIFailureInfo (RFC 3161, RFC 4210): the reasons a time-stamp or certificate request failed,
 * as the named bits of a bit string. The first named bit (badAlg) is the highest bit of the
 * first byte.
 */
public class CertificateList extends BitString {

    /** Unrecognized or unsupported algorithm identifier. */
    public static final int BAD_ALG = 1 << 7;
    /** Integrity check failed. */
    public static final int BAD_MESSAGE_CHECK = 1 << 6;
    /** Transaction not permitted or supported. */
    public static final int BAD_REQUEST = 1 << 5;
    /** The message time was not close enough to the system time. */
    public static final int BAD_TIME = 1 << 4;
    /** No certificate could be found matching the criteria. */
    public static final int BAD_CERT_ID = 1 << 3;
    /** The data submitted has the wrong format. */
    public static final int BAD_DATA_FORMAT = 1 << 2;
    /** The authority indicated in the request is different from the one creating the response. */
    public static final int WRONG_AUTHORITY = 1 << 1;
    /** The requester's data is incorrect (notary services). */
    public static final int INCORRECT_DATA = 1;
    /** The time-stamp is missing. */
    public static final int MISSING_TIME_STAMP = 1 << 15;
    /** The proof-of-possession failed. */
    public static final int BAD_POP = 1 << 14;
    /** The TSA's time source is not available. */
    public static final int TIME_NOT_AVAILABLE = 1 << 9;
    /** The requested TSA policy is not supported. */
    public static final int UNACCEPTED_POLICY = 1 << 8;
    /** The requested extension is not supported. */
    public static final int UNACCEPTED_EXTENSION = 1 << 23;
    /** The additional information requested could not be understood or is not available. */
    public static final int ADD_INFO_NOT_AVAILABLE = 1 << 22;
    /** The request cannot be handled due to system failure. */
    public static final int SYSTEM_FAILURE = 1 << 30;

    public CertificateList(int info) {
        super(intToBytes(info), padBitsOf(info));
    }

    public CertificateList(BitString info) {
        super(info.getBytes(), info.getPadBits());
    }

    /** The failure bits as a number, 0 where none is set. */
    public int getStatus() {
        return intValue();
    }

    /** The encoding of the bit string under the given rules ("DER" or "BER"). */
    public byte[] format(String encoding) throws IOException {
        return getEncoded(encoding);
    }
}
