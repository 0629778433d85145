package com.spire.pdf.packages;

/**
 * The status of a certificate as an OCSP response gives it (RFC 6960, 4.2.1): good, which no
 * object stands for ({@link #KIND_4}, null), revoked, with when and why ({@link DatedValue}), or
 * unknown.
 */
public interface SignerBase {
    /** The status of a good certificate. */
    SignerBase KIND_4 = null;
}
