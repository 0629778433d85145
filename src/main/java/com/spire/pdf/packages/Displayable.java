package com.spire.pdf.packages;

/** An object that shows itself as text. */
public interface Displayable {

    String toString();
}
