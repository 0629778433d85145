package com.spire.pdf.packages;

/**
 * The provider that made an image export task: the writer's own kind of {@link WriterConfig},
 * keeping the MIME types of the images it writes.
 */
public abstract class ImageWriterContext extends WriterConfig {
    protected ImageWriterContext(String[] mimeTypes) {
        super(mimeTypes);
    }
}
