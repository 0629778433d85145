package com.spire.pdf.packages;

/**
 * The named paper sizes a page size may be given as.
 */
public enum PaperSize {
    A5, A4, A3, B5, B4, LETTER, LEGAL, LEDGER
}
