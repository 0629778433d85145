package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The rest of a JPEG file from its start-of-scan marker on: the marker's bytes, then the entropy-
 * coded image data and what follows it, written back as they were read.
 */
public class JpegScanData extends Writable2
{
    private final byte[] markerBytes;
    private final byte[] data;

    public JpegScanData(byte[] markerBytes, byte[] data)
    {
        this.markerBytes = markerBytes;
        this.data = data;
    }

    @Override
    public void writeTo(OutputStream stream) throws IOException
    {
        stream.write(markerBytes);
        stream.write(data);
    }
}
