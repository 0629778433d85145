/*
 * Displaces pixels: for each target pixel it reads a pixel from a copy of image and takes an 8-bit
 * value per axis. Each value from 0 to 255 maps to a signed shift of about half the scale either
 * way, and the shifted pixel is fetched from a tile of source. Index arrays give each shifted
 * column and row a tile id and an in-tile offset, and tiles come from calling resampleTile again
 * on source with size 10. blendRowsPlain takes the nearest sample; blendRowsBilinear and
 * blendRowsAlpha mix four neighbours in Q15 fixed point. The last tile is kept across pixels and
 * reloaded only when its id changes.
 */
package com.spire.pdf.packages;

public class ImageResampler3
{
    private static final int FILTER_BITS = 10;
    private static boolean useFastPath = false;
    /**
     * source is what gets sampled through tiles; image supplies the displacement values read for
     * each target pixel.
     */
    private PdfBitmap4 source;
    private PdfBitmap4 image;
    /**
     * Displacement scale per axis: with width 20, a channel value of 0 shifts a sample 10 pixels
     * one way and 255 shifts it 10 pixels the other.
     */
    private float width;
    private float height;
    /**
     * Choose which byte of the displacement pixel drives each axis; getChannelIndex times 8 is the
     * right shift applied to the ARGB value.
     */
    private ChannelModel xChannel;
    private ChannelModel yChannel;
    private int halfWidth;
    private int halfHeight;
    private ResampleWeights[] xWeights;
    private ResampleWeights[] yWeights;

    public ImageResampler3(PdfBitmap4 source, PdfBitmap4 image, ChannelModel xChannel, ChannelModel yChannel, float xScale, float yScale)
    {
        this.source = source;
        this.image = image;
        width = xScale;
        height = yScale;
        this.xChannel = xChannel;
        this.yChannel = yChannel;
        // Rounded up, so xScale 5 gives ceil(2.5) = 3. The blend loops start their column and row
        // counters at these margins to leave room below for negative shifts.
        halfWidth = (int)Math.ceil((double)(xScale / 2f));
        halfHeight = (int)Math.ceil((double)(yScale / 2f));
        Rectangle rectangle1 = new Rectangle(0, 0, source.getWidth(), source.getHeight());
        Rectangle rectangle2 = new Rectangle(0, 0, source.getWidth(), source.getHeight());
        rectangle2.setX(rectangle2.getX() - (int)halfWidth);
        rectangle2.setWidth(rectangle2.getWidth() + (int)halfWidth * 2);
        rectangle2.setY(rectangle2.getY() - (int)halfHeight);
        rectangle2.setHeight(rectangle2.getHeight() + (int)halfHeight * 2);
        // Start empty; xWeightAt and yWeightAt look only at their length.
        xWeights = new ResampleWeights[0];
        yWeights = new ResampleWeights[0];
    }

    /**
     * Returns null on every branch, whatever the position and array length are.
     */
    public ResampleWeights yWeightAt(int position)
    {
        if (yWeights.length >= position - 1)
        {
            if (yWeights.length == 0)
            {
                return null;
            }

            else
            {
                return null;
            }
        }

        else
        {
            return null;
        }

    }

    /**
     * Like yWeightAt, returns null on every branch.
     */
    public ResampleWeights xWeightAt(int position)
    {
        if (xWeights.length >= position - 1)
        {
            if (xWeights.length == 0)
            {
                return null;
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }

    }

    /**
     * Builds a tile as an int array. It copies a region of tileBuffer, or of a new tileSize square
     * bitmap when tileBuffer is null, and takes a full copy of image. It may blend into the copied
     * region, then returns GridHashUtil.hashAllCells of that region. The blend loops index the
     * returned array with in-tile offsets.
     */
    public int[] resampleTile(PdfBitmap4 tileBuffer, int tilePosX, int tilePosY, int tileSize)
    {
        if (tileBuffer == null)
        {
            tileBuffer = new PdfBitmap4(tileSize, tileSize);
        }

        PdfBitmap4 targetImage = tileBuffer.copyRegionAs(new Rectangle3(tilePosX, tilePosX, tileSize - tilePosX, tileSize - tilePosX), tileBuffer.getPixelFormat());
        Rectangle targetRect = new Rectangle(0, 0, targetImage.getWidth(), targetImage.getHeight());
        PdfBitmap4 sourceImage = image.copyRegionAs(new Rectangle3(0, 0, image.getWidth(), image.getHeight()), image.getPixelFormat());
        ResampleWeights xWeight = xWeightAt(tilePosX);
        ResampleWeights yWeight = yWeightAt(tilePosY);
        // The plain pass depends only on the static flag, while the bilinear pass also needs both
        // weight lookups to be non-null. When neither runs, the copied region is hashed unchanged.
        if (useFastPath)
        {
            blendRowsPlain(sourceImage, targetImage, xWeight.indices, xWeight.offsets, yWeight.indices, yWeight.offsets);
        }
        else if (xWeight != null && yWeight != null)
        {
            blendRowsBilinear(sourceImage, targetImage, xWeight.indices, xWeight.offsets, yWeight.indices, yWeight.offsets);
        }

        return GridHashUtil.hashAllCells(targetImage);
    }

    public void blendRowsPlain(PdfBitmap4 sourceImage, PdfBitmap4 targetImage, int[] xIndex, int[] xOffsets, int[] yIndex, int[] yOffsets)
    {
        int targetWidth = targetImage.getWidth();
        int targetHeight = targetImage.getHeight();
        // Column and row counters start at the margins, while targetOffset and sourceOffset walk
        // both bitmaps linearly. Here pixelOffset is 0, since stride is the target's own width.
        int posX = halfWidth;
        int posY = halfHeight;
        int maxX = posX + targetWidth;
        int maxY = posY + targetHeight;
        int[] weightBuffer = null;
        int targetOffset = 0;
        int sourceOffset = 0;
        int pixelArgb = 0;
        int stride = targetImage.getWidth();
        int sourceStride = image.getWidth();
        int pixelOffset = stride - targetWidth;
        int srcOffset = sourceStride - targetWidth;
        // One below the first tile id, so the first pixel always misses the cache and loads a
        // tile.
        int lastX = xIndex[0] - 1;
        int lastY = yIndex[0] - 1;
        int xShift = xChannel.getChannelIndex() * 8;
        int yShift = yChannel.getChannelIndex() * 8;
        // Q15 factor, so that a byte times it spans the scale: width 20 gives 20/255*32768+0.5 =
        // 2570.54, truncated to 2570.
        int xScale = (int)(width / 255.0 * 32768.0 + 0.5);
        int yScale = (int)(height / 255.0 * 32768.0 + 0.5);
        // Centres 127.5 on zero and adds 16384, half of 32768, so that the >>15 below rounds to
        // nearest. With width 20 this is -327675 + 16384 = -311291. A byte of 0 then gives
        // -311291>>15 = -10, 255 gives (655350-311291)>>15 = 10, and 128 gives 0.
        int xOffset = (int)(-127.5 * xScale - 0.5) + 16384;
        int yOffset = (int)(-127.5 * yScale - 0.5) + 16384;
        int yRow = posY;

        while (yRow < maxY)
        {
            int xColumn = posX;

            for (int xRow = posX; xRow < maxX; ++xColumn)
            {
                pixelArgb = GridHashUtil.toArgb(GridHashUtil.cellAt(sourceImage, sourceOffset));
                int xWeight = (pixelArgb >> xShift & 255) * xScale + xOffset >> 15;
                int yWeight = (pixelArgb >> yShift & 255) * yScale + yOffset >> 15;
                int xPos = xColumn + xWeight;
                int yPos = yRow + yWeight;
                // A tile is fetched only when the shifted column or row falls in a tile other than
                // the cached one; xOffsets plus yOffsets then address the sample inside it.
                if (lastX != xIndex[xPos] || lastY != yIndex[yPos])
                {
                    lastX = xIndex[xPos];
                    lastY = yIndex[yPos];
                    weightBuffer = resampleTile(source, lastX, lastY, 10);
                }

                // setCell takes an array holder, so the reference is read back in case it was
                // replaced.
                PdfBitmap4[] targets = {targetImage};
                GridHashUtil.setCell(targets, targetOffset++, PdfColor.fromArgbInt(weightBuffer[xOffsets[xPos] + yOffsets[yPos]]));
                targetImage = targets[0];
                ++xRow;
                ++sourceOffset;
            }

            targetOffset += pixelOffset;
            sourceOffset += srcOffset;
            ++yRow;
        }

    }

    public void blendRowsBilinear(PdfBitmap4 sourceImage, PdfBitmap4 targetImage, int[] xIndex, int[] xOffsets, int[] yIndex, int[] yOffsets)
    {
        int targetWidth = targetImage.getWidth();
        int targetHeight = targetImage.getHeight();
        int posX = halfWidth;
        int posY = halfHeight;
        int maxX = posX + targetWidth;
        int maxY = posY + targetHeight;
        int[] weightBuffer = null;
        int targetOffset = 0;
        int sourceOffset = 0;
        int pixelArgb = 0;
        int stride = 0 - targetWidth;
        int sourceStride = 0 - targetWidth;
        int lastX = xIndex[0] - 1;
        int lastY = yIndex[0] - 1;
        int xShift = xChannel.getChannelIndex() * 8;
        int yShift = yChannel.getChannelIndex() * 8;
        int xScale = (int)(width / 255.0 * 32768.0 + 0.5);
        // There is no rounding term here. The integer part (>>15 floors) picks the upper-left
        // sample, and the low 15 bits become the blend weight. With width 20 and a byte of 0,
        // -327675>>15 = -10 and -327675 & 32767 = 5.
        int xOffset = (int)(-127.5 * xScale - 0.5);
        int yScale = (int)(height / 255.0 * 32768.0 + 0.5);
        int yOffset = (int)(-127.5 * yScale - 0.5);
        // color holds the upper-left sample, color01 the upper-right, color00 the lower-left and
        // color11 the lower-right.
        int color00 = 0;
        int color01 = 0;
        int color11 = 0;
        int yRow = posY;

        while (yRow < maxY)
        {
            int xColumn = posX;

            for (int xRow = posX; xRow < maxX; ++xColumn)
            {
                pixelArgb = GridHashUtil.toArgb(GridHashUtil.cellAt(sourceImage, sourceOffset));
                int xWeight = (pixelArgb >> xShift & 255) * xScale + xOffset;
                int yWeight = (pixelArgb >> yShift & 255) * yScale + yOffset;
                int xPos = xColumn + (xWeight >> 15);
                int yPos = yRow + (yWeight >> 15);
                if (lastX != xIndex[xPos] || lastY != yIndex[yPos])
                {
                    lastX = xIndex[xPos];
                    lastY = yIndex[yPos];
                    weightBuffer = resampleTile(source, lastX, lastY, 10);
                }

                int color = weightBuffer[xOffsets[xPos] + yOffsets[yPos]];
                int yPosition = 0;
                int xPosition = 0;
                // Right and lower neighbours are fetched only when xPos+1 and yPos+1 lie inside
                // the index arrays; otherwise the three neighbour variables are used as they
                // stand.
                if (xIndex.length > xPos + 1 && yIndex.length > yPos + 1)
                {
                    xPosition = xIndex[xPos +1];
                    yPosition = yIndex[yPos +1];
                    // Four cases, by whether the right column and the lower row share the cached
                    // tile. If both share it, all samples come from weightBuffer. If only the row
                    // shares it, the right tile is loaded for the right-hand samples; if only the
                    // column shares it, the lower tile is loaded. If neither shares it, three more
                    // tiles are built. Whenever weightBuffer is replaced, lastY is moved here, or
                    // lastX through xPosition at the end of the loop, so the next cache check sees
                    // that tile.
                    if (lastY == yPosition)
                    {
                        if (lastX == xPosition)
                        {
                            color01 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos]];
                            color00 = weightBuffer[xOffsets[xPos] + yOffsets[yPos + 1]];
                            color11 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos + 1]];
                            xPosition = lastX;
                        }
                        else
                        {
                            color00 = weightBuffer[xOffsets[xPos] + yOffsets[yPos+1]];
                            weightBuffer = resampleTile(source, xPosition, lastY, 10);
                            color01 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos]];
                            color11 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos + 1]];
                        }
                    }
                    else if (lastX == xPosition)
                    {
                        color01 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos]];
                        weightBuffer = resampleTile(source, lastX, yPosition, 10);
                        color00 = weightBuffer[xOffsets[xPos] + yOffsets[yPos + 1]];
                        color11 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos + 1]];
                        xPosition = lastX;
                        lastY = yPosition;
                    }
                    else
                    {
                        color00 = resampleTile(source, lastX, yPosition, 10)[xOffsets[xPos] + yOffsets[yPos + 1]];
                        color11 = resampleTile(source, xPosition, yPosition, 10)[xOffsets[xPos+1] + yOffsets[yPos + 1]];
                        weightBuffer = resampleTile(source, xPosition, lastY, 10);
                        color01 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos]];
                        lastX = xPosition;
                        xPosition = lastX;
                    }
                }
                else
                {
                    xPosition = lastX;
                }

                // Low 15 bits of each shift: the Q15 fraction used to weight the right and lower
                // samples.
                int xMask = xWeight & 32767;
                int yMask = yWeight & 32767;
                // Top byte of each sample, moved to bits 8..15 so the lerp keeps 8 fractional
                // bits. a + ((b-a)*f + 16384 >> 15) is a rounded Q15 lerp.
                int g00 = (int)((color & 0xffffffffL) >> 16) & '\uff00';
                int g01 = (int)((color01 & 0xffffffffL) >> 16) & '\uff00';
                int gxx0 = g00 + ((g01 - g00) * xMask + 16384 >> 15) & '\uffff';
                // Expands the top byte into a Q16 factor: 255*65793+128 = 16777343, and >>8 gives
                // 65536, which is 1.0; a byte of 0 gives 0. The other bytes are multiplied by this
                // factor, so at a full top byte a value becomes byte*256, the byte scaled by the
                // top byte in 8.8 form.
                int gweimul00 = (g00 >> 8) * 65793 + 128 >> 8;
                int gweimul01 = (g01 >> 8) * 65793 + 128 >> 8;
                int g10 = (int)((color00 & 0xffffffffL) >> 16) & '\uff00';
                int g11 = (int)((color11 & 0xffffffffL) >> 16) & '\uff00';
                int gweimul10 = (g10 >> 8) * 65793 + 128 >> 8;
                int gweimul11 = (g11 >> 8) * 65793 + 128 >> 8;
                int r00 = (color >> 16 & 255) * gweimul00 + 128 >> 8;
                int r01 = (color01 >> 16 & 255) * gweimul01 + 128 >> 8;
                int rxx0 = r00 + ((r01 - r00) * xMask + 16384 >> 15) & '\uffff';
                int r10 = (color00 >> 16 & 255) * gweimul10 + 128 >> 8;
                int r11 = (color11 >> 16 & 255) * gweimul11 + 128 >> 8;
                int b00 = (color >> 8 & 255) * gweimul00 + 128 >> 8;
                int b01 = (color01 >> 8 & 255) * gweimul01 + 128 >> 8;
                int bxx0 = b00 + ((b01 - b00) * xMask + 16384 >> 15) & '\uffff';
                int b10 = (color00 >> 8 & 255) * gweimul10 + 128 >> 8;
                int b11 = (color11 >> 8 & 255) * gweimul11 + 128 >> 8;
                int a00 = gweimul00 * (color & 255) + 128 >> 8;
                int a01 = gweimul01 * (color01 & 255) + 128 >> 8;
                int axx0 = a00 + ((a01 - a00) * xMask + 16384 >> 15) & '\uffff';
                int a10 = (color00 & 255) * gweimul10 + 128 >> 8;
                int a11 = (color11 & 255) * gweimul11 + 128 >> 8;
                // Vertical lerp in Q15. The 16-bit 8.8 value shifted left 15 puts its integer byte
                // in bits 23..30; adding 4194304, half of bit 23, rounds, and 2139095040 masks
                // exactly bits 23..30. Shifting right by 7, 15 and 23, or left by 1, then places
                // the results at bits 16..23, 8..15, 0..7 and 24..31.
                int bloop = (int)((((r10 + ((r11 - r10) * xMask + 16384 >> 15) & '\uffff') - rxx0) * yMask + (rxx0 << 15) + 4194304 & 2139095040 & 0xffffffffL) >> 7);
                int cloop = (int)((((b10 + ((b11 - b10) * xMask + 16384 >> 15) & '\uffff') - bxx0) * yMask + (bxx0 << 15) + 4194304 & 2139095040 & 0xffffffffL) >> 15);
                int dloop = (int)((((a10 + ((a11 - a10) * xMask + 16384 >> 15) & '\uffff') - axx0) * yMask + (axx0 << 15) + 4194304 & 2139095040 & 0xffffffffL) >> 23);
                int eloop = (((g10 + ((g11 - g10) * xMask + 16384 >> 15) & '\uffff') - gxx0) * yMask + (gxx0 << 15) + 4194304 & 2139095040) << 1;
                // Each byte returns to the position it was read from: bits 16..23 from r, 8..15
                // from b, 0..7 from a and 24..31 from g.
                int finalColor = bloop | cloop | dloop | eloop;

                PdfBitmap4[] targets = {targetImage};
                GridHashUtil.setCell(targets, targetOffset, PdfColor.fromArgbInt(finalColor));
                targetImage = targets[0];
                ++xRow;
                ++targetOffset;
                ++sourceOffset;
                // Records the tile the current pixel ended on, so the next pixel's cache check
                // compares against it.
                lastX = xPosition;
            }

            targetOffset += stride;
            sourceOffset += sourceStride;
            ++yRow;
        }

    }

    /**
     * Runs the same four-sample walk as blendRowsBilinear, with two differences. The low byte of
     * the displacement pixel drives both axes, so xChannel and yChannel are not read. Each byte is
     * also interpolated on its own, without scaling by the top byte.
     */
    public void blendRowsAlpha(PdfBitmap4 sourceImage, PdfBitmap4 targetImage, int[] xIndex, int[] xOffsets, int[] yIndex, int[] yOffsets)
    {
        int targetWidth = targetImage.getWidth();
        int targetHeight = targetImage.getHeight();
        int posX = halfWidth;
        int posY = halfHeight;
        int maxX = posX + targetWidth;
        int maxY = posY + targetHeight;
        int[] weightBuffer = null;
        int targetOffset = 0;
        int sourceOffset = 0;
        int pixelArgb = 0;
        int sourceStride = sourceImage.getWidth();
        int stride = targetImage.getWidth();
        int sourceHeight = sourceStride - targetWidth;
        int pixelOffset = stride - targetWidth;
        int lastX = xIndex[0] - 1;
        int lastY = yIndex[0] - 1;
        int xScale = (int)(width / 255.0 * 32768.0 + 0.5);
        int xOffset = (int)(-127.5 * xScale - 0.5);
        int yScale = (int)(height / 255.0 * 32768.0 + 0.5);
        int yOffset = (int)(-127.5 * yScale - 0.5);
        int color01 = 0;
        int color10 = 0;
        int color11 = 0;
        int yRow = posY;

        while (yRow < maxY)
        {
            int xColumn = posX;

            for (int xRow = posX; xRow < maxX; ++xColumn)
            {
                pixelArgb = GridHashUtil.toArgb(GridHashUtil.cellAt(sourceImage, sourceOffset));
                int xWeight = (pixelArgb & 255) * xScale + xOffset;
                int yWeight = (pixelArgb & 255) * yScale + yOffset;
                int xPos = xColumn + (xWeight >> 15);
                int yPos = yRow + (yWeight >> 15);
                if (lastX != xIndex[xPos] || lastY != yIndex[yPos])
                {
                    lastX = xIndex[xPos];
                    lastY = yIndex[yPos];
                    weightBuffer = resampleTile(source, lastX, lastY, 10);
                }

                int color = weightBuffer[xOffsets[xPos] + yOffsets[yPos]];
                int yPosition = 0;
                int xPosition = 0;
                if (xIndex.length > xPos + 1 && yIndex.length > yPos + 1)
                {
                    xPosition = xIndex[xPos + 1];
                    yPosition = yIndex[yPos + 1];
                    if (lastY == yPosition)
                    {
                        if (lastX == xPosition)
                        {
                            color01 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos]];
                            color10 = weightBuffer[xOffsets[xPos] + yOffsets[yPos + 1]];
                            color11 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos + 1]];
                            xPosition = lastX;
                        }
                        else
                        {
                            color10 = weightBuffer[xOffsets[xPos] + yOffsets[yPos+1]];
                            weightBuffer = resampleTile(source, xPosition, lastY, 10);
                            color01 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos]];
                            color11 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos + 1]];
                        }
                    }
                    else if (lastX == xPosition)
                    {
                        color01 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos]];
                        weightBuffer = resampleTile(source, lastX, yPosition, 10);
                        color10 = weightBuffer[xOffsets[xPos] + yOffsets[yPos + 1]];
                        color11 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos + 1]];
                        xPosition = lastX;
                        lastY = yPosition;
                    }
                    else
                    {
                        color10 = resampleTile(source, lastX, yPosition, 10)[xOffsets[xPos] + yOffsets[yPos + 1]];
                        color11 = resampleTile(source, xPosition, yPosition, 10)[xOffsets[xPos + 1] + yOffsets[yPos+1]];
                        weightBuffer = resampleTile(source, xPosition, lastY, 10);
                        color01 = weightBuffer[xOffsets[xPos + 1] + yOffsets[yPos]];
                        lastX = xPosition;
                        xPosition = lastX;
                    }
                }
                else
                {
                    xPosition = lastX;
                }

                // Every byte is moved to bits 8..15 before lerping: >>>16 for the top byte, >>8
                // for bits 16..23, no shift for bits 8..15 and <<8 for the low byte, each masked
                // with 0xff00.
                int xWeFrac = xWeight & 32767;
                int yWeFrac = yWeight & 32767;
                int gxxx00 = (int)((color & 0xffffffffL) >> 16) & '\uff00';
                int gxxx01 = (int)((color01 & 0xffffffffL) >> 16) & '\uff00';
                int gxx0 = gxxx00 + ((gxxx01 - gxxx00) * xWeFrac + 16384 >> 15) & '\uffff';
                int gxxx10 = (int)((color10 & 0xffffffffL) >> 16) & '\uff00';
                int gxxx11 = (int)((color11 & 0xffffffffL) >> 16) & '\uff00';
                int gx0x = gxxx10 + ((gxxx11 - gxxx10) * xWeFrac + 16384 >> 15) & '\uffff';
                int bxxx00 = color >> 8 & '\uff00';
                int bxxx01 = color01 >> 8 & '\uff00';
                int bxx0 = bxxx00 + ((bxxx01 - bxxx00) * xWeFrac + 16384 >> 15) & '\uffff';
                int bxxx10 = color10 >> 8 & '\uff00';
                int bxxx11 = color11 >> 8 & '\uff00';
                int bx0x = bxxx10 + ((bxxx11 - bxxx10) * xWeFrac + 16384 >> 15) & '\uffff';
                int axxx00 = color & '\uff00';
                int axxx01 = color01 & '\uff00';
                int axx0 = axxx00 + ((axxx01 - axxx00) * xWeFrac + 16384 >> 15) & '\uffff';
                int axxx10 = color10 & '\uff00';
                int axxx11 = color11 & '\uff00';
                int ax0x = axxx10 + ((axxx11 - axxx10) * xWeFrac + 16384 >> 15) & '\uffff';
                int rxxx00 = color << 8 & '\uff00';
                int rxxx01 = color01 << 8 & '\uff00';
                int rxx0 = rxxx00 + ((rxxx01 - rxxx00) * xWeFrac + 16384 >> 15) & '\uffff';
                int rxxx10 = color10 << 8 & '\uff00';
                int rxxx11 = color11 << 8 & '\uff00';
                int rx0x = rxxx10 + ((rxxx11 - rxxx10) * xWeFrac + 16384 >> 15) & '\uffff';
                // Uses the same rounding and bits 23..30 mask as the bilinear pass. The shifts put
                // the low-byte result back at 0..7, bits 8..15 at 8..15, bits 16..23 at 16..23 and
                // the top byte at 24..31, so the pixel keeps its byte order.
                int bloop = (int)(((rx0x - rxx0) * yWeFrac + (rxx0 << 15) + 4194304 & 2139095040 & 0xffffffffL) >> 23);
                int cloop = (int)(((ax0x - axx0) * yWeFrac + (axx0 << 15) + 4194304 & 2139095040 & 0xffffffffL) >> 15);
                int dloop = (int)(((bx0x - bxx0) * yWeFrac + (bxx0 << 15) + 4194304 & 2139095040 & 0xffffffffL) >> 7);
                int eloop = ((gx0x - gxx0) * yWeFrac + (gxx0 << 15) + 4194304 & 2139095040) << 1;
                int pixelOut = eloop | bloop | cloop | dloop;

                PdfBitmap4[] targets = {targetImage};
                GridHashUtil.setCell(targets, targetOffset, PdfColor.fromArgbInt(pixelOut));
                targetImage = targets[0];
                ++xRow;
                ++targetOffset;
                ++sourceOffset;
                lastX = xPosition;
            }

            targetOffset += sourceHeight;
            sourceOffset += pixelOffset;
            ++yRow;
        }
    }
}
