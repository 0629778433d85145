package com.spire.pdf.packages;

/** Object identifiers of the CMS content types that signature handling checks. */
public interface PdfConstants3 {
    /** Signed data (PKCS #7 2). */
    ObjectIdentifier2 SIGNED_DATA = PdfNameTable2.SIGNED_DATA;
}
