/*
 * Compression codec for the DEFLATE and ZLIB schemes that drives an InflaterState2 stream between
 * the owner's raw buffer and callers' chunks. start must run first: it merges the default field
 * descriptors, clears the state and makes this codec the owner's target. For encoding,
 * finishEncoding points output at owner.rawData, the write variants deflate caller data and flush
 * the owner whenever its buffer fills, and drainAndReport flushes what remains. For decoding,
 * setInputLimit feeds owner.rawData as input, and the read variants inflate into the caller's
 * slice until it is full. The state bitmask tracks which stream is open, and switching direction
 * ends the other stream first.
 */
package com.spire.pdf.packages;

public class ZlibFilter extends CompressionCodec {
    /**
     * Bit flags in state. endEncode and endDecode clear state before setting their own bit, so
     * those two paths never leave both bits set.
     */
    public static final int MODE_ENCODE = 2;
    public static final int MODE_DECODE = 1;

    // Field descriptors merged into the owner when the codec starts.
    private static FieldDescriptor[] defaultParams = new FieldDescriptor[] {
        new FieldDescriptor(ContentKind.DEFLATE_SETTING, (short)0, (short)0, FieldValueType.INTEGER,

            (short)0, true, false, "")
    };

    /**
     * 0 means no stream is open; start and resetStream return it to 0.
     */
    public int state;
    /**
     * Passed to each initDeflate call; start sets it to -1.
     */
    public int flushMode;
    public InflaterState2 zStream = new InflaterState2();
    /**
     * Installed by start through setTagHandler.
     */
    private TagHandler buffer = new DeflateTagHandler();

    public ZlibFilter(TextCodecs pool, CompressionScheme mode,
        String name) {
        super(pool, mode, name);
    }

    /**
     * zStream.fontMatrix counts the free output space here and is set to the full raw buffer size.
     * A nonzero initDeflate result returns false without reporting an error, unlike endEncode.
     */
    private boolean prepareEncode(short chunkSize) {
        if (state != MODE_ENCODE) {
            initEncoder();
        }
        zStream.outputBuffer = owner.rawData;
        zStream.outputIndex = 0;
        zStream.fontMatrix = owner.rawDataSize;
        int result = zStream.initDeflate(flushMode);
        if (result != 0) {
            return false;
        }
        return true;
    }

    /**
     * Closes an open deflate stream before starting inflate. On failure it reports with the
     * owner's file name and operandCount and leaves the decode bit unset.
     */
    private boolean endDecode() throws Exception {
        String name = XorStringCodec2.decodeString("");
        if ((state & MODE_ENCODE) != 0) {
            zStream.endDeflate();
            state = 0;
        }

        int result = zStream.initInflate();
        if (result != 0) {
            TextCodecs.reportError(owner,
                owner.errorHandler,
                name,
                FontCache.decode(""),
                owner.fileName,
                zStream.operandCount);
            return false;
        }

        state |= MODE_DECODE;
        return true;
    }

    private boolean endEncode() throws Exception {
        String name = XorStringCodec2.decodeString("");
        if ((state & MODE_DECODE) != 0) {
            zStream.endInflate();
            state = 0;
        }

        int result = zStream.initDeflate(flushMode);
        if (result != 0) {
            TextCodecs.reportError(owner,
                owner.errorHandler,
                name,
                FontCache.decode(""),
                owner.fileName,
                zStream.operandCount);
            return false;
        }

        state |= MODE_ENCODE;
        return true;
    }

    /**
     * Base cleanup runs first; then whichever stream is open is ended, with encode checked before
     * decode.
     */
    private void resetStream() {
        super.cleanup();
        if ((state & MODE_ENCODE) != 0) {
            zStream.endDeflate();
            state = 0;
        } else if ((state & MODE_DECODE) != 0) {
            zStream.endInflate();
            state = 0;
        }
    }

    /**
     * Compressed input is the first owner.rawDataCount bytes of the owner's raw buffer.
     */
    private boolean prepareInput(short chunkSize) {
        if ((state & MODE_DECODE) == 0) {
            initDecoder();
        }
        zStream.inputBuffer = owner.rawData;
        zStream.inputIndex = 0;
        zStream.inputAvailable = owner.rawDataCount;
        int result = zStream.initInflate();
        if (result != 0) {
            return false;
        }
        return true;
    }

    /**
     * Requires state to be exactly MODE_ENCODE. deflate(0) is repeated until the caller's input is
     * used up. Each time output room reaches 0, the whole raw buffer is flushed and reused from
     * index 0. With rawDataSize 4096, every 4096 compressed bytes trigger one flush. Partial
     * output stays buffered for drainOutput.
     */
    private boolean deflateChunk(byte[] data, int startOffset,
        int length, short flags) {
        String detail = XorStringCodec2.decodeString("");
        Diagnostics2.assertTrue(state == MODE_ENCODE);

        // Set up the input buffer reference
        zStream.inputBuffer = data;
        zStream.inputIndex = startOffset;
        zStream.inputAvailable = length;

        while (true) {
            int result = zStream.deflate(0);
            if (result != 0) {
                TextCodecs.reportError(owner,
                    owner.errorHandler,
                    detail,
                    FontCache.decode(""),
                    owner.fileName,
                    zStream.operandCount);
                return false;
            }

            // Flush a full output buffer and start filling it again
            if (zStream.fontMatrix == 0) {
                owner.rawDataCount = owner.rawDataSize;
                owner.flushData();
                zStream.outputBuffer = owner.rawData;
                zStream.outputIndex = 0;
                zStream.fontMatrix = owner.rawDataSize;
            }

            // Check if the input buffer is fully consumed
            if (zStream.inputAvailable <= 0) break;
        }

        return true;
    }

    /**
     * Fills the caller's slice [startOffset, startOffset+length) with inflate(1), stopping early
     * when inflate returns 1. A result of -3 is reported and then syncInflate is tried, and
     * decoding goes on only if it returns 0; any other nonzero result fails.
     */
    private boolean inflateChunk(byte[] data, int startOffset,
        int length, short flags) {
        String detail = XorStringCodec2.decodeString("");
        Diagnostics2.assertTrue(state == MODE_DECODE);

        zStream.outputBuffer = data;
        zStream.outputIndex = startOffset;
        zStream.fontMatrix = length;

        do {
            int result = zStream.inflate(1);

            if (result == 1) break;

            if (result == -3) {
                TextCodecs.reportError(owner,
                    owner.errorHandler,
                    detail,
                    FontCache.decode(""),
                    owner.fileName,
                    owner.currentRow,
                    zStream.operandCount);

                if (zStream.syncInflate() != 0) {
                    return false;
                }
            } else if (result != 0) {
                TextCodecs.reportError(owner,
                    owner.errorHandler,
                    detail,
                    XorStringCodec2.decodeString(""),
                    owner.fileName,
                    zStream.operandCount);
                return false;
            }
        } while (zStream.fontMatrix > 0);

        // Leftover room means fewer bytes than requested. Asking for 100 when the stream ends
        // after 60 leaves 40, which is reported and returns false.
        if (zStream.fontMatrix != 0) {
            TextCodecs.reportError(owner,
                owner.errorHandler,
                detail,
                FontCache.decode(""),
                owner.fileName,
                owner.currentRow,
                zStream.fontMatrix);
            return false;
        }

        return true;
    }

    private boolean drainOutput() throws Exception {
        String prefix = XorStringCodec2.decodeString("");
        int remaining;

        // No new input is given, so deflate(4) only pushes out data already buffered in the
        // stream.
        zStream.inputAvailable = 0;

        while (true) {
            remaining = zStream.deflate(4);
            // Any result other than 0 or 1 is an error; 1 ends the loop, but only after this
            // pass's output is flushed.
            if (remaining != 0 && remaining != 1) {
                TextCodecs.reportError(owner,
                    owner.errorHandler,
                    prefix,
                    FontCache.decode(""),
                    owner.fileName,
                    zStream.operandCount);
                return false;
            }

            // Flush any pending output and reset the output buffer
            if (zStream.fontMatrix != owner.rawDataSize) {
                // Flushes only the bytes actually written: with a size of 4096 and 1000 bytes
                // free, 3096 are flushed.
                owner.rawDataCount = owner.rawDataSize - zStream.fontMatrix;
                owner.flushData();
                zStream.outputBuffer = owner.rawData;
                zStream.outputIndex = 0;
                zStream.fontMatrix = owner.rawDataSize;
            }

            if (remaining == 1) break;
        }

        return true;
    }

    @Override
    public boolean isFinished() {
        return true;
    }

    /**
     * Asserts that the scheme is DEFLATE or ZLIB; it must run before finishEncoding or
     * setInputLimit, because it clears state and makes this codec the owner's target.
     */
    @Override
    public boolean start() {
        Diagnostics2.assertTrue(nestingDepth == CompressionScheme.DEFLATE ||
            nestingDepth == CompressionScheme.ZLIB);
        owner.mergeFields(defaultParams, defaultParams.length);
        flushMode = -1;
        state = 0;
        owner.target = this;
        setTagHandler(buffer);
        return true;
    }

    @Override
    public boolean readChunk(byte[] data, int offset, int length, short flags) throws Exception {
        return inflateChunk(data, offset, length, flags);
    }

    @Override
    public boolean writeChunk(byte[] data, int offset, int length, short flags) throws Exception {
        return deflateChunk(data, offset, length, flags);
    }

    /**
     * Exceptions are printed and turned into false, so callers see only the boolean.
     */
    @Override
    public boolean drainAndReport() {
        try {
            return drainOutput();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean canContinue() {
        return true;
    }

    @Override
    public boolean setInputLimit(short chunkSize) {
        return prepareInput(chunkSize);
    }

    @Override
    public void reset() {
        resetStream();
    }

    @Override
    public boolean finishEncoding(short chunkSize) {
        return prepareEncode(chunkSize);
    }

    @Override
    public boolean endEncodeSafe() {
        try {
            return endEncode();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean endDecodeSafe() {
        try {
            return endDecode();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The read variants all go through inflateChunk and the write variants through deflateChunk,
     * so each group behaves the same.
     */
    @Override
    public boolean readChunkAlt(byte[] data, int offset, int length, short flags) throws Exception {
        return inflateChunk(data, offset, length, flags);
    }

    @Override
    public boolean writeChunkAlt(byte[] data, int offset, int length, short flags) throws Exception {
        return deflateChunk(data, offset, length, flags);
    }

    @Override
    public boolean writeChunkRaw(byte[] data, int offset, int length, short flags) throws Exception {
        return deflateChunk(data, offset, length, flags);
    }

    @Override
    public boolean readChunkRaw(byte[] data, int offset, int length, short flags) throws Exception {
        return inflateChunk(data, offset, length, flags);
    }
}
