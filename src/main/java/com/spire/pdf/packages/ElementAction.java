package com.spire.pdf.packages;

/** An action done on each element of a list. */
public interface ElementAction<T> {

    void invoke(T element);
}
