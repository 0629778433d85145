package com.spire.pdf.exporting.xps.schema;

/** The Fallback branch of a markup-compatibility AlternateContent element: its child elements. */
public class Fallback {

    public Object[] Items;
}
