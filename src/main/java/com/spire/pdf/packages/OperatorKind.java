package com.spire.pdf.packages;

public enum OperatorKind {
    PS,
    ALT;

    /** The back end its callers take when they name none: the page-description one. */
    public static final OperatorKind DEFAULT = PS;
}
