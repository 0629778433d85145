package com.spire.pdf.packages;

/** The common type of the library's cryptographic handlers. */
public interface CryptoObject {
}
