package com.spire.pdf.packages;

/**
 * The identifier under which the RIPEMD-160 registrar (PropertyRegistrar) aliases its digest:
 * RIPEMD-160 of the TeleTrusT arc.
 */
public interface PropertyKeys {
    ObjectIdentifier2 SUFFIX = PdfNameTable.RIPEMD160;
}
