package com.spire.pdf.packages;

/**
 * The signature field a {@link SignerContext} signs into.
 */
public class SignatureField {
}
