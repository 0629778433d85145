/*
 * Splits an image into the seven Adam7 interlace passes and writes each pass as its own small
 * image through a PNG predictor stage over the wrapped ColorSpace2. Per pass, the static helpers
 * give the first row and column, the step between picked rows and columns, and the pass
 * dimensions. write gathers each pass's pixels into a fresh buffer and sends the passes in order 0
 * to 6.
 */
package com.spire.pdf.packages;

public class InterlacedEncoder
        implements ColorSpace2
{
    public InterlacedEncoder(ColorSpace2 paFilters, ImageParams pParms) {
        mFilters = paFilters;
        mParms = pParms;
    }
    
    /**
     * Log2 of rowStep: 3 for passes 0 to 2, 2 for passes 3 and 4, 1 for passes 5 and 6.
     */
    private static int blockWidthFor(int piLevel) {
        return piLevel > 2
                ? ((8 - piLevel) >> 1) : 3;
    }
    
    private static int rowOffset(int piLevel) {
        // First row per pass is 0, 0, 4, 0, 2, 0, 1; the final & 7 turns the 8 produced for pass 0
        // into 0.
        return ((piLevel & 1) ^ 1) << (3 - (piLevel >> 1)) & 7;
    }
    
    private static int blockCountRows(int piRect, int piLevel) {
        int iW = blockWidthFor(piLevel);
        // Ceiling of (extent minus start) divided by the step, done as a shift: for 10 rows in
        // pass 2 (start 4, step 8), (7 - 4 + 10) >> 3 = 1, so only row 4.
        return ((1 << iW) - 1 - rowOffset(piLevel) + piRect) >> iW;
    }
    
    private static int colStep(int piLevel) {
        return 1 << ((7 - piLevel) >> 1);
    }
    
    private static int blockCountCols(int piRect, int piLevel) {
        int iW = widthShift(piLevel);
        return ((1 << iW) - 1 - colOffset(piLevel) + piRect) >> iW;
    }
    
    private static int rowStep(int piLevel) {
        return piLevel > 2
                ? (8 >> ((piLevel - 1) >> 1)) : 8;
    }
    
    private static int colOffset(int piLevel) {
        // First column per pass is 0, 4, 0, 2, 0, 1, 0.
        return (piLevel & 1) << (3 - ((piLevel + 1) >> 1)) & 7;
    }
    
    private static int widthShift(int piLevel) {
        // Log2 of colStep: 3, 3, 2, 2, 1, 1, 0 for passes 0 to 6.
        return piLevel > 1
                ? ((7 - piLevel) >> 1) : 3;
    }

    @Override
    public void unsupportedWrite(Rectangle rectangle, byte[] pImageData, IntPoint4 pRef, IntPoint4 offs, ColorPair comps)
    {
        throw new OperationNotImplementedException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(Rectangle prcMappedRect,
                                         byte[] pXObjectData,
                                         IntPoint4 prcMappedOffset,
                                         IntPoint4 prcMappedExtent) {
        int pass = 0;

        // seven interlace passes
        do {
            // getLength serves as the column extent and getOffset as the row extent, both read as
            // unsigned 32-bit values; a small image can give a pass zero rows or columns and so an
            // empty buffer.
            int widthBlocks = blockCountCols((int) (mParms.getLength() & 0xffffffffL), pass);
            int heightBlocks = blockCountRows((int) (mParms.getOffset() & 0xffffffffL), pass);
            int rowOffset = rowStep(pass);
            int colOffset = colStep(pass);

            int bufferSize = mParms.getComponentCount() * heightBlocks * widthBlocks;

            byte[] imageBytes = new byte[bufferSize];

            int row = rowOffset(pass);

            int charsWritten = 0;

            // This guard keeps the do-while from copying anything when the pass's first row is
            // already outside the image.
            if (row < (mParms.getOffset() & 0xffffffffL)) {
                do {
                    int col = colOffset(pass);
                    if (col < (mParms.getLength() & 0xffffffffL)) {
                        do {
                            // Copies one pixel of getComponentCount bytes for each picked
                            // position, packing the pixels one after another into imageBytes.
                            System.arraycopy(pXObjectData,
                                    mParms.getComponentCount() * row + col * mParms.getComponentCount() * widthBlocks,
                                    imageBytes, charsWritten, mParms.getComponentCount());
                            col += colOffset;
                            charsWritten += mParms.getComponentCount();
                        }
                        while (col < (mParms.getLength() & 0xffffffffL));
                    }
                    row += rowOffset;
                }
                while (row < (mParms.getOffset() & 0xffffffffL));
            }

            PngPredictorFilter predictorFilter = new PngPredictorFilter(mFilters, mParms.computeSize(widthBlocks),
                    heightBlocks, mParms.getRowBytes(), mParms.getCount());

            // When the low byte of getFlags is below 8, the pass goes through BitPackEncoder
            // before the predictor; otherwise the predictor gets the bytes directly.
            if ((mParms.getFlags() & 0xff) < 8) {
                new BitPackEncoder(mParms, predictorFilter).write(
                        new Rectangle(new IntPoint4(),
                                new IntSize2(widthBlocks, heightBlocks)), imageBytes,
                        new IntPoint4(),
                        new IntPoint4(widthBlocks, heightBlocks));
            } else {
                predictorFilter.write(new Rectangle(new IntPoint4(),
                                new IntSize2(widthBlocks, heightBlocks)), imageBytes,
                        new IntPoint4(),
                        new IntPoint4(widthBlocks, heightBlocks));
            }

            ++pass;
        }
        while (pass < 7);
    }

    private final ImageParams mParms;

    private final ColorSpace2 mFilters;
}
