package com.spire.pdf.packages;

/** Escapes text for where it is written: a whole text, or a name. */
public interface Escaper {

    String escape(String text);

    String escapeName(String name);
}
