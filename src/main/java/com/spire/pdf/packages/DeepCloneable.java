package com.spire.pdf.packages;

/**
 * An object that can make a copy of itself and of all it holds (its implementers copy through Object.clone).
 */
public interface DeepCloneable extends Cloneable {

    Object deepClone();
}
