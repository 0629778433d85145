package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Locale;

/**
 * What an image reader provider tells about the readers it makes: the format names and MIME
 * types it reads, whether it can decode an input, and a new reader. The vendor, suffixes, class
 * names, input types and metadata formats that a provider gives are accepted with the rest and
 * not kept: nothing here asks for them.
 */
public abstract class PageSourceOptions {
    /** The input the readers take: a stream of the library. */
    public static final Class[] STANDARD_INPUT_TYPE = {InputSource.class};

    private final String[] names;
    private final String[] mimeTypes;

    public PageSourceOptions(String vendorName, String version, String[] names, String[] suffixes,
                             String[] mimeTypes, String readerClassName, Class[] inputTypes,
                             String[] writerSpiNames,
                             boolean supportsStandardStreamMetadataFormat,
                             String nativeStreamMetadataFormatName,
                             String nativeStreamMetadataFormatClassName,
                             String[] extraStreamMetadataFormatNames,
                             String[] extraStreamMetadataFormatClassNames,
                             boolean supportsStandardImageMetadataFormat,
                             String nativeImageMetadataFormatName,
                             String nativeImageMetadataFormatClassName,
                             String[] extraImageMetadataFormatNames,
                             String[] extraImageMetadataFormatClassNames) {
        this.names = names;
        this.mimeTypes = mimeTypes;
    }

    /** Whether the input holds an image of the provider's format. */
    public abstract boolean canDecodeInput(Object source) throws IOException;

    /** A new reader, with the extension object the provider takes (or null). */
    public abstract ImagePageSourceBase createReaderInstance(Object extension) throws IOException;

    public abstract String getDescription(Locale locale);

    public ImagePageSourceBase createReaderInstance() throws IOException {
        return createReaderInstance(null);
    }

    public String[] getFormatNames() {
        return names;
    }

    public String[] getMIMETypes() {
        return mimeTypes;
    }

}
