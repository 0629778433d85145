package com.spire.pdf.packages;

/**
 * Builds one glyph set of a {@link PairCollection}: its glyph list is read from the set's data
 * and written back as it stands.
 */
public class PairSegment extends NodeVisitor<PairEntry> {
    private IntValueOpList glyphs;
    private int length;

    public PairSegment() {
    }

    public PairSegment(PairEntry entry) {
        this(entry.getSequence(), false);
    }

    public PairSegment(AnnotationSettings data, boolean deferred) {
        super(data);
        if (!deferred) {
            this.glyphs = new IntValueOpList(currentSource());
            activate();
        }
    }

    @Override
    public PairEntry createItem(AnnotationSettings data) {
        return new PairEntry(data, 0, true);
    }

    @Override
    public int fillBuffer(ByteBuffer3 output) {
        if (this.length == 0) {
            return 0;
        }
        if (this.glyphs != null) {
            return this.glyphs.write(output);
        }
        AnnotationSettings source = currentSource();
        source.copyTo(output);
        return source.size();
    }

    @Override
    public int getCount() {
        if (this.glyphs != null) {
            this.length = this.glyphs.endOffset();
        } else {
            AnnotationSettings source = currentSource();
            this.length = source != null ? source.size() : 0;
        }
        return this.length;
    }

    @Override
    public void notifyChanged() {
        this.glyphs = null;
    }

    @Override
    public boolean hasCapacity() {
        return true;
    }
}
