package com.spire.pdf.packages;

/**
 * The drawn items a content container holds, read by position.
 */
public interface ElementView {

    int size();

    Object get(int index);
}
