package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Content that can be written out: the data a signed or enveloped message carries. It writes its
 * bytes to a stream and hands back the object it stands for (a stream, a file, a byte array).
 */
public interface DataSink {

    /** Writes the content's bytes to the given stream. */
    void writeTo(OutputStream out) throws IOException, StreamException;

    /** The object the content stands for. */
    Object getSource();
}
