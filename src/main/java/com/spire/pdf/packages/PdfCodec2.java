package com.spire.pdf.packages;

/**
 * The codec that the value of a described item is read with. The items and the errors about
 * them only keep it and hand it on.
 */
public interface PdfCodec2 {
}
