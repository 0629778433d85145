package com.spire.pdf.exporting.xps.schema;

/**
 * The relationships part of an XPS package, as it is read: the relationship
 * that leads to the package's start part.
 */
public class Relationships {
    public Relationship Relationship;
}
