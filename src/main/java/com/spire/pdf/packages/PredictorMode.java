package com.spire.pdf.packages;

/**
 * How a row of samples is stored: predicted, plain, or raw.
 */
public enum PredictorMode {
    PREDICTED, PLAIN, RAW
}
