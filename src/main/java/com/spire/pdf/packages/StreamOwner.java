package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The content of an authenticated message whose authenticated attributes carry a digest: the
 * content is read through a stream that also hands every byte to the digest calculator, so
 * the digest is ready when the content has been read. The streams that write for an outer
 * object (BufferingOutputStream) also name it as their owner: the stream its octets go to,
 * and the end of the indefinite-length encoding when they are closed.
 */
public class StreamOwner implements StreamSource {
    private AttachmentContext digestCalculator;
    private DataSource2 readable;

    /** The stream the octets of an indefinite-length encoding are written to. */
    public OutputStream backing;

    public StreamOwner(AttachmentContext digestCalculator, DataSource2 readable) {
        this.digestCalculator = digestCalculator;
        this.readable = readable;
    }

    /** The owner whose digest stream the content is copied to. */
    public static StreamOwner getSink(StreamOwner owner) {
        return owner;
    }

    /** The stream of the digest calculator. */
    public OutputStream getOutput() {
        return digestCalculator.getOutputStream();
    }

    @Override
    public InputStream openStream() throws IOException, StreamException {
        return new TeeInputStream(this, readable.openStream());
    }

    /** Ends the indefinite-length encoding: the two end-of-contents octets. */
    public void closeStream() throws IOException {
        backing.write(0);
        backing.write(0);
    }
}
