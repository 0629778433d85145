/*
 * Dithers incoming pixel rows to a palette and streams them to a RowSink. applyIndices copies each
 * region row into a padded row buffer. Once two full rows are held, diffuseError quantises the
 * upper row and pushes its error into the lower one. flushRows then either batches the finished
 * row in outRows or writes it out at once, and drainBuffer sends a full batch to the sink. Row
 * buffers, counters and the output window persist between calls, so each call continues the same
 * row pair.
 */
package com.spire.pdf.packages;

public class DitheringPipeline extends PixelCodecBase
{
    /**
     * Counts completed rows until two are held; after that it stays at 2 or more, so new input
     * always goes into rowB.
     */
    private int rowCounter;
    /**
     * Rows copied into outRows but not yet sent to the sink.
     */
    private int pendingRows;
    /**
     * Output window in image coordinates. Its top is the image row that the first row of outRows
     * belongs to, and its height is how many rows outRows holds.
     */
    private Rectangle buffer2 = new Rectangle();
    private final com.spire.pdf.packages.RowSink sink;
    /**
     * Upper row of the pair, the one being finished. Both row arrays have blockWidth+2 slots, with
     * slot 0 and the last slot as padding, so diffuseError can read k-1 and k+1 at the edges.
     */
    private final int[] rowA;
    private final int[] rowB;
    private final int[] outRows;
    private final int[] palette;

    /**
     * Keeps a diffused channel inside 0..255; for example 270 becomes 255 and -4 becomes 0.
     */
    private int clampChannel(int value) { return PdfMath.maxInt(0, PdfMath.minInt(255, value)); }

    // Floyd-Steinberg error diffusion: the quantisation error of each pixel is spread
    // to its right neighbour (7/16) and to the next row (3/16, 5/16, 1/16)
    private void diffuseError(int[] currentRow, int[] nextRow)
    {
        for(int k=1; k<getBlockWidth()+1; k++)
        {
            int pixel = currentRow[k];
            int right = currentRow[k+1];
            int belowLeft = nextRow[k-1];
            int below = nextRow[k];
            int belowRight = nextRow[k+1];
            // With remapping on, a pixel is skipped if it or any of its four neighbours equals
            // remapIndex, so that value is never quantised or blended.
            if(!this.remapEnabled || (pixel!=this.remapIndex && right!=this.remapIndex && belowLeft!=this.remapIndex && below!=this.remapIndex && belowRight!=this.remapIndex))
            {
                int mapped = remapSymbol(this.palette[this.buffer.indexOf(pixel)]);
                // Errors are divided by 16 here, so each neighbour later adds its weight times
                // this value. Example: red 200 mapped to 160 gives 2.5, so a right neighbour with
                // red 100 becomes 117.5 before rounding and clamping.
                double errorRed = ((double)(int)(pixel>>>16&255)-(double)(mapped>>>16&255))/16D;
                double errorGreen = ((double)(int)(pixel>>>8&255)-(double)(mapped>>>8&255))/16D;
                double errorBlue = ((double)(int)(pixel&255)-(double)(mapped&255))/16D;
                currentRow[k] = mapped;
                int rightRed = NumberRounding.roundToInt(((double)(right>>>16&255)+7D*errorRed), 14);
                int rightGreen = NumberRounding.roundToInt(((double)(right>>>8&255)+7D*errorGreen), 14);
                int rightBlue = NumberRounding.roundToInt(((double)(right&255)+7D*errorBlue), 14);
                // -16777216 is 0xFF000000, which forces full alpha on each rewritten neighbour.
                currentRow[k+1] = remapSymbol(-16777216|clampChannel(rightRed)<<16|clampChannel(rightGreen)<<8|clampChannel(rightBlue));
                int belowLeftRed = NumberRounding.roundToInt(((double)(belowLeft>>>16&255)+3D*errorRed), 14);
                int belowLeftGreen = NumberRounding.roundToInt(((double)(belowLeft>>>8&255)+3D*errorGreen), 14);
                int belowLeftBlue = NumberRounding.roundToInt(((double)(belowLeft&255)+3D*errorBlue), 14);
                nextRow[k-1] = remapSymbol(-16777216|clampChannel(belowLeftRed)<<16|clampChannel(belowLeftGreen)<<8|clampChannel(belowLeftBlue));
                int belowRed = NumberRounding.roundToInt(((double)(below>>>16&255)+5D*errorRed), 14);
                int belowGreen = NumberRounding.roundToInt(((double)(below>>>8&255)+5D*errorGreen), 14);
                int belowBlue = NumberRounding.roundToInt(((double)(below&255)+5D*errorBlue), 14);
                nextRow[k] = remapSymbol(-16777216|clampChannel(belowRed)<<16|clampChannel(belowGreen)<<8|clampChannel(belowBlue));
                int belowRightRed = NumberRounding.roundToInt(((double)(belowRight>>>16&255)+errorRed), 14);
                int belowRightGreen = NumberRounding.roundToInt(((double)(belowRight>>>8&255)+errorGreen), 14);
                int belowRightBlue = NumberRounding.roundToInt(((double)(belowRight&255)+errorBlue), 14);
                nextRow[k+1] = remapSymbol(-16777216|clampChannel(belowRightRed)<<16|clampChannel(belowRightGreen)<<8|clampChannel(belowRightBlue));
            }
        }

    }

    private void flushRows(int row)
    {
        // Only the part of the row inside bounds is emitted; a row wholly outside bounds is
        // dropped.
        Rectangle rowRect = new Rectangle(0, row, getBlockWidth(), 1);
        Rectangle visible = Rectangle.intersect(this.bounds.Clone(),rowRect.Clone()).Clone();
        if(visible.getWidth()>0 && visible.getHeight()>0)
        {
            // Full-width window: rows are batched in outRows. Offsets passed to copyArrayRange are
            // in bytes, hence <<2 for 4-byte ints, and bounds.getLeft()+1 skips the left padding
            // slot.
            if(this.buffer2.getWidth()==this.bounds.getWidth())
            {
                // Drains first so outRows has room for this row.
                this.drainBuffer();
                int targetOffset = this.pendingRows*this.buffer2.getWidth();
                int sourceOffset = this.bounds.getLeft()+1;
                int count = this.buffer2.getWidth();
                ArrayUtils6.copyArrayRange(ArrayBase2.asVector(this.rowA), sourceOffset<<2, ArrayBase2.asVector(this.outRows), targetOffset<<2, count<<2);
                this.pendingRows++;
            }else
            {
                int left = this.bounds.getLeft();
                int right = this.bounds.getRight();
                int chunkWidth = this.buffer2.getWidth();
                // Narrower window: the row is written in chunks no wider than the window, each
                // copied to the start of outRows and sent at once. Example: bounds 0..250 with
                // window width 100 give chunks of 100, 100 and 50.
                for(int count=PdfMath.minInt(right-left, chunkWidth); count>0; count=PdfMath.minInt(right-left, chunkWidth))
                {
                    ArrayUtils6.copyArrayRange(ArrayBase2.asVector(this.rowA), left+1<<2, ArrayBase2.asVector(this.outRows), 0, count<<2);
                    Rectangle chunk = new Rectangle(left, this.buffer2.getTop(), count, 1);
                    this.sink.writePixels(chunk.Clone(), this.outRows, chunk.getLocation().Clone(), new IntPoint4(chunk.getRight(), chunk.getBottom()));
                    left+=count;
                }

                // Moves the window to the next image row after all chunks are written.
                this.buffer2.translate(0, 1);
            }
        }
    }

    private void drainBuffer()
    {
        // Only a full batch is written; a partial batch stays in outRows until a later call fills
        // it.
        if(this.pendingRows>=this.buffer2.getHeight())
        {
            Rectangle region = new Rectangle(this.bounds.getLeft(), this.buffer2.getTop(), this.buffer2.getWidth(), this.buffer2.getHeight());
            this.sink.writePixels(region.Clone(), this.outRows, region.getLocation().Clone(), new IntPoint4(this.buffer2.getRight(), this.buffer2.getBottom()));
            this.buffer2.translate(0, this.pendingRows);
            // Clips the window so it never runs past the bottom of bounds.
            if(this.buffer2.getBottom()>this.bounds.getBottom())
            {
                Rectangle.fromBounds(this.buffer2.getLeft(), this.buffer2.getTop(), this.buffer2.getRight(), this.bounds.getBottom()).CloneTo(this.buffer2);
            }

            this.pendingRows = 0;
        }

    }

    @Override
    public void applyIndices(Rectangle region, int[] pixels, IntPoint4 location, IntPoint4 end)
    {
        int width = region.getWidth();
        int total = width*region.getHeight();
        int top = region.getTop();
        int left = region.getLeft();
        // Only a region that reaches the block's right edge completes rows; other regions copy
        // their pixels without advancing rowCounter.
        boolean reachesRightEdge = region.getRight()==this.getBlockWidth();
        boolean padRow = false;
        int consumed = 0;
        // padRow keeps the loop running after the input is used up, so one synthetic row can be
        // fed below the block's last row.
        while(consumed<total || padRow)
        {
            int count = PdfMath.minInt(this.getBlockWidth(), width);
            int[] row = this.rowB;
            if(this.rowCounter==0)
            {
                row = this.rowA;
            }

            if(padRow)
            {
                // The synthetic row is all remapValue, giving the last real row a neighbour to
                // diffuse into.
                for(int j=0; j<row.length; j++)
                {
                    row[j] = this.remapValue;
                }

            }else
            {
                // Padding slots are reset for each row because diffuseError writes into them.
                row[0] = this.remapValue;
                row[this.getBlockWidth()+1] = this.remapValue;
                ArrayUtils6.copyArrayRange(ArrayBase2.asVector(pixels), consumed<<2, ArrayBase2.asVector(row), left+1<<2, count<<2);
            }
            consumed+=count;
            if(reachesRightEdge)
            {
                this.rowCounter++;
                if(this.rowCounter>=2)
                {
                    this.diffuseError(this.rowA, this.rowB);
                    // Image row now held in rowA, two rows behind the rows consumed. Example: with
                    // top 0 and width 100, after the second row consumed is 200, giving
                    // 200/100-2+0 = 0.
                    int rowIndex = (consumed/width)-2+top;
                    this.flushRows(rowIndex);
                    // Stops at the last row of bounds or of the block; any further rows in this
                    // region are not processed.
                    if(rowIndex==this.bounds.getBottom()-1 || rowIndex==this.getBlockHeight()-1)
                    {
                        break;
                    }

                    // The lower row becomes the new upper row; rowB is refilled on the next pass.
                    ArrayBase2.copyFirst(ArrayBase2.asVector(this.rowB), ArrayBase2.asVector(this.rowA), this.rowA.length);
                    // At blockHeight-2, the row just moved into rowA is the block's last row,
                    // which has no input row below it.
                    padRow = (rowIndex==this.getBlockHeight()-2);
                }
            }
        }

        // Sends outRows only if a full batch is waiting.
        this.drainBuffer();
    }

    public com.spire.pdf.packages.RowSink getSink() { return this.sink; }

    public DitheringPipeline(int blockWidth, int blockHeight, Rectangle region, int format, ColorPalette context, com.spire.pdf.packages.RowSink rowSink, boolean remapEnabled, int remapIndex, int remapValue)
    {
        super(blockWidth, blockHeight, format, region.Clone(), rowSink, remapEnabled, remapIndex, remapValue, context);
        this.sink = rowSink;
        this.rowA = new int[blockWidth+2];
        this.rowB = new int[blockWidth+2];
        PixelBitmap pixelBuffer = PdfGraphicsUtils.createBuffer(region.Clone());
        // An empty output buffer is rejected with a PixelCodecException.
        if(pixelBuffer.getBounds().getHeight()<1 || pixelBuffer.getBounds().getWidth()<1)
        {
            throw new PixelCodecException(PrefixFormatB.decode(""));
        }else
        {
            this.outRows = pixelBuffer.getPixels();
            pixelBuffer.getBounds().CloneTo(this.buffer2);
            this.palette = new int[this.converter.getPaletteSize()];
            // Palette entries are copied once here; the byte count is the entry count <<2.
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(this.converter.getPalette()), 0, ArrayBase2.asVector(this.palette), 0, this.converter.getPaletteSize()<<2);
        }
    }
}
