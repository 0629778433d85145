package com.spire.pdf.packages;

import java.io.IOException;

/** An ASN.1 SET read from a stream one element at a time. */
public interface Asn1Convertible2 extends Asn1Encodable {

    /** The next element, or null at the end of the set. */
    Asn1Encodable readNext() throws IOException;
}
