package com.spire.pdf.packages;

/**
 * How the debug log reports a throwable.
 */
public enum ReportMode {
    LOG,
    PRINT
}
