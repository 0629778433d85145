package com.spire.pdf.packages;

/**
 * How the content streams and images a document writes are encoded: left as they are, run-length,
 * DCT (JPEG) or Flate encoded, written raw, or compressed by the image codec's own mode.
 */
public enum ContentFilterType {
    None,
    RunLength,
    Dct,
    Flate,
    Raw,
    Compressed
}
