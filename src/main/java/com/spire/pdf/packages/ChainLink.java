/*
 * Singly linked chain node whose successor can be read and replaced.
 */
package com.spire.pdf.packages;

public interface ChainLink {
    ChainLink getNext();

    void setNext(ChainLink chainLink);
}
