package com.spire.pdf.packages;

/**
 * The signer a {@link SignatureValidator} checks, as its provider gives it.
 */
public class RequiredItem {
}
