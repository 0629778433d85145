package com.spire.pdf.packages;

/**
 * The base kinds of token a weigher tells apart.
 */
public enum InternalTokenType {
    TYPE_PRIMARY, TYPE_SECONDARY
}
