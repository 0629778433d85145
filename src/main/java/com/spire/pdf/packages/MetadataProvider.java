package com.spire.pdf.packages;

// Gives the metadata format a lookup table falls back on.
public interface MetadataProvider {

    StreamMetadata getDefaultFormat();
}
