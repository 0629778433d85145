/*
 * Describes a JPEG reader to the image-reader layer. The constructor gives the superclass vendor
 * and version strings, the JPEG names, suffixes and MIME types from ImageFormat, the reader class
 * name, the input types, the writer names and the metadata format settings. canDecodeInput leaves
 * format detection to ImageFormatDetector.JPEG, and createReaderInstance builds a
 * HandlerFactoryBase bound to this provider.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Locale;

public class JpegReaderProvider extends PageSourceOptions
{
  public JpegReaderProvider()
  {
    // The reader class name passed here is HandlerFactoryBase, the same type that
    // createReaderInstance builds, so the reader that is advertised and the reader that is created
    // match.
    super("Apache Harmony",

            "1.0",

            ImageFormat.JPEG.getNames(),
            ImageFormat.JPEG.getSuffixes(),
            ImageFormat.JPEG.getMimeTypes(),

            HandlerFactoryBase.class.getName(),
            STANDARD_INPUT_TYPE,

            JpegSpiConstants.WRITER_SPI_NAMES,

            false,
            JpegSpiConstants.NATIVE_STREAM_METADATA_FORMAT_NAME,
            JpegSpiConstants.NATIVE_STREAM_METADATA_FORMAT_CLASS_NAME,
            JpegSpiConstants.EXTRA_STREAM_METADATA_FORMAT_NAMES,
            JpegSpiConstants.EXTRA_STREAM_METADATA_FORMAT_CLASS_NAMES,
            false,
            JpegSpiConstants.NATIVE_IMAGE_METADATA_FORMAT_NAME,
            JpegSpiConstants.NATIVE_IMAGE_METADATA_FORMAT_CLASS_NAME,
            JpegSpiConstants.EXTRA_IMAGE_METADATA_FORMAT_NAMES,
            JpegSpiConstants.EXTRA_IMAGE_METADATA_FORMAT_CLASS_NAMES);
  }

  @Override
  public boolean canDecodeInput(Object source)
    throws IOException
  {
    return ImageFormatDetector.JPEG.canDecode(source);
  }

  /**
   * The extension argument is ignored, and each call returns a new reader tied to this provider.
   */
  @Override
  public ImagePageSourceBase createReaderInstance(Object extension)
    throws IOException
  {
    return new HandlerFactoryBase(this);
  }

  /**
   * The locale is ignored, so every locale gets the same description.
   */
  @Override
  public String getDescription(Locale locale)
  {
    return StreamAdapter.decodeString("");
  }
}
