package com.spire.pdf.packages;

/**
 * The level a document's licence gives: none found, evaluation, or full.
 */
public enum LicenseLevel {
    None,
    Evaluation,
    Full
}
