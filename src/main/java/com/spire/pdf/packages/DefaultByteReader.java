package com.spire.pdf.packages;

/**
 * The reader that holds nothing: it is at its end from the start, so every read gives -1
 * (the defaults of {@link ByteReader2}).
 */
public class DefaultByteReader extends ByteReader2
{
}
