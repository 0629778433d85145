/*
 * Gives the base a FilterStage wrapping a new GlyphNameTable.
 */
package com.spire.pdf.packages;

public class ReaderAdapter extends CompositeBase
{
    public ReaderAdapter()
    {
        super(new FilterStage(new GlyphNameTable()));
    }
}
