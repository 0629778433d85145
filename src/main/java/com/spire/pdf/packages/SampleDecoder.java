package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

/**
 * Reads the samples of an image: either all at once into a matrix that a filler stores in the
 * image (sizes from the image context), or row by row, from a text token stream or from the raw
 * byte stream, into the image's raster buffer.
 */
public abstract class SampleDecoder extends SampleDecoderBase
{

    public SampleDecoder(MatrixFiller matrixfiller)
    {
        super(matrixfiller);
        // The sizes come with each image's context in decodeSamples.
        this.width = 0;
        this.height = 0;
        this.binary = true;
    }

    @Override
    public void decodeSamples(InputStream stream, Image image, ImageContext context, BaseParser2 parser)
            throws CodecException, IOException
    {
        int shape[] = {
            0, 0, 0
        };
        ImageDimensions dimensions = context.dimensions;
        int i = dimensions.width;
        int j = dimensions.height;
        parser.setEnabled(false);
        int k = filler.getChannelCount();
        shape[0] = k;
        shape[1] = j;
        shape[2] = i;
        int l = dimensions.bitsPerSample;
        BitReader3 bitReader = new BitReader3(stream, 77);
        BitReader2 sampleReader = new BitReader2(bitReader, 8);
        int samples[][][] = (int[][][])Array.newInstance(Integer.TYPE, shape);
        for(int i1 = 0; i1 < k; i1++)
        {
            for(int j1 = 0; j1 < j; j1++)
            {
                for(int k1 = 0; k1 < i; k1++)
                {
                    int l1 = sampleReader.readBits(l);
                    samples[i1][j1][k1] = (byte)l1;
                }

            }

        }

        filler.fillMatrix(samples, image, context);
    }

    public final int width;
    public final int height;
    public final boolean binary;

    public SampleDecoder(int width, int height, boolean bin)
    {
        // Decoded this way, the samples go straight to the image's raster: no matrix filler.
        super(null);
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
