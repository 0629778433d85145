package com.spire.pdf.packages;

/** The values of a mark list (NormalMarkList): 'normal' is its default. */
public enum MarkType {
    Normal
}
