package com.spire.pdf.packages;

/** The parser that an element parser reads arrays with. */
public class ArrayParser {
}
