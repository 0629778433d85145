package com.spire.pdf.packages;

/**
 * Reads a field of a Word binary document's main text as a group: a field runs from its begin
 * mark (0x13) through its instructions and the separator (0x14), then its result, to its end
 * mark (0x15). The instructions are not shown; each paragraph of the result becomes a block of
 * the group, which the paragraph writer fills, and a field that begins in the result becomes a
 * group of its own, one level deeper.
 */
public class Tagger {
    private static final char FIELD_BEGIN = '\u0013';
    private static final char FIELD_SEPARATOR = '\u0014';
    private static final char FIELD_END = '\u0015';

    private Pipeline pipeline;
    private ParagraphStreamWriter writer;

    public void bind(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void setWriter(ParagraphStreamWriter writer) {
        this.writer = writer;
    }

    /**
     * Reads the field that begins at the position (its begin mark), nested depth fields deep, into
     * the group; returns the position after the field's end mark.
     */
    public int parseEntry(LayoutGroup group, int position, long depth) {
        int end = findEnd(position);
        int current = findResult(position + 1, end);
        while (current < end) {
            char glyph = pipeline.getContents().glyphAt(current);
            int next;
            if (new OperatorCheck(glyph).isOperator) {
                LayoutGroup inner = new LayoutGroup();
                next = parseEntry(inner, current, depth + 1);
                group.addGroup(inner);
            } else {
                StyledBlock block = new StyledBlock();
                group.addChild(block);
                next = writer.writeBlock(block, current, end, false);
            }
            current = next > current ? next : current + 1;
        }
        return Math.min(end + 1, getLength());
    }

    private int getLength() {
        return pipeline.getOptions().getData().size;
    }

    /** The position of the end mark of the field that begins at the position; the text's end where it has none. */
    private int findEnd(int position) {
        int nesting = 0;
        int length = getLength();
        for (int i = position; i < length; i++) {
            char glyph = pipeline.getContents().glyphAt(i);
            if (glyph == FIELD_BEGIN) {
                nesting++;
            } else if (glyph == FIELD_END && --nesting == 0) {
                return i;
            }
        }
        return length;
    }

    /**
     * The position after the field's separator, past the instructions and the fields nested in
     * them; the end mark's position where the field shows no result.
     */
    private int findResult(int position, int end) {
        int nesting = 0;
        for (int i = position; i < end; i++) {
            char glyph = pipeline.getContents().glyphAt(i);
            if (glyph == FIELD_BEGIN) {
                nesting++;
            } else if (glyph == FIELD_END) {
                nesting--;
            } else if (glyph == FIELD_SEPARATOR && nesting == 0) {
                return i + 1;
            }
        }
        return end;
    }
}
