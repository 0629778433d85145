package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the samples of an image row by row, either from a text token
 * stream or from the raw byte stream, and stores them in the image's
 * raster buffer.
 */
public abstract class SampleDecoder
{
    public final int width;
    public final int height;
    public final boolean binary;

    public SampleDecoder(int width, int height, boolean bin)
    {
        this.width = width;
        this.height = height;
        this.binary = bin;
    }

    /**
     * Decodes a stored string by XOR-ing its characters from the end,
     * alternating between the keys 0x5e and 0x7b.
     */
    public static String decodeString(Object value)
    {
        String q = (String) value;
        int len = q.length();
        char[] w = new char[len];
        int i = len - 1;
        while (i >= 0)
        {
            w[i] = (char)(q.charAt(i) ^ 0x5e);
            if (--i < 0)
            {
                break;
            }

            w[i] = (char)(q.charAt(i) ^ 0x7b);
            i--;
        }

        return new String(w);
    }

    /** Called after each decoded row. */
    public void onRowEnd() {}

    public abstract ImageDecoder getDecoder();

    public abstract int getDefaultIndex();

    public abstract String getTypeName();

    public void init() {}

    /** Decodes one sample value from the raw byte stream. */
    public abstract int readStreamValue(InputStream stream) throws IOException;

    public abstract int getBitsPerSample();

    /** Decodes one sample value from the text token stream. */
    public abstract int readTokenValue(TokenReader rdr) throws IOException;

    /**
     * Fills the image's raster buffer with decoded samples, using the raw
     * stream when {@link #binary} is set and the token stream otherwise.
     */
    public void readSamples(Image image, InputStream stream)
            throws IOException
    {
        RasterBuffer buffer = image.getData().getRaster();

        if (binary)
        {
            // ── Raw binary sample reading ──
            for (int y = 0; y < height; y++)
            {
                for (int x = 0, off = y * width; x < width; x++)
                {
                    int val = readStreamValue(stream);
                    buffer.setSampleAt(off + x, val);
                }

                onRowEnd();
            }

        }

        else
        {
            TokenReader tokens = new TokenReader(stream);
            for (int y = 0; y < height; y++)
            {
                for (int x = 0, off = y * width; x < width; x++)
                {
                    int val = readTokenValue(tokens);
                    buffer.setSampleAt(off + x, val);
                }

                onRowEnd();
            }

        }
    }

    public abstract String getFilterName();

    public abstract int getBitDepth();
}
