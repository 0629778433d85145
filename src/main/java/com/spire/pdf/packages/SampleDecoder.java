package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

public class SampleDecoder extends SampleDecoderBase
{

    public SampleDecoder(MatrixFiller matrixfiller)
    {
        super(matrixfiller);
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
}
