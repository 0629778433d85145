/*
 * Serves a file's bytes as CMS content. writeTo copies the whole file into a stream through one
 * reusable buffer, and openStream returns a buffered reader over the file. getPool returns the
 * object identifier given at construction, which defaults to one made from
 * PdfConstants2.DEFAULT_ID.
 */
package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileStreamSource implements CmsContent, DataSource2 {
    /**
     * 32 KiB; it is the default copy-buffer size and is always the openStream buffer size,
     * whatever bufferSize was given.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 32;
    /**
     * Allocated once per instance at the given size and reused by every writeTo call; a size of 0
     * makes the first read return 0, so nothing is copied, and a negative size fails at
     * construction.
     */
    private final byte[] buffer;
    private final ObjectIdentifier2 memoryPool;
    private final File file;

    public FileStreamSource(ObjectIdentifier2 memoryPool, File file, int bufferSize) {
        this.memoryPool = memoryPool;
        this.file = file;
        this.buffer = new byte[bufferSize];
    }

    public FileStreamSource(File file) {
        this(file, DEFAULT_BUFFER_SIZE);
    }

    public FileStreamSource(File file, int bufferSize) {
        this(new ObjectIdentifier2(PdfConstants2.DEFAULT_ID.getValue()), file, bufferSize);
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException, StreamException {
        FileInputStream in = new FileInputStream(file);
        int bytesRead;
        while (true) {
            // The loop stops at the first read that returns 0 or -1; with the default buffer a
            // 70000-byte file typically goes out as 32768, 32768 and 4464 bytes.
            bytesRead = in.read(buffer, 0, buffer.length);
            if (bytesRead > 0) {
                outputStream.write(buffer, 0, bytesRead);
            } else {
                break;
            }
        }
        in.close();
    }

    @Override
    public ObjectIdentifier2 getPool() {
        return memoryPool;
    }

    @Override
    public Object getSource() {
        return file;
    }

    @Override
    public InputStream openStream() throws IOException, StreamException {
        return new BufferedInputStream(new FileInputStream(file),DEFAULT_BUFFER_SIZE);
    }


}
