/*
 * Reads a whole file or URL into memory: each public method opens a stream, drains it through the
 * shared loop, and closes it on return or on failure.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Reads the bytes of a resource that a document names by file path or by URL. */
public class ResourceFetcher {

    public byte[] readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        }
    }

    public byte[] readUrl(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Loops until read signals end of stream; the 8192-byte buffer only sets the chunk size,
        // as the output grows to fit.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
