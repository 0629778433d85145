package com.spire.pdf.packages;

public class LoopingPathDecoder extends HKB {
    private final int startIndex;
    private final PathDecoder pathDecoder;

    public LoopingPathDecoder(int startIndex, Decoder decoder, Stream source, ColorPair stroke, Rectangle clip) {
        super(decoder, source, stroke, clip.Clone());
        this.pathDecoder = new PathDecoder(source, startIndex, decoder, stroke);
        this.pathDecoder.setDeltas(new int[]{startIndex, 0});
        this.startIndex = startIndex;
    }

    @Override
    public void decodeRemaining() {
        while (reader.hasNext()) {
            if (reader.hasDeltas()) {
                int[] deltas = reader.readDeltas();
                reader.advance();
                if (shouldRestart()) {
                    deltas = new int[]{this.startIndex, 0};
                }
                this.pathDecoder.setDeltas(deltas);
            }
            this.pathDecoder.decodeAll();
        }
    }
}
