/*
 * Contract for writing a string or a byte range, given by offset and count, to an OutputStream;
 * each of the three methods returns an int and may throw IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public interface OutputEncoder
{
    int writeString(String s, OutputStream pdfStream) throws IOException;


    int writeBytes(byte[] bytes, int offset, int count, OutputStream pdfStream) throws IOException;


    int writeEncodedBytes(byte[] bytes, int offset, int count, OutputStream pdfStream) throws IOException;
}
