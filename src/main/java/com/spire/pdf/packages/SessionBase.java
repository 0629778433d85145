package com.spire.pdf.packages;

/**
 * A strip decoder of a TIFF image whose compression is undone one block at a
 * time: a subclass sets its decompressor up for a strip and turns each block
 * of compressed bytes into output; painting a region hands the work to a
 * {@link ScanlineDecoder2}. A region over {@link #getMaxSize} pixels (when it
 * is set above 0) is refused.
 *
 * Subclasses name the set-up {@code init} or {@code initRenderer} and the
 * block step {@code process} or {@code decodeSegment}; each name hands on to
 * the other, and a subclass gives one of each.
 */
public abstract class SessionBase extends PairedSequenceShape {
    private static int maxSize;
    private final ColorPair colors;

    public SessionBase(TiffDirectory directory, int offsetX, int offsetY, ColorPair colors) {
        super(directory, offsetX, offsetY);
        this.colors = colors;
    }

    /** The fill colours of the given decoder: the first for an unfinished strip, the second for rows not read. */
    public static ColorPair createColorPair(SessionBase session) {
        return session.colors;
    }

    public static int getMaxSize() {
        return maxSize;
    }

    public int getWidth() {
        return (int) getImageInfo().getImageWidth();
    }

    public int getHeight() {
        return (int) getImageInfo().getImageLength();
    }

    public void init(Decoder decoder) {
        initRenderer(decoder);
    }

    public void initRenderer(Decoder decoder) {
        init(decoder);
    }

    public CipherOutput process(byte[] data, int count) {
        return decodeSegment(data, count);
    }

    public CipherOutput decodeSegment(byte[] data, int count) {
        return process(data, count);
    }

    /** Sets the decompressor up to read the strip the decoder stands at. */
    public void prepareDecoder(Decoder decoder) {
        init(decoder);
    }

    /** Decompresses up to {@code count} bytes into the buffer. */
    public CipherOutput readBlock(byte[] buffer, int count) {
        return process(buffer, count);
    }

    @Override
    public void paint(PrimitiveStream stream, Rectangle region, RowSink sink) {
        ScanlineDecoder2 decoder = new ScanlineDecoder2(this, stream, sink, region.Clone());
        TraversalDispatcher.dispatch(region.Clone(), decoder);
    }
}
