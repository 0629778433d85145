package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Canvas;
import com.spire.pdf.exporting.xps.schema.Glyphs;
import com.spire.pdf.exporting.xps.schema.Path;

/**
 * Where an {@link XpsPageWriter} sends the items of an XPS page, one element at a time.
 */
public interface XpsTarget {

    void emitPath(Path path);

    void emitGlyphs(Glyphs glyphs);

    void emitCanvas(Canvas canvas);
}
