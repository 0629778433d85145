/*
 * Keeps a width-by-height image of 32-bit pixels in one of three backings: an int array, a byte
 * array with four bytes per pixel, or a temporary stream block set as the source. allocateBuffers
 * picks the backing at construction from the temp-stream mode and the static allocation mode,
 * unless the caller hands in an int array. writeRows then checks which of intData and byteData is
 * non-null to pick its copy path, and falls back to the source when both are null. Most other
 * surface operations throw NotImplementedException.
 */
package com.spire.pdf.packages;

public final class ByteIntRaster
        extends AbstractBitmapSurface {
    private static final int BYTES_PER_INT = 4;
    /**
     * Shared by every instance and read only inside allocateBuffers, so it must be set before
     * construction to have any effect: 0 asks for the int array and 1 for the byte array.
     */
    private static int allocationMode = 0;
    private final int width;
    private final int height;
    private int[] intData;
    private byte[] byteData;

    public ByteIntRaster(int width, int height) {
        this.width = width;
        this.height = height;
        allocateBuffers();
        setDelegate(new RasterDelegate(this));
    }

    /**
     * Keeps the caller's array itself, so pixel writes show up in that array. Its length is not
     * checked against width times height, and no byte array or source is set here.
     */
    public ByteIntRaster(int width, int height, int[] intPixels) {
        this.width = width;
        this.height = height;
        intData = intPixels;
        setDelegate(new RasterDelegate(this));
    }

    public static void setAllocationMode(int m) {
        allocationMode = m;
    }

    /**
     * Returns the live array, which is null unless allocation chose byte storage. getIntDataOf
     * does the same for the int array.
     */
    public static byte[] getByteDataOf(ByteIntRaster lb) {
        return lb.byteData;
    }

    public static int[] getIntDataOf(ByteIntRaster lb) {
        return lb.intData;
    }

    public static int getAllocationMode() {
        return allocationMode;
    }

    public static int getWidthOf(ByteIntRaster lb) {
        return lb.width;
    }

    private void allocateBuffers() {
        int length = this.width * this.height;
        // Temp-stream mode 1 skips both arrays and backs the raster with a block of four bytes per
        // pixel, e.g. 100 by 50 gives 20000 bytes.
        if (TempStreamManager.getMode() == 1) {
            setSource(TempStreamManager.createBlock(length * 4));
            return;
        }
        try {
            // Any mode other than 0 throws here instead of allocating, and the code below falls
            // back only when this handler catches the error.
            if (ByteIntRaster.allocationMode != 0) {
                throw new MemoryExhaustedError();
            }
            intData = new int[length];
        } catch (OutOfMemoryError outOfMemoryError) {
            // falls back to the byte buffer
        }
        if (intData == null) {
            // length now counts bytes. Mode 1 is needed to get the byte array; otherwise, once the
            // error is caught, a temporary block of that many bytes becomes the source.
            length *= 4;
            try {
                if (ByteIntRaster.allocationMode != 1) {
                    throw new MemoryExhaustedError();
                }
                byteData = new byte[length];
            } catch (OutOfMemoryError outOfMemoryError) {
                // falls back to a temporary stream block
            }
            if (byteData == null) {
                setSource(TempStreamManager.createBlock(length));
            }
        }
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isReadable() {
        throw new NotImplementedException();
    }

    @Override
    public void setGamma(float value) {
        throw new NotImplementedException();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public final void setRegion(Rectangle oob) {
        throw new NotImplementedException();
    }

    @Override
    public void applyStream(InputSource stream) {
        throw new NotImplementedException();
    }

    @Override
    public void setSubRegion(int x, int y, int w, int h) {
        throw new NotImplementedException();
    }

    @Override
    public int getStride() {
        return 32;
    }

    @Override
    public void setStride(int intStride) {
        throw new NotImplementedException();
    }

    @Override
    public void detachStream() {
        throw new NotImplementedException();
    }

    public void unsupportedPut(int position, int value, ColorPalette context) {
        throw new NotImplementedException();
    }

    @Override
    public void writeRows(Rectangle rect, int[] pixels) {
        int offset;
        int row;
        // Clips the rectangle to the raster bounds and copies the result back into rect, so every
        // index below uses the clipped region. pixels is read as regionWidth values per row, one
        // row after another.
        AbstractDrawable.clipBufferToBounds(rect.Clone(), pixels, width, height).CloneTo(rect);
        int left = rect.getLeft();
        int right = rect.getRight();
        int top = rect.getTop();
        int regionWidth = rect.getWidth();
        int regionHeight = rect.getHeight();
        // Full-width rows sit next to each other in storage, so the block goes in as one run, and
        // right equals width here. E.g. width 10, top 3 and two rows copy 20 pixels to index 30,
        // or to byte offset 120.
        if (left == 0 && right == width) {
            if (intData != null) {
                System.arraycopy(pixels, 0, intData, right * top, right * regionHeight);
            } else if (byteData != null) {
                int count = right * regionHeight;
                int index = 0;
                offset = top * right * 4;
                while (index < count) {
                    ByteUtils.putInt(pixels[index], byteData, offset);
                    ++index;
                    offset += 4;
                }
            } else {
                int total = right * regionHeight * 4;
                byte[] buffer = new byte[total];
                // total is already a multiple of 4, so smallBlock equals total and the outer loop
                // writes everything in one pass. An empty region makes it 0 and throws.
                int smallBlock = buffer.length / 4 * 4;
                if (smallBlock == 0) {
                    throw new MemoryExhaustedError(CodePoints.decodeString(""));
                }
                int bytesRemaining = total;
                int index = 0;
                offset = top * right * 4;
                while (bytesRemaining > 0) {
                    int bytesNeeded = PdfMath.minInt(smallBlock, bytesRemaining);
                    int bufferIndex = 0;
                    int destOffset = 0;
                    while (bufferIndex < bytesNeeded) {
                        int intValue = pixels[index];
                        ++index;
                        bufferIndex = destOffset + 4;
                        ByteUtils.putInt(intValue, buffer, destOffset);
                        destOffset = bufferIndex;
                    }
                    // readFrom is given the destination byte offset before each write of the
                    // packed bytes.
                    this.getSource().readFrom(offset, 0);
                    this.getSource().write(buffer, 0, bytesNeeded);
                    bytesRemaining -= bytesNeeded;
                    offset += bytesNeeded;
                }
            }
        } else if (intData != null) {
            // For partial rows, each row is a separate run: the destination moves on by width and
            // the source by regionWidth. E.g. width 10, left 2 and top 3 start the rows at 32, 42
            // and 52.
            int start = width * top + left;
            row = 0;
            while (row < regionHeight) {
                System.arraycopy(pixels, row * regionWidth, intData, start, regionWidth);
                ++row;
                start += width;
            }
        } else if (byteData != null) {
            int index = 0;
            row = 0;
            int rowOffset = 0;
            while (row < regionHeight) {
                // Byte offset of the row's first pixel. index keeps counting across rows, and
                // bufferIndex counts pixels here, not bytes.
                offset = ((top + rowOffset) * width + left) * 4;
                int bufferIndex = 0;
                int destOffset = 0;
                while (bufferIndex < regionWidth) {
                    ByteUtils.putInt(pixels[index], byteData, offset);
                    bufferIndex = ++destOffset;
                    offset += 4;
                    ++index;
                }
                ++rowOffset;
                ++row;
            }
        } else {
            int bytesToRead = regionWidth * 4;
            byte[] scanLine = new byte[bytesToRead];
            // blockSize equals bytesToRead, so each scan line goes out in one write, and a
            // zero-width region throws.
            int blockSize = scanLine.length / 4 * 4;
            if (blockSize == 0) {
                throw new MemoryExhaustedError(SettingsEntry.decode(""));
            }
            int index = 0;
            row = 0;
            int rowOffset = 0;
            while (row < regionHeight) {
                int scanOffset = ((top + rowOffset) * width + left) * 4;
                int writeRemaining = bytesToRead;
                int bytesRemaining = bytesToRead;
                while (bytesRemaining > 0) {
                    int blockToWrite = PdfMath.minInt(writeRemaining, blockSize);
                    int bufferIndex = 0;
                    int copyStart = 0;
                    while (bufferIndex < blockToWrite) {
                        int intValue = pixels[index];
                        ++index;
                        bufferIndex = copyStart + 4;
                        ByteUtils.putInt(intValue, scanLine, copyStart);
                        copyStart = bufferIndex;
                    }
                    getSource().readFrom(scanOffset, 0);
                    getSource().write(scanLine, 0, blockToWrite);
                    scanOffset += blockToWrite;
                    writeRemaining -= blockToWrite;
                    bytesRemaining = writeRemaining;
                }
                ++rowOffset;
                ++row;
            }
        }
    }
}
