package com.spire.pdf.packages;

import javax.imageio.spi.ImageWriterSpi;

/**
 * The image encoders the platform's image I/O registry offers, as codec entries keyed by an
 * identifier made from their format name (the twin of ReaderCodecRegistry, for writers); a null
 * registry reads the default one.
 */
public class WriterCodecRegistry extends ReaderCodecRegistry {
    public WriterCodecRegistry(Object registry) {
        super(registry, ImageWriterSpi.class, 1);
    }
}
