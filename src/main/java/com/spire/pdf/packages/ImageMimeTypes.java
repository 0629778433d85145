/*
 * Defines three image MIME type constants, each built at class load by joining the fixed image/
 * prefix with a decoded subtype. The first and third use the same decoder; the second uses a
 * different one.
 */
package com.spire.pdf.packages;

public class ImageMimeTypes
{
    private static final String IMAGE_PREFIX = "image/";

    public static final String IMAGE_MIME_TYPE_PRIMARY = StringUtils2.concatAll(IMAGE_PREFIX,
                                                                                StreamStrings.decodeString(""));
    
    public static final String IMAGE_MIME_TYPE_SECONDARY = StringUtils2.concatAll(IMAGE_PREFIX,
                                                                                  StringDecoder10.xorDecode(""));

    public static final String IMAGE_MIME_TYPE_TERTIARY = StringUtils2.concatAll(IMAGE_PREFIX,
                                                                                 StreamStrings.decodeString(""));
}
