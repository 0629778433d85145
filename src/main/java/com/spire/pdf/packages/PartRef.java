package com.spire.pdf.packages;

/**
 * A reference to a part of an XPS package: the part's path, the schema class it is read as,
 * and the root of the document that refers to it.
 */
public class PartRef {

    private final String path;
    private final Class partType;
    private final String root;

    public PartRef(String path, Class partType, String root) {
        this.path = path;
        this.partType = partType;
        this.root = root;
    }
}
