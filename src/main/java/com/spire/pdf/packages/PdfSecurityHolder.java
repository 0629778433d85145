/*
 * Wraps one SecurityComponent in a public final field beside four int constants; with the
 * constructor private, only this class can create instances.
 */
package com.spire.pdf.packages;

public final class PdfSecurityHolder {

    public static final int MODE_ZERO = 0;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_FOUR = 4;

    public final SecurityComponent wrapped;

    private PdfSecurityHolder(SecurityComponent wrapped) {
        this.wrapped = wrapped;
    }
}
