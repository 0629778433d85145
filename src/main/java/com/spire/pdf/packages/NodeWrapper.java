package com.spire.pdf.packages;

/**
 * A context lookup subtable of format 2 (glyph classes): two header fields, the coverage and the
 * class definition offsets, then the offsets of its class rule sets, one for each class.
 */
public class NodeWrapper extends NodeListBase<TextStateFactory> {
    private static final int HEADER_FIELDS = 2;

    public NodeWrapper(AnnotationSettings data, int offset, boolean lazy) {
        super(data, offset, lazy);
    }

    /** Two header fields, the coverage and the class definition offsets, before the rule set offsets. */
    @Override
    public int getKind() {
        return HEADER_FIELDS;
    }

    @Override
    public TextStateFactory createChild(AnnotationSettings data, boolean lazy) {
        return new TextStateFactory(data, 0, lazy);
    }
}
