package com.spire.pdf.packages;

/**
 * A JBIG2 halftone region segment (ITU T.88, 7.4.5 and 6.6): its region information and flags,
 * the grid's size, position and vector; then the grey-scale image of the grid, decoded bit-plane
 * by bit-plane as generic regions (Annex C.5), each grid cell drawn with the pattern of its grey
 * value from the pattern dictionary the segment refers to. An immediate region is put onto the
 * page; an intermediate one is kept for a later segment to refer to.
 */
public class LoadCommand extends BinaryHeaderReader {

    /** Bytes of the segment data read before the grey-scale image: region information, flags, grid and vector. */
    private static final int HEADER_LENGTH = 17 + 1 + 16 + 4;

    private final boolean immediate;

    private final ByteOrderUtil byteOrder = new ByteOrderUtil();

    public LoadCommand(Owner owner, boolean immediate) {
        super(owner);
        this.immediate = immediate;
    }

    @Override
    public void decode() {
        readContent();
        int flags = parser.readByte();
        boolean mmr = (flags & 1) != 0;
        int template = flags >> 1 & 3;
        boolean enableSkip = (flags >> 3 & 1) != 0;
        int combinationOperator = flags >> 4 & 7;
        int defaultPixel = flags >> 7 & 1;

        int gridWidth = readInt32();
        int gridHeight = readInt32();
        int gridX = readInt32();
        int gridY = readInt32();
        short[] bytes = new short[2];
        parser.readBytes(bytes);
        int vectorX = byteOrder.toInt16(bytes) & 0xFFFF;
        bytes = new short[2];
        parser.readBytes(bytes);
        int vectorY = byteOrder.toInt16(bytes) & 0xFFFF;

        Bitmap2[] patterns = collectPatterns();
        if (patterns.length == 0) {
            throw new IllegalStateException("A halftone region refers to no pattern dictionary");
        }
        int patternWidth = patterns[0].getColumnCount();
        int patternHeight = patterns[0].getRowCount();

        Bitmap2 region = new Bitmap2(secondValue, firstValue, reader, compressed, nestingDepth);
        region.fill(defaultPixel);

        Bitmap2 skip = null;
        if (enableSkip) {
            skip = new Bitmap2(gridWidth, gridHeight, reader, compressed, nestingDepth);
            for (int m = 0; m < gridHeight; m++) {
                for (int n = 0; n < gridWidth; n++) {
                    int x = (gridX + m * vectorY + n * vectorX) >> 8;
                    int y = (gridY + m * vectorX - n * vectorY) >> 8;
                    boolean outside = x + patternWidth <= 0 || x >= secondValue || y + patternHeight <= 0 || y >= firstValue;
                    skip.setPixel(n, m, outside ? 1 : 0);
                }
            }
        }

        int bitsPerValue = 0;
        while ((1L << bitsPerValue) < patterns.length) {
            bitsPerValue++;
        }
        int[][] greyValues = decodeGreyImage(mmr, template, enableSkip, skip, gridWidth, gridHeight, bitsPerValue);

        for (int m = 0; m < gridHeight; m++) {
            for (int n = 0; n < gridWidth; n++) {
                int x = (gridX + m * vectorY + n * vectorX) >> 8;
                int y = (gridY + m * vectorX - n * vectorY) >> 8;
                Bitmap2 pattern = patterns[Math.min(greyValues[m][n], patterns.length - 1)];
                region.combine(pattern, x, y, combinationOperator);
            }
        }

        if (immediate) {
            PayloadCommand page = parser.findInstructionByIndex(instruction.getPageAssociation());
            if (page != null) {
                page.getBitmap().combine(region, thirdValue, fourthValue, headerFlags.getValue() & 7);
            }
        } else {
            region.key = instruction.getSegmentNumber();
            parser.addEntry(region);
        }
    }

    private int readInt32() {
        short[] bytes = new short[4];
        parser.readBytes(bytes);
        return byteOrder.toInt32(bytes);
    }

    /** The patterns of the pattern dictionary the segment refers to. */
    private Bitmap2[] collectPatterns() {
        int[] referred = instruction.getReferredSegments();
        for (int i = 0; i < instruction.getReferredSegmentCount(); i++) {
            Command2 segment = parser.findByOffset(referred[i]);
            if (segment instanceof TableParser2) {
                return ((TableParser2) segment).getCells();
            }
        }
        return new Bitmap2[0];
    }

    /**
     * Decodes the grey-scale image (C.5): its bit-planes, most significant first, each a generic
     * region of the grid's size, then taken out of Gray code; the value of each cell, by row.
     */
    private int[][] decodeGreyImage(boolean mmr, int template, boolean enableSkip, Bitmap2 skip,
            int width, int height, int bitsPerValue) {
        if (mmr && bitsPerValue > 1) {
            throw new IllegalStateException("MMR-coded grey-scale images of more than one bit-plane are not supported");
        }
        short[] adaptiveX = new short[] {(short) (template <= 1 ? 3 : 2), -3, 2, -2};
        short[] adaptiveY = new short[] {-1, -1, -2, -2};
        if (!mmr) {
            reader.configure(template, null);
            reader.reset();
        }
        Bitmap2[] planes = new Bitmap2[bitsPerValue];
        for (int j = bitsPerValue - 1; j >= 0; j--) {
            planes[j] = new Bitmap2(width, height, reader, compressed, nestingDepth);
            planes[j].readGenericRegion(mmr, template, false, enableSkip, skip, adaptiveX, adaptiveY,
                    instruction.getTrailerValue() - HEADER_LENGTH);
        }
        int[][] values = new int[height][width];
        for (int m = 0; m < height; m++) {
            for (int n = 0; n < width; n++) {
                int bit = 0;
                int value = 0;
                for (int j = bitsPerValue - 1; j >= 0; j--) {
                    bit ^= planes[j].getValue(m, n);
                    value |= bit << j;
                }
                values[m][n] = value;
            }
        }
        return values;
    }
}
