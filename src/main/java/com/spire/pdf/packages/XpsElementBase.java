package com.spire.pdf.packages;

/**
 * An element of an XPS page's markup, known by its element name.
 */
public class XpsElementBase {
    /** The element's name. */
    public final String name;

    public XpsElementBase(String name) {
        this.name = name;
    }
}
