package com.spire.pdf.packages;

import java.io.IOException;

/**
 * PKIFailureInfo (RFC 3161, RFC 4210): the reasons a time-stamp or certificate request failed,
 * as the named bits of a bit string. The first named bit (badAlg) is the highest bit of the
 * first byte.
 */
public class CertificateList extends BitString {

    /** The requested TSA policy is not supported. */
    public static final int UNACCEPTED_POLICY = 1 << 8;
    /** The requested extension is not supported. */
    public static final int UNACCEPTED_EXTENSION = 1 << 23;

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
