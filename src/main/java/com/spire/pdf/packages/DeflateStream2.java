/*
 * Wraps an InputSource in a stream that hands every read, write and flush to a DeflateEngine built
 * over the same source. It also offers static helpers that compress or expand whole byte arrays
 * and strings through an in-memory ByteArrayStream: the compress helpers build the wrapper with
 * mode 0 and level 9, the expand helpers with mode 1. A disposed flag, set once by releaseRef,
 * makes the guarded members throw ObjectDisposedException. Seeking, setting a position and getSize
 * are not supported and throw NotImplementedException.
 */
package com.spire.pdf.packages;

public class DeflateStream2 extends InputSource
{
    /**
     * The source given to the constructor; the engine is built over the same object and does the
     * actual reading and writing.
     */
    public InputSource baseStream;
    public DeflateEngine engine;
    /**
     * Set by releaseRef; once true, the members that check it throw instead of touching the
     * engine.
     */
    private boolean disposed;
    
    /**
     * Uses compression level 6 and does not leave the source open.
     */
    public DeflateStream2(final InputSource stream, final int mode) {
        this(stream, mode, 6, false);
    }
    
    public DeflateStream2(final InputSource inputSource, final int mode, final int level) {
        this(inputSource, mode, level, false);
    }
    
    /**
     * Each other constructor ends here, filling in level 6 and leaveOpen false where they are not
     * given; the engine also receives the fixed value 1951.
     */
    public DeflateStream2(final InputSource stream, final int mode, final int level, final boolean leaveOpen) {
        this.baseStream = stream;
        this.engine = new DeflateEngine(stream, mode, level, 1951, leaveOpen);
    }
    
    public DeflateStream2(final InputSource inputSource, final int mode, final boolean leaveOpen) {
        this(inputSource, mode, 6, leaveOpen);
    }
    
    public static byte[] compressString(final String text) {
        final ByteArrayStream byteArrayStream = new ByteArrayStream();
        try {
            // Mode 0 with level 9: the wrapper writes compressed bytes into the empty buffer,
            // which is read back once compressStringTo has returned.
            DeflateEngine.compressStringTo(text, new DeflateStream2(byteArrayStream, 0, 9));
            return byteArrayStream.toByteArray();
        }
        finally {
            if (byteArrayStream != null) {
                // Runs whether or not compression threw, so the buffer is closed on every path.
                byteArrayStream.close();
            }
        }
    }
    
    public static byte[] decompress(final byte[] array) {
        final ByteArrayStream byteArrayStream = new ByteArrayStream(array);
        try {
            // The input array is handed to the engine both as the wrapped buffer and directly;
            // mode 1 selects expansion.
            return DeflateEngine.decompressBytes(array, new DeflateStream2(byteArrayStream, 1));
        }
        finally {
            if (byteArrayStream != null) {
                byteArrayStream.close();
            }
        }
    }
    
    public static String decompressToString(final byte[] array) {
        final ByteArrayStream byteArrayStream = new ByteArrayStream(array);
        try {
            return DeflateEngine.decompressStringBytes(array, new DeflateStream2(byteArrayStream, 1));
        }
        finally {
            if (byteArrayStream != null) {
                byteArrayStream.close();
            }
        }
    }
    
    public static byte[] compress(final byte[] array) {
        final ByteArrayStream byteArrayStream = new ByteArrayStream();
        try {
            DeflateEngine.compressBytesTo(array, new DeflateStream2(byteArrayStream, 0, 9));
            return byteArrayStream.toByteArray();
        }
        finally {
            if (byteArrayStream != null) {
                byteArrayStream.close();
            }
        }
    }
    
    public long getTotalIn() {
        return this.engine.counters.totalIn;
    }
    
    /**
     * Only allowed before the engine has allocated its buffer, and only for sizes of at least
     * 1024: 512 throws, while 4096 is stored for the engine to use.
     */
    public void setBufferSize(final int bufferSize) {
        if (this.disposed) {
            throw new ObjectDisposedException(ParserBuilder2.decodeText(""));
        }
        if (this.engine.buffer != null) {
            throw new ExceptionText(StringDecoderB2.decode(""));
        }
        if (bufferSize < 1024) {
            throw new ExceptionText(StringUtils2.format(ParserBuilder2.decodeText(""), bufferSize, 1024));
        }
        this.engine.bufferSize = bufferSize;
    }
    
    /**
     * Closes the engine once, and only when disposing is true; the base class release still runs
     * through finally even if closing throws.
     */
    @Override
    public void releaseRef(final boolean disposing) {
        try {
            if (!this.disposed) {
                if (disposing && this.engine != null) {
                    this.engine.close();
                }
                this.disposed = true;
            }
        }
        finally {
            super.releaseRef(disposing);
        }
    }
    
    public void setLevel(final int level) {
        if (this.disposed) {
            throw new ObjectDisposedException(StringDecoderB2.decode(""));
        }
        // Stored as given, with no range check in this method.
        this.engine.level = level;
    }
    
    public int getFlushMode() {
        return this.engine.flushMode;
    }
    
    @Override
    public boolean canWrite() {
        if (this.disposed) {
            throw new ObjectDisposedException(StringDecoderB2.decode(""));
        }
        // Answers for the engine's stream rather than for this wrapper.
        return this.engine.stream.canWrite();
    }
    
    @Override
    public long getSize() {
        throw new NotImplementedException();
    }
    
    @Override
    public long readFrom(final long offset, final int origin) {
        throw new NotImplementedException();
    }
    
    @Override
    public int read(final byte[] array, final int offset, final int count) {
        if (this.disposed) {
            throw new ObjectDisposedException(StringDecoderB2.decode(""));
        }
        // Delegates to the engine with the caller's array, offset and count unchanged.
        return this.engine.read(array, offset, count);
    }
    
    public int getLevel() {
        return this.engine.level;
    }
    
    @Override
    public boolean isOpen() {
        return false;
    }
    
    @Override
    public void flush() {
        if (this.disposed) {
            throw new ObjectDisposedException(ParserBuilder2.decodeText(""));
        }
        // Flushing is left to the engine.
        this.engine.flush();
    }
    
    public int getBufferSize() {
        return this.engine.bufferSize;
    }
    
    @Override
    public void setOffset(final long offset) {
        throw new NotImplementedException();
    }
    
    @Override
    public boolean canRead() {
        if (this.disposed) {
            throw new ObjectDisposedException(ParserBuilder2.decodeText(""));
        }
        return this.engine.stream.canRead();
    }
    
    @Override
    public void setPosition(final long position) {
        throw new NotImplementedException();
    }
    
    @Override
    public void write(final byte[] array, final int offset, final int count) {
        if (this.disposed) {
            throw new ObjectDisposedException(ParserBuilder2.decodeText(""));
        }
        this.engine.write(array, offset, count);
    }
    
    public long getTotalOut() {
        return this.engine.counters.totalOut;
    }
    
    public void setFlushMode(final int flushMode) {
        if (this.disposed) {
            throw new ObjectDisposedException(StringDecoderB2.decode(""));
        }
        this.engine.flushMode = flushMode;
    }
    
    @Override
    public long getLength() {
        // Direction 0 reports the bytes taken in, direction 1 the bytes put out, and any other
        // direction 0; the same counters back getTotalIn and getTotalOut.
        if (this.engine.direction == 0) {
            return this.engine.counters.totalIn;
        }
        if (this.engine.direction == 1) {
            return this.engine.counters.totalOut;
        }
        return 0L;
    }
}
