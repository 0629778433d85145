package com.spire.pdf.packages;

/**
 * The phase a task is in.
 */
public enum Phase {
    ACTIVE
}
