package com.spire.pdf.packages;

/**
 * The status of a certificate its OCSP responder knows nothing of (RFC 6960, 4.2.1: unknown,
 * an UnknownInfo NULL).
 */
public class StatusUnknown implements SignerBase {
}
