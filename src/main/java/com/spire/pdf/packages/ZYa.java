package com.spire.pdf.packages;

/**
 * The rendering intents of PDF (ISO 32000-1, 8.6.5.8): how colours are mapped into the output
 * device's gamut. A content renderer sets one by the ri operator or an ExtGState's RI entry, in
 * the order the names are looked up.
 */
public enum ZYa {
    ⱴ, ___2, ⱷ, __
}
