/*
 * Wraps a range of an AnnotationSettings buffer as a record whose header is five 16-bit values at
 * byte offsets 0, 2, 4, 6 and 8, read by the getters. The factory create reads the signed first
 * short of the range to choose GlyphLocationTable (non-negative, or an empty range) or
 * CompositeGlyph (negative). The first short is cached as rootValue when constructed, while the
 * other getters read the buffer on each call. getOffset runs the subclass's validate before
 * returning the base offset.
 */
package com.spire.pdf.packages;

public abstract class AbstractNodeRecord extends AbstractRangeSource
{
    private final int rootValue;
    private final NodeKind kind;
    public volatile boolean flushed;
    public final Object lock;
    
    public AbstractNodeRecord(final AnnotationSettings annotationSettings, final int offset, final int length, final NodeKind kind) {
        super(annotationSettings, offset, length);
        this.flushed = false;
        this.lock = new Object();
        this.kind = kind;
        // An empty sequence yields a root value of 0 instead of reading past the end.
        this.rootValue = ((sequence.length() != 0) ? sequence.readShort(0) : 0);
    }
    
    public AbstractNodeRecord(final AnnotationSettings annotationSettings, final NodeKind kind) {
        super(annotationSettings);
        this.flushed = false;
        this.lock = new Object();
        this.kind = kind;
        this.rootValue = ((sequence.length() != 0) ? sequence.readShort(0) : 0);
    }
    
    public static NodeKind typeOf(final AnnotationSettings annotationSettings, final int offset, final int length) {
        return computeKind(annotationSettings, offset, length);
    }
    
    public static AbstractNodeRecord create(final CellCollection cellCollection, final AnnotationSettings annotationSettings, final int offset, final int length) {
        return (computeKind(annotationSettings, offset, length) == NodeKind.SIMPLE) ? new GlyphLocationTable(annotationSettings, offset, length) : new CompositeGlyph(annotationSettings, offset, length);
    }
    
    private static NodeKind computeKind(final AnnotationSettings annotationSettings, final int offset, final int length) {
        // Only an offset past the end throws; an offset equal to the length passes this check.
        if (offset > annotationSettings.length()) {
            throw new IndexOutOfBoundsException();
        }
        // A zero length counts as SIMPLE without reading; otherwise a first short of -1 gives
        // COMPOSITE, and 0 or more gives SIMPLE.
        return (length == 0) ? NodeKind.SIMPLE : ((annotationSettings.readShort(offset) >= 0) ? NodeKind.SIMPLE : NodeKind.COMPOSITE);
    }
    
    public int getSizeValue() {
        return sequence.readShort(8);
    }
    
    public int getRowCount() {
        return sequence.readShort(4);
    }
    
    /**
     * The glyph's whole data, header included.
     */
    public AnnotationSettings getData() {
        return this.sequence;
    }

    public int getRootValue() {
        return this.rootValue;
    }
    
    public int getStyleIndex() {
        return sequence.readShort(6);
    }
    
    public abstract int getLength();
    
    @Override
    public int getOffset() {
        // validate runs first, so every offset read goes through the subclass check.
        this.validate();
        return super.getOffset();
    }
    
    public abstract AnnotationSettings getBuffer();
    
    @Override
    public String toString() {
        return String.format(TextCodec.decode(""), this.getType(), this.getRootValue(), this.getColumnCount(), this.getRowCount(), this.getStyleIndex(), this.getSizeValue());
    }
    
    public int getColumnCount() {
        return sequence.readShort(2);
    }
    
    public NodeKind getType() {
        return this.kind;
    }
    
    public abstract void validate();
}
