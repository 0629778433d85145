package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.io.InputStream;

/**
 A stream that reads and writes GZip compressed data.
 */
public class GzipWriter extends ByteSink2 {

    public static DateTime EPOCH = new DateTime(1970, 1, 1, 0, 0, 0, 0, DateKindProvider.getInstance().getKind());
    public static TextEncoding encoder = TextEncoding.getEncoding(MessageText2.decodeString(""));
    private int headerLength;
    private String name;
    private String comment;
    public DeflateEngine deflateStream;
    private boolean headerWritten;
    private int crc;
    private boolean closed;

    /**
     Modification time written into the header; set to the current time when still unset.
     */
    public DateTime modificationTime = DateTime.MinValue;

    /**
     Create a new {@link GzipWriter} with compression level 6.
     @param baseStream The underlying stream.
     @param streamMode The mode passed to the deflate stream.
     */
    public GzipWriter(InputStream baseStream, int streamMode) {
        this(baseStream, streamMode, 6, false);
    }

    /**
     Create a new {@link GzipWriter}.
     @param baseStream The underlying stream.
     @param streamMode The mode passed to the deflate stream.
     @param level The compression level.
     */
    public GzipWriter(InputStream baseStream, int streamMode, int level) {
        this(baseStream, streamMode, level, false);
    }

    /**
     Create a new {@link GzipWriter}.
     @param baseStream The underlying stream.
     @param streamMode The mode passed to the deflate stream.
     @param level The compression level.
     @param newApp The flag passed to the deflate stream.
     */
    public GzipWriter(InputStream baseStream, int streamMode, int level, boolean newApp) {
        deflateStream = new DeflateEngine(ByteSink2.wrap(baseStream), streamMode, level, 1952, newApp);
    }

    /**
     Create a new {@link GzipWriter} with compression level 6.
     @param baseStream The underlying stream.
     @param streamMode The mode passed to the deflate stream.
     @param newApp The flag passed to the deflate stream.
     */
    public GzipWriter(InputStream baseStream, int streamMode, boolean newApp) {
        this(baseStream, streamMode, 6, newApp);
    }

    private int writeHeader() throws Exception {
        byte[] header;
        byte[] nameBytes = null;
        byte[] commentBytes = null;

        if (getName() == null) {
            nameBytes = null;
        } else {
            nameBytes = encoder.encodeString(getName());
        }
        if (getComment() != null) {
            commentBytes = encoder.encodeString(getComment());
        }

        int nameLength = getName() == null ? 0 : nameBytes.length + 1;
        int commentLength = getComment() == null ? 0 : commentBytes.length + 1;
        header = new byte[nameLength + 10 + commentLength];

        header[0] = (byte) 0x1f;
        header[1] = (byte) 0x8b;
        header[2] = (byte) 0x08; // DEFLATE

        byte flags = 0;
        flags = getName() != null ? (byte) 0x10 : flags;
        flags = getComment() != null ? (byte) (flags ^ 0x08) : flags;
        header[3] = (byte) flags;

        if (DateTime.equals(modificationTime, DateTime.MinValue)) {
            modificationTime = DateTime.getNow();
        }

        System.arraycopy(ByteConverter2.unsignedIntToBytes((int) DateTime.op_Subtraction(modificationTime, EPOCH).getTotalSeconds()), 0, header, 4, 4);

        header[8] = (byte) 0;
        header[9] = (byte) 0xFF; // Unknown OS
        int offset = 10;

        if (commentLength != 0) {
            System.arraycopy(commentBytes, 0, header, offset, commentLength - 1);
            header[offset + commentLength - 1] = 0;
            offset += commentLength;
        }

        if (nameLength != 0) {
            System.arraycopy(nameBytes, 0, header, offset, nameLength - 1);
            header[offset + nameLength - 1] = 0;
            offset += nameLength;
        }


        deflateStream.baseStream.write(header, 0, header.length);
        return header.length;
    }

    /**
     Compress an array of bytes.
     @param inputBuffer The input buffer.
     @return An array of compressed bytes.
     */
    public static byte[] compressBytes(byte[] inputBuffer) throws Exception {
        return DeflateEngine.compressBytes(inputBuffer, GzipWriter.class);
    }

    /**
     Decode a compressed array of bytes to a string.
     @param inputBuffer The input buffer.
     @return A string.
     */
    public static String decodeToString(byte[] inputBuffer) throws Exception {
        return DeflateEngine.decodeToString(inputBuffer, GzipWriter.class);
    }

    /**
     Decompress an array of bytes.
     @param compressedBuffer The compressed buffer.
     @return An array of decompressed bytes.
     */
    public static byte[] decompressBytes(byte[] compressedBuffer) throws Exception {
        return DeflateEngine.decompressBytes(compressedBuffer, GzipWriter.class);
    }

    /**
     Get a byte array from a {@link String}.
     @param text The text.
     @return An array of bytes.
     */
    public static byte[] stringToBytes(String text) throws Exception {
        return DeflateEngine.stringToBytes(text, GzipWriter.class);
    }

    /**
     Get the compressed size of the data.
     @return The count kept by the inner stream.
     */
    public long getCompressedSize() {
        return deflateStream.counters.totalOut;
    }

    /**
     Close the stream, printing any error.
     */
    @Override
    public void close() {
        try {
            releaseRef(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     Set the size of the internal buffer to use in compression.
     Invalid use is only reported by printing the error.
     @param value The size of the buffer.
     */
    public void setBufferSize(int value) {
        if (closed) {
            throw new IllegalStateException(MessageText2.decodeString(""));
        }

        if (deflateStream.buffer != null) {
            try {
                throw new CryptoException2(StyleHolder.decodeString(""));
            } catch (CryptoException2 e) {
                e.printStackTrace();
            }
        }

        if (value < 1024) {
            try {
                throw new CryptoException2(StringUtils2.format(MessageText2.decodeString(""),
                        Integer.valueOf(value)));
            } catch (CryptoException2 bufferSize) {
                bufferSize.printStackTrace();
            }
        }

        deflateStream.bufferSize = value;
    }

    /**
     Mark the stream as closed. When disposing, the deflate stream is closed and its CRC kept.
     @param disposing True to close the deflate stream as well.
     */
    @Override
    public void releaseRef(boolean disposing) {
        if (!closed) {
            if (disposing && deflateStream != null) {
                deflateStream.close();
                crc = deflateStream.getCrc();
            }
            closed = true;
        }

    }

    /**
     Return the compression level of the deflate stream.
     @return The compression level.
     */
    public int getLevel() {
        return deflateStream.level;
    }

    /**
     Get the CRC-32 for the stream.
     @return The stream's CRC-32 checksum (after the stream has been closed).
     */
    public int getCrc() {
        return crc;
    }

    /**
     Get the comment associated with the stream data.
     @return The comment.
     */
    public String getComment() {
        return comment;
    }

    /**
     Check whether the underlying stream is writable.
     @return Whether the underlying stream is writable.
     */
    @Override
    public boolean canWrite() {
        if (closed) {
            throw new IllegalStateException(MessageText2.decodeString(""));
        }

        return deflateStream.baseStream.canWrite();

    }

    /**
     Not supported.
     */
    @Override
    public long getSize() {
        throw new UnsupportedOperationException();
    }

    /**
     Not supported.
     */
    @Override
    public long readFrom(long offset, int origin) {
        throw new UnsupportedOperationException();
    }

    /**
     Set the name of the file associated with the compressed data.
     @param value The file's name.
     @throws IllegalStateException If closed.
     */
    public void setName(String value) {
        if (closed) {
            throw new IllegalStateException(MessageText2.decodeString(""));
        }

        this.name = value;
    }

    /**
     Read bytes from the stream into the buffer.
     On the first read, the comment and name are taken from the deflate stream.
     @param buffer The buffer to write the data into.
     @param offset The offset to write the data at.
     @param count  The maximum number of bytes to read.
     @return The number of bytes that were read into the buffer.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (closed) {
            throw new IllegalStateException(MessageText2.decodeString(""));
        }

        int result = deflateStream.read(buffer, offset, count);

        if (!headerWritten) {
            headerWritten = true;
            try {
                setComment(deflateStream.comment);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setName(deflateStream.name);
        }

        return result;

    }

    /**
     Dispose of the stream and close the deflate stream.
     */
    @Override
    public void dispose() {
        releaseRef(true);
    }

    /**
     @return Always false.
     */
    @Override
    public boolean isOpen() {
        return false;
    }

    /**
     Flush the buffer.
     */
    @Override
    public void flush() {
        if (closed) {
            throw new IllegalStateException(StyleHolder.decodeString(""));
        }

        deflateStream.flush();
    }

    /**
     Get the size of the buffer.
     @return The size of the buffer.
     */
    public int getBufferSize() {
        return deflateStream.bufferSize;

    }

    /**
     Not supported.
     */
    @Override
    public void setOffset(long length) {
        throw new UnsupportedOperationException();
    }

    /**
     Check whether the underlying stream is readable.
     @return Whether the underlying stream is readable.
     */
    @Override
    public boolean canRead() {
        if (closed) {
            throw new IllegalStateException(StyleHolder.decodeString(""));
        }

        return deflateStream.baseStream.canRead();
    }

    /**
     Not supported.
     */
    @Override
    public void setPosition(long position) {
        throw new UnsupportedOperationException();
    }

    /**
     Write an array of bytes to the stream, writing the header first when it is still due.
     @param array  The buffer to write.
     @param offset The offset in the buffer.
     @param count The number of bytes to write.
     */
    @Override
    public void write(byte[] array, int offset, int count) {
        if (closed) {
            throw new IllegalStateException(StyleHolder.decodeString(""));
        }

        // stream mode 2: nothing written yet, so the header is still due
        if (deflateStream.streamMode == 2) {
            if (!deflateStream.isReady()) {
                throw new IllegalStateException();
            }

            try {
                headerLength = writeHeader();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        deflateStream.write(array, offset, count);

    }

    /**
     Get the size of the uncompressed data.
     @return The second count kept by the inner stream.
     */
    public long getUncompressedSize() {
        return deflateStream.counters.totalIn;
    }

    /**
     Set the compression level.
     @param value The compression level.
     @throws IllegalStateException If closed.
     */
    public void setLevel(int value) {
        if (closed) {
            throw new IllegalStateException(StyleHolder.decodeString(""));
        }

        deflateStream.level = value;
    }

    /**
     Get the name associated with the compressed data.
     @return The file's name.
     */
    public String getName() {
        return name;
    }

    /**
     Get the number of bytes handled so far, depending on whether the deflate stream was written or read.
     @return The inner stream's count plus header bytes, or 0 in other modes.
     */
    @Override
    public long getLength() {
        return deflateStream.streamMode == 0
                ? deflateStream.counters.totalOut + headerLength
                : deflateStream.streamMode == 1 ? deflateStream.counters.totalIn + deflateStream.headerByteCount : 0L;
    }

    /**
     Set the comment associated with the compressed data.
     @param value The file's comment.
     @throws IllegalStateException If closed or the value is rejected.
     */
    public void setComment(String value) throws Exception {
        if (closed) {
            throw new IllegalStateException(StyleHolder.decodeString(""));
        }

        this.comment = value;

        if (comment != null) {
            if (comment.indexOf("") != -1) {
                comment = comment.replace("", MessageText2.decodeString(""));
            }
            if (comment.endsWith(StyleHolder.decodeString(""))) {
                throw new IllegalStateException(MessageText2.decodeString(""));
            }
            if (comment.indexOf(StyleHolder.decodeString("")) != -1) {
                comment = FilePathResolver.resolve(comment);
            }

        }

    }

}
