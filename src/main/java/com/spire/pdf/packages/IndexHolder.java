package com.spire.pdf.packages;

/**
 * An object that keeps the index it is given.
 */
public interface IndexHolder {
    void setIndex(int value);
}
