/*
 * Enlarges one component plane by repeating samples across and down, then stores the enlarged
 * array in place of the old plane at index [0][level]. Sizes come from extentSize. Its second
 * nibble is the horizontal repeat count, and checksum and getIndex supply blocksPerLine and
 * blockRows.
 */
package com.spire.pdf.packages;

public class ImageRowScaler implements ComponentRescaler {
    private final PackedNibbleRecord extentSize;
    private final int level;
    private final int intendedMaxSize;
    private final int imageWidth;

    public ImageRowScaler(PackedNibbleRecord extentSize, int level, int intendedMaxSize,
                          int imageWidth) {
        this.extentSize = extentSize;
        this.level = level;
        this.intendedMaxSize = intendedMaxSize;
        this.imageWidth = imageWidth;
    }


    @Override
    public void rescale(byte[][][] oldRescaledImageData) {
        // Both factors use integer division, and a zero nibble throws ArithmeticException. Masking
        // with 255 reads each nibble byte as 0 to 255.
        int horizontalFactor = intendedMaxSize / (extentSize.getSecondNibble() & 255);
        int verticalFactor = imageWidth / (extentSize.getFirstNibble() & 255);
        int blocksPerLine = extentSize.checksum;
        // Source and target rows are both addressed with this stride, so each output row spans
        // rowLength bytes.
        int rowLength = blocksPerLine * horizontalFactor * BlockConstants.operandCount;
        int blockRows = extentSize.getIndex();

        byte[] scaled = new byte[horizontalFactor * (blocksPerLine * blockRows) * verticalFactor * BlockConstants.cellCount];

        int row = 0;
        int targetRow = 0;
        int sourceRow = 0;
        while (row < blockRows * verticalFactor * BlockConstants.operandCount) {
            int sourceColumn = 0;
            int targetColumn = 0;

            // repeat each source sample horizontally
            while (sourceColumn < BlockConstants.operandCount * blocksPerLine) {
                byte sample = oldRescaledImageData[0][level][sourceRow * rowLength + sourceColumn];

                // With a second nibble of 3, a source sample s is written to three consecutive
                // target columns as s s s.
                for (int repeat = extentSize.getSecondNibble() & 255; repeat > 0; repeat--) {
                    int index = targetRow * rowLength + targetColumn;
                    targetColumn++;
                    scaled[index] = sample;
                }

                sourceColumn++;
            }

            // duplicate the finished row vertically
            if (verticalFactor > 1) {
                // Copies the just-filled row into the following row imageWidth - 1 times, each
                // copy taken from the row written before it, so targetRow ends on the last copy.
                int copy = 1;
                while (copy < imageWidth) {
                    int from = targetRow * rowLength;
                    int to = (targetRow + 1) * rowLength;
                    int sourceWidth = BlockConstants.operandCount * blocksPerLine;
                    byte factor = extentSize.getSecondNibble();
                    targetRow++;
                    ArrayUtil.copy(scaled, from, scaled, to, sourceWidth * (factor & 255));
                    copy++;
                }
            }

            // The next source row is written starting on the row after the last copy.
            row = targetRow + 1;
            targetRow = row;
            sourceRow++;
        }
        oldRescaledImageData[0][level] = scaled;
    }
}
