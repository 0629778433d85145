package com.spire.pdf.packages;

import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * A zlib stream in the manner of the C library: the caller points it at its
 * input (inputBuffer, inputIndex, inputAvailable) and its output
 * (outputBuffer, outputIndex and fontMatrix, the room left), then calls
 * inflate or deflate, which move those fields on and answer a zlib status:
 * 0 done some work, 1 stream end, 2 dictionary needed, -2 stream not set up,
^ * -3 bad data, -5 no progress possible. The work itself is done by
 * java.util.zip. operandCount holds the message of the last error. It also
 * holds the way back to hidden strings; they stay hidden: each such method
 * hands back the text it is given, as it is.
 */
public class InflaterState2 {
    private static final int Z_OK = 0;
    private static final int Z_STREAM_END = 1;
    private static final int Z_NEED_DICT = 2;
    private static final int Z_STREAM_ERROR = -2;
    private static final int Z_DATA_ERROR = -3;
    private static final int Z_BUF_ERROR = -5;

    public byte[] inputBuffer;
    public int inputIndex;
    public int inputAvailable;
    public byte[] outputBuffer;
    public int outputIndex;
    /** The room left in the output buffer. */
    public int fontMatrix;
    /** The message of the last error. */
    public String operandCount;
    /** The stream reader's names: its output, where it goes on, and the room left. */
    public byte[] input;
    public int inputOffset;
    public int inputLength;
    /** The stream reader's names: where its compressed bytes go on in outputBuffer, and how many wait. */
    public int outputPos;
    public int filled;
    public String lastError;
    /** Bytes taken in so far. */
    public long bytesAvailable;
    /** Bytes given out so far. */
    public long totalRead;

    private int consumed;
    private int produced;

    private Inflater inflater;
    private Deflater deflater;

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    /** Starts inflating; with noWrap the data has no zlib header or checksum. */
    public int init(boolean noWrap) {
        endInflate();
        this.inflater = new Inflater(noWrap);
        return Z_OK;
    }

    public int initInflate() {
        return init(false);
    }

    /** Starts deflating at the level, 0 to 9, or -1 for the default. */
    public int initDeflate(int level) {
        endDeflate();
        this.deflater = new Deflater(level < 0 || level > 9 ? Deflater.DEFAULT_COMPRESSION : level);
        return Z_OK;
    }

    public int inflate(int flush) {
        int status = runInflate(this.inputBuffer, this.inputIndex, this.inputAvailable,
                this.outputBuffer, this.outputIndex, this.fontMatrix);
        this.inputIndex += this.consumed;
        this.inputAvailable -= this.consumed;
        this.outputIndex += this.produced;
        this.fontMatrix -= this.produced;
        return status;
    }

    /** Deflates what input there is; flush 4 finishes the stream, 2 and 3 flush it. */
    public int deflate(int flush) {
        int status = runDeflate(flush, this.inputBuffer, this.inputIndex, this.inputAvailable,
                this.outputBuffer, this.outputIndex, this.fontMatrix);
        this.inputIndex += this.consumed;
        this.inputAvailable -= this.consumed;
        this.outputIndex += this.produced;
        this.fontMatrix -= this.produced;
        return status;
    }

    /** Starts inflating data with a zlib header (the stream reader's name for it). */
    public void reset() {
        init(false);
    }

    public int initEncrypt(int level) {
        return initDeflate(level);
    }

    /**
     * Inflates as the stream reader lays the buffers out: the compressed bytes
     * wait in outputBuffer from outputPos (filled of them) and the result goes
     * to input from inputOffset (room for inputLength).
     */
    public int decryptStep(int flush) {
        int status = runInflate(this.outputBuffer, this.outputPos, this.filled,
                this.input, this.inputOffset, this.inputLength);
        moveReaderFields();
        return status;
    }

    /** Deflates with the stream reader's layout of the buffers. */
    public int processEncrypt(int flush) {
        int status = runDeflate(flush, this.outputBuffer, this.outputPos, this.filled,
                this.input, this.inputOffset, this.inputLength);
        moveReaderFields();
        return status;
    }

    private void moveReaderFields() {
        this.outputPos += this.consumed;
        this.filled -= this.consumed;
        this.inputOffset += this.produced;
        this.inputLength -= this.produced;
    }

    private int runInflate(byte[] in, int inIndex, int inAvailable, byte[] out, int outIndex, int outAvailable) {
        this.consumed = 0;
        this.produced = 0;
        if (this.inflater == null) {
            return fail(Z_STREAM_ERROR, "inflate not started");
        }
        if (inAvailable > 0) {
            this.inflater.setInput(in, inIndex, inAvailable);
        }
        int offered = this.inflater.getRemaining();
        try {
            this.produced = this.inflater.inflate(out, outIndex, outAvailable);
        } catch (DataFormatException e) {
            return fail(Z_DATA_ERROR, e.getMessage());
        }
        this.consumed = offered - this.inflater.getRemaining();
        this.bytesAvailable = this.inflater.getBytesRead();
        this.totalRead = this.inflater.getBytesWritten();
        if (this.inflater.finished()) {
            return Z_STREAM_END;
        }
        if (this.inflater.needsDictionary()) {
            return Z_NEED_DICT;
        }
        return this.produced == 0 && this.consumed == 0 ? Z_BUF_ERROR : Z_OK;
    }

    private int runDeflate(int flush, byte[] in, int inIndex, int inAvailable, byte[] out, int outIndex, int outAvailable) {
        this.consumed = 0;
        this.produced = 0;
        if (this.deflater == null) {
            return fail(Z_STREAM_ERROR, "deflate not started");
        }
        if (inAvailable > 0) {
            this.deflater.setInput(in, inIndex, inAvailable);
        }
        if (flush == 4) {
            this.deflater.finish();
        }
        long readBefore = this.deflater.getBytesRead();
        int mode = flush == 3 ? Deflater.FULL_FLUSH : flush == 2 ? Deflater.SYNC_FLUSH : Deflater.NO_FLUSH;
        this.produced = this.deflater.deflate(out, outIndex, outAvailable, mode);
        this.consumed = (int) (this.deflater.getBytesRead() - readBefore);
        this.bytesAvailable = this.deflater.getBytesRead();
        this.totalRead = this.deflater.getBytesWritten();
        if (this.deflater.finished()) {
            return Z_STREAM_END;
        }
        return this.produced == 0 && this.consumed == 0 && flush != 4 ? Z_BUF_ERROR : Z_OK;
    }

    private int fail(int status, String message) {
        this.operandCount = message;
        this.lastError = message;
        return status;
    }

    /** Looks for the next full flush point; java.util.zip cannot, so the data stays bad. */
    public int syncInflate() {
        return fail(Z_DATA_ERROR, "no flush point to resume from");
    }

    public int endInflate() {
        if (this.inflater != null) {
            this.inflater.end();
            this.inflater = null;
        }
        return Z_OK;
    }

    public int endDeflate() {
        if (this.deflater != null) {
            this.deflater.end();
            this.deflater = null;
        }
        return Z_OK;
    }
}
