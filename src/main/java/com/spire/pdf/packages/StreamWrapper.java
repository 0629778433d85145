/*
 * Output stream that forwards writes to a downstream InputSource for an HttpResponse. On the first
 * write, beginSegment lets the parent write its headers into a memory buffer so they go out in the
 * same downstream write as the first data. When parent.isBodyless() is true, each write is framed
 * by a header from chunkHeader and a trailing CRLF, and close emits a final zero-count header
 * before closing the parent. With the tolerant flag set, RuntimeExceptions from the downstream are
 * swallowed. Reading, seeking and length queries throw UnsupportedFeatureException.
 */
package com.spire.pdf.packages;

public class StreamWrapper extends InputSource {
    public static byte[] crlf = {13, 10};
    /**
     * Set by close; any later write, beginWrite or endWrite throws DisposedObjectException.
     */
    private boolean finished;
    /**
     * Set only in close, so the closing zero-count header goes out at most once.
     */
    private boolean headerWritten;
    private HttpResponse parent;
    private boolean tolerant;
    private InputSource downstream;

    public StreamWrapper(InputSource source, HttpResponse response, boolean val) {
        this.parent = response;
        this.tolerant = val;
        this.downstream = source;
    }

    /**
     * Runs under the parent's lock so that only one writer has the parent write its headers;
     * returns a buffer holding them, or null once headersWritten is set.
     */
    private ByteArrayStream beginSegment(boolean val) {
        synchronized (this.parent.lock) {
            ByteArrayStream stream = null;
            if (!this.parent.headersWritten) {
                stream = new ByteArrayStream();
                this.parent.writeHeaders(val, stream);
            }
            return stream;
        }
    }

    /**
     * Formats the count with the encoded pattern and ASCII-encodes it; finish appends an extra
     * "\r\n", as the closing zero-count header in close needs.
     */
    public static byte[] chunkHeader(int val, boolean finish) {
        String encoding = StringUtils2.format(EncodedStrings.decode(""), TypeUtil.boxInt(val), finish ? "\r\n" : "");
        return CodePageEncoding.asciiEncoding().encodeString(encoding);
    }

    @Override // com.spire.pdf.packages.InputSource
    public void close() {
        // The finished check makes a second close do nothing, so the parent is closed only once.
        if (!this.finished) {
            this.finished = true;
            ByteArrayStream stream = beginSegment(true);
            boolean isBody = this.parent.isBodyless();
            if (stream != null) {
                long length = stream.getLength();
                // The zero-count header is appended after the buffered headers so both leave in
                // one write.
                if (isBody && !this.headerWritten) {
                    byte[] header = chunkHeader(0, true);
                    stream.setPosition(stream.getSize());
                    stream.write(header, 0, header.length);
                }
                // Writes from the length recorded before the append to the current size.
                writeRaw(stream.getBuffer(), TypeUtil.toInt(length, 11), TypeUtil.toInt(stream.getSize() - length, 11));
                this.headerWritten = true;
            } else if (isBody && !this.headerWritten) {
                byte[] header2 = chunkHeader(0, true);
                writeRaw(header2, 0, header2.length);
                this.headerWritten = true;
            }
            this.parent.close();
        }
    }

    @Override // com.spire.pdf.packages.InputSource
    public boolean canWrite() {
        return true;
    }

    @Override // com.spire.pdf.packages.InputSource
    public long getSize() {
        throw new UnsupportedFeatureException();
    }

    @Override // com.spire.pdf.packages.InputSource
    public long readFrom(long val, int age) {
        throw new UnsupportedFeatureException();
    }

    public void writeRaw(byte[] buffer, int offset, int count) {
        // In tolerant mode a failing downstream write is dropped silently, so the caller never
        // learns that data was lost.
        if (this.tolerant) {
            try {
                this.downstream.write(buffer, offset, count);
                return;
            } catch (RuntimeException ex) {
                return;
            }
        }
        this.downstream.write(buffer, offset, count);
    }

    @Override // com.spire.pdf.packages.InputSource
    public int read(@NonNull @Nullable2 byte[] buffer, int offset, int count) {
        throw new UnsupportedFeatureException();
    }

    @Override // com.spire.pdf.packages.InputSource
    public void endWrite(TaskHandle task) {
        // endWrite completes a beginWrite; the CRLF that closes a framed chunk is written here,
        // after the downstream write finishes, because beginWrite does not add it.
        if (this.finished) {
            throw new DisposedObjectException(ObjectUtils.getType(this).toString());
        }
        if (this.tolerant) {
            try {
                this.downstream.endWrite(task);
                if (this.parent.isBodyless()) {
                    this.downstream.write(crlf, 0, 2);
                    return;
                }
                return;
            } catch (RuntimeException ex) {
                return;
            }
        }
        this.downstream.endWrite(task);
        if (this.parent.isBodyless()) {
            this.downstream.write(crlf, 0, 2);
        }
    }

    @Override // com.spire.pdf.packages.InputSource
    public boolean isOpen() {
        return false;
    }

    @Override // com.spire.pdf.packages.InputSource
    public void flush() {
    }

    @Override // com.spire.pdf.packages.InputSource
    public void setOffset(long val) {
        throw new UnsupportedFeatureException();
    }

    @Override // com.spire.pdf.packages.InputSource
    public boolean canRead() {
        return false;
    }

    @Override // com.spire.pdf.packages.InputSource
    public void setPosition(long val) {
        throw new UnsupportedFeatureException();
    }

    @Override // com.spire.pdf.packages.InputSource
    public void write(byte[] buffer, int offset, int count) {
        if (this.finished) {
            throw new DisposedObjectException(ObjectUtils.getType(this).toString());
        }
        // The first write also flushes the buffered headers; later writes get null and take the
        // direct path.
        ByteArrayStream stream = beginSegment(false);
        boolean isBody = this.parent.isBodyless();
        if (stream != null) {
            long length = stream.getLength();
            stream.setPosition(stream.getSize());
            // The chunk header carries the full count even when only part of the data goes out
            // with the buffer; the remainder follows in writeRaw below, inside the same frame.
            if (isBody) {
                byte[] header = chunkHeader(count, false);
                stream.write(header, 0, header.length);
            }
            // at most 16384 bytes go out together with the pending headers
            int i = PdfMath.minInt(count, 16384 - TypeUtil.toInt(stream.getLength(), 11) + TypeUtil.toInt(length, 11));
            stream.write(buffer, offset, i);
            count -= i;
            offset += i;
            writeRaw(stream.getBuffer(), TypeUtil.toInt(length, 11), TypeUtil.toInt(stream.getSize() - length, 11));
            // Resets the buffer after use so its memory is not kept.
            stream.setOffset(0L);
            stream.setCapacity(0);
        } else if (isBody) {
            byte[] header2 = chunkHeader(count, false);
            writeRaw(header2, 0, header2.length);
        }
        if (count > 0) {
            writeRaw(buffer, offset, count);
        }
        // Each framed write ends with its own CRLF, so a write of zero bytes still produces a
        // header and a CRLF.
        if (isBody) {
            writeRaw(crlf, 0, 2);
        }
    }

    @Override // com.spire.pdf.packages.InputSource
    public TaskHandle beginRead(byte[] buffer, int offset, int count, CompletionCallback callback, Object state) {
        throw new UnsupportedFeatureException();
    }

    @Override // com.spire.pdf.packages.InputSource
    public TaskHandle beginWrite(byte[] buffer, int offset, int count, CompletionCallback callback, Object state) {
        int offset2;
        int length;
        byte[] array;
        if (this.finished) {
            throw new DisposedObjectException(ObjectUtils.getType(this).toString());
        }
        // Unlike write, all the data is copied into the header buffer with no 16384-byte limit, so
        // a single downstream beginWrite carries everything.
        ByteArrayStream stream = beginSegment(false);
        boolean isBody = this.parent.isBodyless();
        if (stream != null) {
            long length2 = stream.getLength();
            stream.setPosition(stream.getSize());
            if (isBody) {
                byte[] header = chunkHeader(count, false);
                stream.write(header, 0, header.length);
            }
            stream.write(buffer, offset, count);
            array = stream.getBuffer();
            offset2 = TypeUtil.toInt(length2, 11);
            length = TypeUtil.toInt(stream.getLength() - length2, 11);
        } else {
            if (isBody) {
                byte[] header2 = chunkHeader(count, false);
                // The header is written synchronously before the asynchronous data write starts,
                // so the frame keeps its order.
                writeRaw(header2, 0, header2.length);
            }
            offset2 = offset;
            length = count;
            array = buffer;
        }
        // Returns the downstream handle; the caller passes it to endWrite, which writes the
        // closing CRLF.
        return this.downstream.beginWrite(array, offset2, length, callback, state);
    }

    @Override // com.spire.pdf.packages.InputSource
    public long getLength() {
        throw new UnsupportedFeatureException();
    }

    @Override // com.spire.pdf.packages.InputSource
    public int endRead(TaskHandle task) {
        throw new UnsupportedFeatureException();
    }
}
