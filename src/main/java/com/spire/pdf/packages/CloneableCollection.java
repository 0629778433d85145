package com.spire.pdf.packages;

/** The parameters a certificate store is set up from, which the store can copy. */
public interface CloneableCollection extends Cloneable {

    Object clone();
}
