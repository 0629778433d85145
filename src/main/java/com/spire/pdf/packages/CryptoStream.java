/*
 * Exposes a DeflateEngine through the ByteSink2 stream interface, and reads and writes pass
 * straight to it. Every constructor funnels into the four-argument one, with the third engine
 * argument defaulting to 6 and leaveOpen to false. A closed flag, set once by releaseRef, makes
 * the setters, flush, read, write, canRead and canWrite throw IllegalStateException afterwards.
 * The static array helpers go through DeflateStream2 and touch no instance. Seeking, sizing and
 * random-access reads throw UnsupportedOperationException.
 */
package com.spire.pdf.packages;

public class CryptoStream extends ByteSink2 {
    private boolean closed;
    /**
     * The engine that does all the work; it is public, so callers can reach its counters, level,
     * strategy and buffer fields directly.
     */
    public DeflateEngine cipher;

    public CryptoStream(InputSource stream, int bufferSize) {
        // Defaults the third engine argument to 6 and leaveOpen to false.
        this(stream, bufferSize, 6, false);
    }

    public CryptoStream(InputSource stream, int bufferSize, int rijndaelKeyLength) {
        this(stream, bufferSize, rijndaelKeyLength, false);
    }

    public CryptoStream(InputSource stream, int bufferSize, int rijndaelKeyLength, boolean leaveOpen) {
        // All other constructors delegate here, so every instance hands the engine the same fixed
        // 1951 as its fourth argument.
        cipher = new DeflateEngine(stream, bufferSize, rijndaelKeyLength, 1951, leaveOpen);
    }

    public CryptoStream(InputSource stream, int bufferSize, boolean leaveOpen) {
        this(stream, bufferSize, 6, leaveOpen);
    }

    /**
     * Whole-array helpers: each delegates to the matching DeflateStream2 static method and shares
     * no state with any instance.
     */
    public static byte[] encryptString(String plain) throws Exception {
        return DeflateStream2.compressString(plain);
    }

    public static byte[] encryptBytes(byte[] plain) throws Exception {
        return DeflateStream2.compress(plain);
    }

    public static String decryptToString(byte[] cypher) throws Exception {
        return DeflateStream2.decompressToString(cypher);
    }

    public static byte[] decryptBytes(byte[] cypher) throws Exception {
        return DeflateStream2.decompress(cypher);
    }

    /**
     * Gives the engine's totalOut counter whatever the stream mode, unlike getLength, which picks
     * the counter by streamMode.
     */
    public long getLength2() {
        return this.cipher.counters.totalOut;
    }

    /**
     * Writes the engine's level field, which getKeyLength reads back; this is refused only once
     * the stream is closed, not after data has passed.
     */
    public void setKeyLength(int value) {
        if (closed) {
            throw new IllegalStateException(ExceptionText.decodeText(""));
        }
        this.cipher.level = value;
    }

    public int getKeyLength() {
        return this.cipher.level;
    }

    ///<summary>
///Closes the crypto stream.
///</summary>
    @Override
    public void close() {
        try {
            // Any exception from releasing is printed and swallowed, so close itself never throws.
            releaseRef(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ///<summary>Gets or set the buffer size.
///</summary>
    public void setBufferSize(int value) {
        if (closed) {
            throw new IllegalStateException(RenderContext2.decodeText(""));
        }
        if (cipher.buffer != null) try {
            throw new CryptoException2(ExceptionText.decodeText(""));
        } catch (CryptoException2 e) {
            e.printStackTrace();
        }
        if (value < 1024) try {
            throw new CryptoException2(StringUtils2.format(RenderContext2.decodeText(""), value));
        } catch (CryptoException2 e) {
            e.printStackTrace();
        }
        cipher.bufferSize = value;
    }

    /**
     * The closed check makes a second call do nothing. The engine is closed only when disposing is
     * true, yet closed is set either way, so after releaseRef(false) no later close or dispose
     * reaches the engine.
     */
    @Override
    public void releaseRef(boolean disposing) {
        if (!closed) {
            if (disposing) {
                if (cipher != null) {
                    cipher.close();
                }
            }
            closed = true;
        }
    }

    /**
     * Sets the engine's strategy field, which getVersion reads back; refused once closed.
     */
    public void setVersion(int value) {
        if (closed) {
            throw new IllegalStateException(ExceptionText.decodeText(""));
        }
        cipher.strategy = value;
    }

    public int getVersion() {
        return cipher.strategy;
    }

    @Override
    public void dispose() {
        releaseRef(true);
    }

    /// <summary>
    /// Flush the crypto stream.
    /// </summary>
    @Override
    public void flush() {
        if (closed) {
            throw new IllegalStateException(RenderContext2.decodeText(""));
        }
        cipher.flush();
    }

    public int getBufferSize() {
        return cipher.bufferSize;
    }

    @Override
    public void setOffset(long offset) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isOpen() {
        // Reports false whether or not the stream has been closed.
        return false;
    }

    // Written to: the compressed bytes given out; read from: the bytes taken in; else 0.
    @Override
    public long getLength() {
        return cipher.streamMode == 0 ? cipher.counters.totalOut : cipher.streamMode == 1 ? cipher.counters.totalIn : 0L;
    }

    @Override
    public void setPosition(long offset) {
        throw new UnsupportedOperationException();
    }

    /**
     * After close this throws IllegalStateException rather than reporting end of data; otherwise
     * the count comes from the engine's read.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (closed) {
            throw new IllegalStateException(ExceptionText.decodeText(""));
        }
        return cipher.read(buffer, offset, count);
    }

    @Override
    public long readFrom(long offset, int length) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (closed) {
            throw new IllegalStateException(RenderContext2.decodeText(""));
        }
        cipher.write(buffer, offset, count);
    }

    /**
     * Answers from the engine's underlying stream, not from this wrapper, and throws after close
     * instead of returning false.
     */
    @Override
    public boolean canRead() {
        if (closed) {
            throw new IllegalStateException(ExceptionText.decodeText(""));
        }
        return cipher.stream.canRead();
    }

    /**
     * Bytes taken in by the engine regardless of mode, whereas getLength picks the side by
     * streamMode.
     */
    public long getTotalLength() {
        return cipher.counters.totalIn;
    }

    @Override
    public boolean canWrite() {
        if (closed) {
            throw new IllegalStateException(RenderContext2.decodeText(""));
        }
        return cipher.stream.canWrite();
    }

}
