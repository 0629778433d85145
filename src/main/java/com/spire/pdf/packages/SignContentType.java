package com.spire.pdf.packages;

/**
 * The kinds of content that a signature's appearance lays out.
 */
public enum SignContentType {
    Image,
    Label,
    Text,
    Detail,
    Graphic,
    Empty
}
