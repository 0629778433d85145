package com.spire.pdf.packages;

/** Where a signature's attributes come from, as the signature builder is given it. */
public class AttributeSource {
}
