package com.spire.pdf.packages;

/**
 * The two values of a media feature that names the output's kind: the default
 * one and the alternate one.
 */
public enum TypeHandle {
    DEFAULT,
    ALTERNATE
}
