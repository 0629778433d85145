package com.spire.pdf.packages;

/**
 * Thrown when a signer can't produce its signature.
 */
public class SignerException extends RuntimeException {
}
