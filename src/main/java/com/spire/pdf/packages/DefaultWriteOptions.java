package com.spire.pdf.packages;

/**
 * The default write options of the writer that hands an image on to the export
 * ({@link ImageExportTask}): the export decides how the image is written, so no
 * compression kinds are offered; the options are made for the writer's provider.
 */
public class DefaultWriteOptions extends WriteOptions {
    private final WriterConfig provider;

    public DefaultWriteOptions(WriterConfig provider) {
        super(null);
        this.provider = provider;
    }
}
