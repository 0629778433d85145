package com.spire.pdf.packages;

/**
 * The provider that made an image writer: what a writer keeps of where it came
 * from (the counterpart of {@link PageSourceOptions} for readers), the MIME
 * types of the images its writers write. The writers of the library are made
 * without one.
 */
public abstract class WriterConfig {
    private final String[] mimeTypes;

    protected WriterConfig(String[] mimeTypes) {
        this.mimeTypes = mimeTypes.clone();
    }

    public String[] getMIMETypes() {
        return this.mimeTypes.clone();
    }
}
