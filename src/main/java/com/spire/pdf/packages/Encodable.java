package com.spire.pdf.packages;

/**
 * Something that makes the armored (PEM) block it is written as: a key, a certificate or any
 * other payload that a PEM writer is handed.
 */
public interface Encodable {
    ArmoredBlock generate() throws PdfIoException;
}
