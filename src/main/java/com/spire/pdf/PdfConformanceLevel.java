/*
 * Lists the conformance levels a document can target, each with an integer code. fromCode turns a
 * stored code back into a level, and toConformanceType translates a level into the matching
 * Pdf1A2001Level value.
 */
package com.spire.pdf;

import com.spire.pdf.packages.Pdf1A2001Level;

/**
 * The PDF/A or PDF/X standard a document keeps to; the code is what a thread's level is stored as.
 */
public enum PdfConformanceLevel {
    None(0),
    Pdf_A_1_B(1),
    Pdf_X_1_A_2001(2),
    Pdf_A_1_A(3),
    Pdf_A_2_A(4);

    private final int code;

    PdfConformanceLevel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PdfConformanceLevel fromCode(Integer code) {
        for (PdfConformanceLevel level : values()) {
            // Comparing the Integer with an int unboxes it, so a null code throws
            // NullPointerException. Example: 3 gives Pdf_A_1_A, while 7 matches nothing and throws
            // IllegalArgumentException.
            if (level.code == code) {
                return level;
            }
        }
        throw new IllegalArgumentException(String.valueOf(code));
    }

    public static Pdf1A2001Level toConformanceType(PdfConformanceLevel level) {
        switch (level) {
            case Pdf_A_1_B:
                return Pdf1A2001Level.PdfA1B;
            case Pdf_X_1_A_2001:
                return Pdf1A2001Level.PdfX1A2001;
            case Pdf_A_1_A:
                return Pdf1A2001Level.PdfA1A;
            case Pdf_A_2_A:
                return Pdf1A2001Level.PdfA2A;
            // None maps to Pdf1A2001Level.None; a null level throws NullPointerException at the
            // switch.
            default:
                return Pdf1A2001Level.None;
        }
    }
}
