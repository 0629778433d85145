package com.spire.pdf.packages;

/**
 * How the space of a justified line is spread.
 */
public enum ItemType {
    DEFAULT, AUTO, None, INTER_WORD, INTER_IDEOGRAPH, INTER_CLUSTER, DISTRIBUTE, KASHIDA
}
