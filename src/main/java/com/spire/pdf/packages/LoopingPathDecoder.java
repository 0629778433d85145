/*
 * Decodes a stream of path data in a loop and re-seeds the path decoder's deltas at each boundary
 * in the data source.
 */
package com.spire.pdf.packages;

public class LoopingPathDecoder extends StreamDecoderBase {
    private final int startIndex;
    private final PathDecoder pathDecoder;

    public LoopingPathDecoder(int startIndex, Decoder decoder, Stream source, ColorPair stroke, Rectangle clip) {
        super(startIndex, decoder, source, stroke, clip.Clone());
        this.pathDecoder = new PathDecoder(source, startIndex, decoder, stroke);
        this.pathDecoder.setDeltas(new int[]{startIndex, 0});
        this.startIndex = startIndex;
    }

    @Override
    public void process() {
        this.pathDecoder.setDeltas(new int[]{this.startIndex, 0});
        while (dataSource.hasNext()) {
            // At a boundary, the deltas read there are used, unless handleBoundary returns true;
            // in that case decoding restarts from the start index and zero.
            if (dataSource.atBoundary()) {
                int[] deltas = dataSource.takeValues();
                dataSource.advance();
                if (handleBoundary()) {
                    deltas = new int[]{this.startIndex, 0};
                }
                this.pathDecoder.setDeltas(deltas);
            }
            this.pathDecoder.decodeAll();
        }
    }
}
