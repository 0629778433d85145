package com.spire.pdf.packages;

/**
 * An element of a finite field, the base of its representations (Codeword and its kinds), each
 * of which carries out the field's arithmetic on its own form. Elements copy themselves.
 */
public abstract class Element implements Cloneable {
}
