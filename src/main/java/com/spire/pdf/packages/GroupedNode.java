package com.spire.pdf.packages;

/**
 * An alternate substitution subtable of a GSUB lookup (type 3), format 1: the coverage of the
 * glyphs it may replace and, for each of them in coverage order, the set of glyphs it may be
 * replaced by. An alternate set has the shape of a multiple substitution's sequence (a count and
 * the glyph ids), so its sets are read as those are.
 */
public class GroupedNode extends PdfRecordCollection {

    public GroupedNode(AnnotationSettings pool, int offset, boolean isIndirect) {
        super(pool, offset, isIndirect);
    }
}
