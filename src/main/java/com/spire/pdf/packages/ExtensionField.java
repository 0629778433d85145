package com.spire.pdf.packages;

/** How an extension field is built over its subfield: its degree over it. */
public interface ExtensionField {

    int getDegree();
}
