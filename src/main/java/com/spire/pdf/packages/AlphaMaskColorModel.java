package com.spire.pdf.packages;

public class AlphaMaskColorModel extends MatrixFiller {

    @Override
    public int getChannelCount() { return 1; }

    /**
     * Compute the opaque pixel for one sample of the matrix.
     */
    @Override
    public int computeValue(int[][][] result, int p, int i, ImageContext context)
    {
        // A zero sample becomes white, any other black
        boolean scaled = (result[0][i][p] & 0xFF) == 0;

        int baseLight=0;
        if(scaled){
            baseLight=0xFF;
        }
        int A=   (0xFF << 24); // Alpha is always opaque
        int R= ((0xFF & baseLight)<<16);
        int G= ((0xFF & baseLight)<<8);
        int B=((0xFF & baseLight)<<0);

        int pixel=A|R|G|B;
        return pixel;
    }
}
