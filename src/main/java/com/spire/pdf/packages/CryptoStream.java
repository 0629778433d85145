package com.spire.pdf.packages;

public class CryptoStream extends ByteSink2 {
    private boolean closed;
    public CipherEngine2 cipher;

    public CryptoStream(ByteSink2 ByteSink2, int bufferSize) {
        this(ByteSink2, bufferSize, 6, false);
    }

    public CryptoStream(ByteSink2 ByteSink2, int bufferSize, int rijndaelKeyLength) {
        this(ByteSink2, bufferSize, rijndaelKeyLength, false);
    }

    public CryptoStream(ByteSink2 ByteSink2, int bufferSize, int rijndaelKeyLength, boolean leaveOpen) {
        cipher = new CipherEngine2(ByteSink2, bufferSize, rijndaelKeyLength, 1951, leaveOpen);
    }

    public CryptoStream(ByteSink2 ByteSink2, int bufferSize, boolean leaveOpen) {
        this(ByteSink2, bufferSize, 6, leaveOpen);
    }

    public static byte[] encryptString(String plain) throws Exception {
        return CipherEngine2.encryptString(plain, CryptoStream.class);
    }

    public static byte[] encryptBytes(byte[] plain) throws Exception {
        return CipherEngine2.encryptBytes(plain, CryptoStream.class);
    }

    public static String decryptToString(byte[] cypher) throws Exception {
        return CipherEngine2.decryptToString(cypher, CryptoStream.class);
    }

    public static byte[] decryptBytes(byte[] cypher) throws Exception {
        return CipherEngine2.decryptBytes(cypher, CryptoStream.class);
    }

    public long getLength2() {
        return this.cipher.codec.totalOut;
    }

    public void setKeyLength(int value) {
        if (closed) {
            throw new IllegalStateException(ExceptionText.decodeText(""));
        }
        this.cipher.keyLength = value;
    }

    public int getKeyLength() {
        return this.cipher.keyLength;
    }

    ///<summary>
///Closes the crypto stream.
///</summary>
    @Override
    public void close() {
        try {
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
        if (cipher.workingBuffer != null) try {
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

    public void setVersion(int value) {
        if (closed) {
            throw new IllegalStateException(ExceptionText.decodeText(""));
        }
        cipher.version = value;
    }

    public int getVersion() {
        return cipher.version;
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
        return false;
    }

    // Mode 0 and mode 1 report different counters; any other mode reports 0.
    @Override
    public long getLength() {
        return cipher.mode == 0 ? cipher.codec.totalOut : cipher.mode == 1 ? cipher.codec.totalIn : 0L;
    }

    @Override
    public void setPosition(long offset) {
        throw new UnsupportedOperationException();
    }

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

    @Override
    public boolean canRead() {
        if (closed) {
            throw new IllegalStateException(ExceptionText.decodeText(""));
        }
        return cipher.stream.canRead();
    }

    public long getTotalLength() {
        return cipher.codec.totalIn;
    }

    @Override
    public boolean canWrite() {
        if (closed) {
            throw new IllegalStateException(RenderContext2.decodeText(""));
        }
        return cipher.stream.canWrite();
    }

}
