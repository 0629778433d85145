package com.spire.pdf.packages;

/** Object identifiers of the CMS content types that signature handling checks. */
public interface PdfConstants3 {
    /** Signed data (PKCS #7 2). */
    ObjectIdentifier2 SIGNED_DATA = PdfNameTable2.SIGNED_DATA;
    /**
     * The content type of a data validation and certification request (RFC 3029, 8):
     * id-ct-DVCSRequestData, which a request is written under and checked for when read.
     */
    ObjectIdentifier2 DEFAULT_TYPE = new ObjectIdentifier2("1.2.840.113549.1.9.16.1.7");
    ObjectIdentifier2 EXPECTED_TYPE = DEFAULT_TYPE;
}
