package com.spire.pdf.packages;

/**
 * A codec that compresses and decompresses the data of an image file: started for the file it
 * belongs to, it is readied for decoding or encoding, then fed rows, strips or tiles in turn.
 * Each method answers whether it succeeded.
 */
public abstract class CompressionCodec {

    /** The file whose data the codec reads and writes. */
    public final TextCodecs owner;

    /** The compression scheme the codec was started for. */
    public final CompressionScheme nestingDepth;

    /** The name of the scheme, as messages show it. */
    public final String name;

    /** The handler of the codec's own tags, once the codec is started. */
    private TagHandler tagHandler;

    public CompressionCodec(TextCodecs owner, CompressionScheme scheme, String name) {
        this.owner = owner;
        this.nestingDepth = scheme;
        this.name = name;
    }

    /** Gives the tags that the codec adds to the file to the handler. */
    public void setTagHandler(TagHandler handler) {
        this.tagHandler = handler;
    }

    /** Takes the codec's tag handler back from the file. */
    public void cleanup() {
        this.tagHandler = null;
    }

    /** Readies the codec for decoding, as the file does before the first data is decoded. */
    public boolean initDecoder() {
        return endDecodeSafe();
    }

    /** Readies the codec for encoding, as the file does before the first data is encoded. */
    public boolean initEncoder() {
        return endEncodeSafe();
    }

    /** Whether the codec can encode. */
    public abstract boolean isFinished();

    /** Whether the codec can decode. */
    public abstract boolean canContinue();

    /** Starts the codec for its file. */
    public abstract boolean start();

    /** Readies the codec for decoding. */
    public abstract boolean endDecodeSafe();

    /** Readies the codec for encoding. */
    public abstract boolean endEncodeSafe();

    /** Readies the decoding of the given plane. */
    public abstract boolean setInputLimit(short plane);

    /** Readies the encoding of the given plane. */
    public abstract boolean finishEncoding(short plane);

    /** Writes out what encoding left buffered. */
    public abstract boolean drainAndReport();

    /** Decodes a row. */
    public abstract boolean readChunk(byte[] data, int offset, int length, short plane) throws Exception;

    /** Decodes a strip. */
    public abstract boolean readChunkAlt(byte[] data, int offset, int length, short plane) throws Exception;

    /** Decodes a tile. */
    public abstract boolean readChunkRaw(byte[] data, int offset, int length, short plane) throws Exception;

    /** Encodes a row. */
    public abstract boolean writeChunk(byte[] data, int offset, int length, short plane) throws Exception;

    /** Encodes a strip. */
    public abstract boolean writeChunkAlt(byte[] data, int offset, int length, short plane) throws Exception;

    /** Encodes a tile. */
    public abstract boolean writeChunkRaw(byte[] data, int offset, int length, short plane) throws Exception;

    /** Frees what the codec holds. */
    public abstract void reset();
}
