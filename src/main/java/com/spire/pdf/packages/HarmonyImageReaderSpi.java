/*
 * Registers a PNG image reader provider. The constructor supplies the vendor, the version, the PNG
 * names, suffixes and MIME types, the ImageStreamDecoder class name and one writer provider name,
 * and declares no stream or image metadata formats. Deciding whether an input is supported is left
 * to ImageFormatDetector.PNG, and each reader request builds a new ImageStreamDecoder bound to
 * this provider.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Locale;

/**
 * @see javax.imageio.spi.ImageReaderSpi
 */
public class HarmonyImageReaderSpi extends PageSourceOptions {


    public HarmonyImageReaderSpi() {
        super("Apache Harmony", /* vendorName */
                "1.0", /* version */
                ImageFormat.PNG
                .getNames(),
                ImageFormat.PNG.getSuffixes(),
                ImageFormat.PNG.getMimeTypes(),
                ImageStreamDecoder.class
                        .getName(),
                STANDARD_INPUT_TYPE,
                new String[] { ImageStreamWriter.class
                        .getName() }, /* writerSpiNames */
                false, /* supportsStandardStreamMetadataFormat */
                null, /* nativeStreamMetadataFormatName */
                null, /* nativeStreamMetadataFormatClassName */
                null, /* extraStreamMetadataFormatNames */
                null, /* extraStreamMetadataFormatClassNames */
                false, /* supportsStandardImageMetadataFormat */
                null, /* nativeImageMetadataFormatName */
                null, /* nativeImageMetadataFormatClassName */
                null, /* extraImageMetadataFormatNames */
                null /* extraImageMetadataFormatClassNames */);


    }

    /**
     * The answer depends only on the PNG detector; this provider keeps no state about inputs.
     */
    @Override
    public boolean canDecodeInput(Object setup) throws IOException {
        return ImageFormatDetector.PNG.canDecode(setup);
    }

    /**
     * The extension argument is not used, and every call returns a new decoder.
     */
    @Override
    public ImagePageSourceBase createReaderInstance(Object extension)
            throws IOException {
        return new ImageStreamDecoder(this);
    }

    @Override
    public String getDescription(Locale locale) {
        return ReaderMessages.decode("");
    }
}
