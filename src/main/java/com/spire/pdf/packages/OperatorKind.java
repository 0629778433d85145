package com.spire.pdf.packages;

public enum OperatorKind {
    DEFAULT,
    PS,
    ALT

}
