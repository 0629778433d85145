package com.spire.pdf.packages;

/**
 * The formatting a table style applies to each cell of a table laid out with it (ShapeNode.draw,
 * LinkedStyle): given the block the table is laid out as, the options, the cell's entry, its row
 * and the context the row is rendered in.
 */
public interface FormatApplier {
    void apply(BlockElement element, Options3 options, Entry entry, TableRowElement row, Context4 context);
}
