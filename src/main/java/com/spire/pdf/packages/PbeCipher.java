package com.spire.pdf.packages;

/**
 * Marks the cipher implementations that take password-based keys.
 */
public interface PbeCipher {
}
