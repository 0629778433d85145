package com.spire.pdf.packages;

/**
 * An object that can make a copy of itself and of all it holds.
 */
public interface DeepCloneable {

    Object deepClone();
}
