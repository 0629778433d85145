package com.spire.pdf.exporting.xps.schema;

/**
 * A Choice branch of a markup-compatibility AlternateContent element: the namespace
 * prefixes it requires and its child elements.
 */
public class Choice {

    public String Requires;

    public Object[] Items;
}
