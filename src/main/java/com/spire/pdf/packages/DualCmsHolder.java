/*
 * Holds exactly one of two readers, chosen by the index set during the superclass constructor.
 * Index 1 builds a PackedShortReader over the source, index 2 a FallbackReader, and any other
 * index throws IllegalStateException. So a constructed holder always has one reader set and the
 * other null. The require* methods check the index before returning, and getSummaryInfo forwards
 * to whichever reader exists.
 */
package com.spire.pdf.packages;

public class DualCmsHolder extends AbstractKeyedNode {
    private final PackedShortReader packedReader;
    private final FallbackReader fallbackReader;

    public DualCmsHolder(AnnotationSettings context, int kind, boolean flag) {
        super(context, kind, flag);
        // The switch reads this.index and getSource() as set by super(...), so both must be ready
        // when the superclass constructor returns.
        switch (this.index) {
            case 1:
                this.packedReader = new PackedShortReader(context, this.getSource(), flag);
                this.fallbackReader = null;
                break;
            case 2:
                this.packedReader = null;
                this.fallbackReader = new FallbackReader(context, this.getSource(), flag);
                break;
            default:
                throw new IllegalStateException(new StringBuilder().insert(0, ReaderStateText.decode("")).append(this.index).append(ReaderKindText.decode("")).toString());
        }

    }

    /**
     * These static accessors skip the index check and return the field as is, which can be null.
     */
    public static PackedShortReader packedReaderOf(DualCmsHolder holder) {
        return holder.packedReader;
    }

    public static FallbackReader fallbackReaderOf(DualCmsHolder holder) {
        return holder.fallbackReader;
    }

    public FallbackReader requireFallbackReader() {
        if (this.index != 2) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, ReaderStateText.decode("")).append(this.index).toString());
        } else {
            return this.fallbackReader;
        }
    }

    public SummaryInfo getSummaryInfo() {
        switch (this.index) {
            case 1:
                return this.packedReader.pixels;
            case 2:
                return this.fallbackReader.pixels;
            default:
                throw new IllegalArgumentException(new StringBuilder().insert(0, ReaderStateText.decode("")).append(this.index).toString());
        }
    }

    public PackedShortReader requirePackedReader() {
        if (this.index != 1) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, ReaderKindText.decode("")).append(this.index).toString());
        } else {
            return this.packedReader;
        }
    }
}
