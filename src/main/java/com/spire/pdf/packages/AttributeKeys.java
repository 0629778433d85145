package com.spire.pdf.packages;

/**
 * The constants that the binary field types and the stream helpers share as one interface; none
 * of them is read through it here, so it names none.
 */
public interface AttributeKeys {
}
