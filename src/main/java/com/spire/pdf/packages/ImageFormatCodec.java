package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Map;

/**
 * A reader and writer of one image file format: its names and extensions, the image, its
 * raster, text and metadata read from a source, the image written, and a description of a file.
 */
public interface ImageFormatCodec {
    boolean dumpInfo(PrintWriter out, AbstractNamedStream in) throws CodecException, IOException;

    byte[] encode(AbstractNamedStream image, Map options) throws CodecException, IOException;

    String[] getExtensions();

    PnmVariant[] getSupportedFormats();

    String getName();

    String getDescription();

    ObjectContainer readMetadata(AbstractNamedStream in, Map params) throws CodecException, IOException;

    String readText(AbstractNamedStream in, Map params) throws CodecException, IOException;

    IntPoint readRaster(AbstractNamedStream source, Map params) throws CodecException, IOException;

    Image readImage(AbstractNamedStream image, Map options) throws CodecException, IOException;

    void writeImage(Image image, OutputStream out, Map params) throws PackageException, IOException;

    ImageInfo readImageInfo(AbstractNamedStream in, Map params) throws CodecException, IOException;

    boolean convertFile(File in, File out, byte[] params);
}
