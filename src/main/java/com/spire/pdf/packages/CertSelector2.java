package com.spire.pdf.packages;

/** A selection rule that can be copied: each copy goes on selecting by the same rule. */
public interface CertSelector2 extends Cloneable {

    Object clone();
}
