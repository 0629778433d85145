package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/** The protected content of an enveloped message, read as a stream when a recipient opens it. */
public interface StreamSource {
    InputStream openStream() throws IOException, StreamException;
}
