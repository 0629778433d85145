package com.spire.pdf.packages;

import java.io.IOException;

/** An ASN.1 constructed value read from a stream one element at a time. */
public interface ASN1StreamParser extends Asn1Encodable {

    /** The next element, or null at the end. */
    Asn1Encodable readObject() throws IOException;

    /** Reads the rest of the value and builds its whole primitive form. */
    AsnObject buildPrimitive() throws IOException;
}
