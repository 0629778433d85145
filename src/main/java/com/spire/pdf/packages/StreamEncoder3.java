/*
 * Holds a sink together with an index and offset, and compresses byte arrays. encode deflates the
 * whole input at default compression into an in-memory stream and returns the resulting bytes; it
 * ignores params and never reads the fields, so every call starts a fresh compressed stream.
 */
package com.spire.pdf.packages;

public final class StreamEncoder3 {

    public final InflateInputStream sink;
    public int index;
    public int offset;

    public StreamEncoder3(InflateInputStream sink) {
        this.sink = sink;
    }
    public StreamEncoder3(InflateInputStream sink,int index,int offset) {
        this.sink = sink;
        this.index = index;
        this.offset=offset;
    }

    public byte[] encode(byte[] bytes, Object... params) throws Exception {
        ByteArrayStream byteArrayStream = new ByteArrayStream();
        final CompressingSink stream = new CompressingSink(byteArrayStream, java.util.zip.Deflater.DEFAULT_COMPRESSION);
        stream.write(bytes, 0, bytes.length);
        stream.finish();
        return byteArrayStream.toByteArray();
    }
}
