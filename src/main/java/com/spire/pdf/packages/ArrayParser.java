package com.spire.pdf.packages;

/** The parser that an element parser reads arrays with. */
public abstract class ArrayParser {
    /** Reads the array that the reader stands at, as the resources it names. */
    public abstract ResourceSet parse(TokenReader3 reader);
}
