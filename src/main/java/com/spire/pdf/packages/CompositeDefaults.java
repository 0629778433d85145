/*
 * Composite with fixed settings: flags true and false and a filter stage wrapping a new glyph name
 * table.
 */
package com.spire.pdf.packages;

public class CompositeDefaults extends CompositeBase {
    public CompositeDefaults() {
        super(true, false, new FilterStage(new GlyphNameTable()));
    }
}
