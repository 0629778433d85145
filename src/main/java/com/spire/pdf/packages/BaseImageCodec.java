package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Map;

/**
 * The reader and writer of one image file format: what it can tell of an
 * image (its size, description, metadata, thumbnail), its frames, and the
 * image written back in the format. Binary fields are read in the byte order
 * the format sets (73, 'I', for little-endian; 77, 'M', for big-endian).
 */
public abstract class BaseImageCodec {

    private int byteOrder = 77;

    public void setByteOrder(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    /** The format's name. */
    public abstract String getFormatName();

    /** The file name suffix it is saved with by default. */
    public abstract String getSuffix();

    /** The file name extensions of the format. */
    public abstract String[] getFileExtensions();

    /** The formats this codec reads. */
    public abstract ImageFormat[] getSupportedTypes();

    /** The first image in the data. */
    public abstract Image readFirstFrame(AbstractNamedStream input, Map params) throws CodecException, IOException;

    /** Every image in the data, in order. */
    public abstract ArrayList getFramePixels(AbstractNamedStream input) throws CodecException, IOException;

    /** Writes the image in the format. */
    public abstract void writeBmp(Image image, OutputStream out, Map params) throws PackageException, IOException;

    /** The image's width and height, without decoding its pixels. */
    public abstract IntPoint getMetadata(AbstractNamedStream input, Map params) throws CodecException, IOException;

    /** What the format records of the image, or null where it records nothing. */
    public abstract ObjectContainer createOutput(AbstractNamedStream input, Map params) throws CodecException, IOException;

    public abstract ThumbnailInfo getThumbnail(AbstractNamedStream input, Map params) throws CodecException, IOException;

    public abstract String getDescription(AbstractNamedStream input, Map params) throws CodecException, IOException;

    /** Bytes the format keeps beside the pixels, or null where it keeps none. */
    public abstract byte[] encodeImage(AbstractNamedStream input, Map params) throws CodecException, IOException;

    /** Writes what the data holds, field by field, for reading by people. */
    public abstract boolean writeDebugInfo(PrintWriter out, AbstractNamedStream input) throws CodecException, IOException;

    public abstract boolean saveFile(File output, File info, byte[] imageData);
}
