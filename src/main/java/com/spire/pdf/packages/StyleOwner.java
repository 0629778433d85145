package com.spire.pdf.packages;

/**
 * The owner of a text style state ({@link TextStyleState}): the state keeps a reference to the
 * object it belongs to; its callers use no member of it.
 */
public class StyleOwner {
}
