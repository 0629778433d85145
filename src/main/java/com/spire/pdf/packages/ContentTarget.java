package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/** Content that a signed message carries: the object it stands for, and its bytes written out on request. */
public interface ContentTarget {
    void writeTo(OutputStream out) throws IOException, StreamException;

    Object getContent();
}
