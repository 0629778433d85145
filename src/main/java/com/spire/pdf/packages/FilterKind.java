package com.spire.pdf.packages;

/** The three kinds of filter that a switch over EnumSwitchMaps6 tells apart. */
public enum FilterKind {
    KIND_1, KIND_2, KIND_3
}
