package com.spire.pdf.packages;

/**
 * A reference to a part of an XPS package: the part's path, the schema class it is read as,
 * and the root of the document that refers to it.
 */
public class PartRef {

    public PartRef(String path, Class partType, String root) {
    }
}
