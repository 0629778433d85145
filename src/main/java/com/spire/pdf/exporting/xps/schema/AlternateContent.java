package com.spire.pdf.exporting.xps.schema;

/**
 * A markup-compatibility AlternateContent element: its Choice branches, each
 * naming what it requires, and its Fallback, in document order.
 */
public class AlternateContent {

    public Object[] Items;
}
