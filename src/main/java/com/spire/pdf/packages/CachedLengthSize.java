/*
 * Reports a length and writes bytes to a buffer using four cached segments (head, body, middle,
 * tail) built from the current source, and falls back to the source itself when any segment is
 * absent. The constructor builds the segments unless told to defer, and notifyChanged drops all
 * four so later calls use the source again. getCount stores its result in the inherited depth
 * field and fillBuffer reads that field, and within this class only getCount sets it, so
 * fillBuffer sees a new length only after getCount has run.
 */
package com.spire.pdf.packages;

public abstract class CachedLengthSize<T extends SequentialFieldLayout> extends NodeVisitor<T> {
    private SrcCollection tailCache;
    private IntValueOpList headCache;
    private IntValueOpList middleCache;
    private IntValueOpList bodyCache;

    public CachedLengthSize() {
    }

    public CachedLengthSize(SequentialFieldLayout layout) {
        // Uses the layout's sequence as the source, with the caches built immediately.
        this(layout.getSequence(), 0, false);
    }

    /**
     * When deferred is true the caches stay null, so getCount and fillBuffer fall back to the
     * current source.
     */
    public CachedLengthSize(AnnotationSettings settings, int i, boolean deferred) {
        super(settings);
        if (!deferred) {
            initCaches();
        }
    }

    // Each segment starts where the previous one ends
    private void ensureCaches(AnnotationSettings settings) {
        // Rebuilds all four segments whenever any one is missing, so a partly cleared set is
        // replaced as a whole.
        if (this.headCache == null || this.bodyCache == null || this.middleCache == null || this.tailCache == null) {
            this.headCache = new IntValueOpList(settings);
            this.bodyCache = new IntValueOpList(settings, 0, this.headCache.getEndOffset());
            this.middleCache = new IntValueOpList(settings, 0, this.bodyCache.getEndOffset());
            this.tailCache = new SrcCollection(settings, this.middleCache.getEndOffset());
        }
    }

    /**
     * Copies the whole current source into the buffer and reports the source's length as the
     * number of bytes written.
     */
    private int computeLength(ByteBuffer3 buffer) {
        AnnotationSettings currentSource = currentSource();
        currentSource.copyTo(buffer);
        return currentSource.getLength();
    }

    private void initCaches() {
        ensureCaches(currentSource());
        activate();
    }

    private void setCachedLength(AnnotationSettings settings) {
        // A null source counts as length 0, which makes fillBuffer write nothing.
        this.depth = settings != null ? settings.getLength() : 0;
    }

    @Override
    public int getCount() {
        // With caches present the count is the tail segment's end offset; otherwise it is the
        // source length.
        if (this.tailCache != null) {
            this.depth = this.tailCache.endOffset();
        } else {
            setCachedLength(currentSource());
        }
        return this.depth;
    }

    @Override
    public void notifyChanged() {
        // depth keeps its last value until getCount runs again.
        this.headCache = null;
        this.bodyCache = null;
        this.tailCache = null;
        this.middleCache = null;
    }

    @Override
    public int fillBuffer(ByteBuffer3 buffer) {
        // Returns 0 when depth is 0, the source length when any cache is missing, and otherwise
        // the sum of the bytes each segment writes, in the order head, body, middle, tail.
        return this.depth == 0 ? 0 : (this.headCache == null || this.bodyCache == null || this.middleCache == null || this.tailCache == null) ? computeLength(buffer) : (((this.headCache.write(buffer) + this.bodyCache.write(buffer)) + this.middleCache.write(buffer)) + this.tailCache.write(buffer)) ;
    }

    @Override
    public boolean hasCapacity() {
        return true;
    }
}
