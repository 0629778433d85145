package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * A format output can be written in: its name, the extension of its files and the kind of
 * target it writes to; a subclass makes the writer for a target and says whether it can be had.
 */
public abstract class StreamFormat {
    private final String name;
    private final String extension;

    public StreamFormat(String name, String extension, Class<?> targetType) {
        this.name = name;
        this.extension = extension;
    }

    public abstract BufferedSink createWriter(Object output, boolean captureFiles, File tempFile) throws IOException;

    public abstract boolean isAvailable();

    public abstract String getDescription(Locale locale);
}
