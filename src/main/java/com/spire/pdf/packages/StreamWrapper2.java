/*
 * Wraps a signature target, passing its data and metadata straight through while giving out a
 * BufferedByteStream over the target's own output stream instead. The buffered stream is built
 * once in the constructor, with a chosen buffer size in the second form, and every getOutputStream
 * call returns that same instance.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public class StreamWrapper2 implements SignatureTarget {

    private final SignatureTarget source;

    private final OutputStream outputStream;

    public StreamWrapper2(SignatureTarget source) {
        this.source = source;
        this.outputStream = new BufferedByteStream(source.getOutputStream());
    }

    public StreamWrapper2(SignatureTarget source, int bufferSize) {
        this.source = source;
        this.outputStream = new BufferedByteStream(source.getOutputStream(), bufferSize);
    }

    @Override
    public byte[] getData() {
        return source.getData();
    }

    @Override
    public AlgorithmIdentifier2 getMetadata() {
        return source.getMetadata();
    }

    @Override
    public OutputStream getOutputStream() {
        return outputStream;
    }
}
