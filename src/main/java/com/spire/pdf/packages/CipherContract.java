package com.spire.pdf.packages;

/** Marks the ciphers that the provider serves through its cipher service (CipherSpiAdapter, CipherAdapter). */
public interface CipherContract {
}
