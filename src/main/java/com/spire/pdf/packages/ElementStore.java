package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a ligature substitution subtable of format 1, after its format: the coverage
 * offset, then the offsets of its ligature sets, one for each covered glyph in coverage order.
 */
public class ElementStore extends NodeListBase<ElementRecord> {
    /** The coverage table: the first glyphs of the ligatures. */
    public final SummaryInfo summary;
    /** The ligature sets, in coverage order. */
    public final List<ElementRecord> entries = new ArrayList<ElementRecord>();

    public ElementStore(AnnotationSettings data, int offset, boolean lazy) {
        super(data, offset, lazy);
        this.summary = new SummaryInfo(data.slice(resolveIndex(0)), 0, lazy);
        for (int i = 0; i < size(); i++) {
            this.entries.add(get(i));
        }
    }

    /** One header field, the coverage offset, before the ligature set offsets. */
    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public ElementRecord createChild(AnnotationSettings data, boolean lazy) {
        return new ElementRecord(data, 0, lazy);
    }

    public ElementRecord getItem(int index) {
        return this.entries.get(index);
    }
}
