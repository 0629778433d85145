package com.spire.pdf.packages;

/**
 * One segment of a JBIG2 stream, as the stream's decoder meets it: made for the decoder, given
 * the header read before it, then read. Reading a segment goes under the names below; each hands
 * on to the next, round to the first, so that a call under any name reaches the one a kind of
 * segment gives.
 */
public abstract class Command2 {

    /** The decoder of the stream the segment belongs to (also read as the parser). */
    public final Owner decoder;
    public final Owner parser;

    /** The stream's arithmetic decoder (also read as the reader). */
    public final MetricsTable2 arithmeticDecoder;
    public final MetricsTable2 reader;

    /** The stream's Huffman decoder (also read as compressed). */
    public final HuffmanTableSet huffmanDecoder;
    public final HuffmanTableSet compressed;

    /** The stream's MMR decoder (also read as the nesting depth). */
    public final LzmaDecoder mmrDecoder;
    public final LzmaDecoder nestingDepth;

    /** Whether the decoder holds to the standard strictly. */
    public final boolean strictMode;

    /** The header read before the segment. */
    public InstructionRecord instruction;

    public Command2(Owner decoder) {
        this.decoder = decoder;
        this.parser = decoder;
        this.arithmeticDecoder = decoder.getMetricsTable();
        this.reader = this.arithmeticDecoder;
        this.huffmanDecoder = decoder.getIndexTable();
        this.compressed = this.huffmanDecoder;
        this.mmrDecoder = decoder.getHeaderTable();
        this.nestingDepth = this.mmrDecoder;
        this.strictMode = decoder.isStrictMode();
    }

    /** Reads a signed byte of the segment, as the adaptive template positions are written. */
    public short readSignedByte() {
        return (byte) decoder.readByte();
    }

    /** Reads the segment's data. */
    public void execute() {
        decode();
    }

    public void decode() {
        parseTable();
    }

    public void parseTable() {
        parseHeader();
    }

    public void parseHeader() {
        skipRemaining();
    }

    public void skipRemaining() {
        readContent();
    }

    public void readContent() {
        execute();
    }
}
