package com.spire.pdf.packages;

/**
 * The codec of the IFD field type (type 13): the offsets of sub-directories, read and written
 * as the 4-byte values of the long type.
 */
public class RawCodec extends IntegerArrayConverter
{
    public RawCodec()
    {
        super(13, CodecText.decode(""));
    }
}
