package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * A list of glyph ids in a font layout subtable (the sequence of a multiple substitution, the
 * set of an alternate substitution): a count, then the 16-bit glyph ids, read when first walked.
 */
public class TreeItem extends IndexSource implements Iterable<IntValueOp> {
    private final IntValueOpList values;

    public TreeItem(AnnotationSettings data, int offset, boolean lazy) {
        super(data, offset, lazy);
        this.values = new IntValueOpList(data, 0, offset);
    }

    public TreeItem(IntValueOpList values) {
        super(values.source, values.position, false);
        this.values = values;
    }

    /** No header fields: the count starts the table. */
    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public Iterator<IntValueOp> iterator() {
        return this.values.iterator();
    }
}
