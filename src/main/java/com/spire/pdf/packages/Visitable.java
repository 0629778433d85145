package com.spire.pdf.packages;

/**
 * An element of a text structure that lets a visitor see it, and hands the
 * visitor on to what it holds.
 */
public interface Visitable {
    void accept(Visitor visitor);
}
