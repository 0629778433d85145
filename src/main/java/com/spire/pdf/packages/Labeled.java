package com.spire.pdf.packages;

/**
 * Has a label that it is shown or written with.
 */
public interface Labeled {

    String getLabel();
}
