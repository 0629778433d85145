package com.spire.pdf.packages;

/** The values of a list chain (ListChain): the default item is its default. */
public enum ListElement {
    DEFAULT_ITEM
}
