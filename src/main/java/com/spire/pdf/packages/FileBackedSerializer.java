package com.spire.pdf.packages;

/**
 * A stream container over a file's stream that keeps the file's name, so that a source can tell
 * whether a path names the file it already holds.
 */
public class FileBackedSerializer extends ExifSerializer {
    private final String fileName;

    public FileBackedSerializer(InputSource fileStream, String fileName, boolean disposeStream) {
        super(fileStream, disposeStream);
        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }
}
