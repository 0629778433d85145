package com.spire.pdf.packages;

/**
 * What one chunk read gave: the bytes read into buffer, and a status (0 read, 1 end of
 * stream, 2 failed) with its message.
 */
public class ReadResult {
    public String message;
    public int status;
    public byte[] buffer;
    public int bytesRead;
}
