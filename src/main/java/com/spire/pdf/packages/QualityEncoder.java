package com.spire.pdf.packages;

/**
 * The encoder that image quality settings are made for.
 */
public class QualityEncoder {
}
