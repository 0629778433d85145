/*
 * Decodes a rectangular area of strip-organized image data into an int pixel array and hands the
 * array to a RowSink. A Decoder tracks strip offsets. A StreamSink created by the session turns
 * bytes into pixels, and it is rebuilt whenever a strip is used up or a reload is flagged. When a
 * block read ends incomplete and the color pair allows it, the rows up to the strip boundary are
 * filled with the secondary value rather than failing. The fields activeDecoder, needsReload,
 * pendingOffset and limitRow carry this state across calls.
 */
package com.spire.pdf.packages;

public class ScanlineDecoder2 implements PayloadProcessor {
    private final Decoder decoder;
    private final RowSink sink;
    private final SessionBase source;
    private final Rectangle clipState = new Rectangle();

    /**
     * Rounds up to whole bytes. For example, 24 bits per pixel at width 10 is 240 bits, and (240 +
     * 7) / 8 gives 30 bytes.
     */
    private final int rowBytes;

    private final int[][] tileIndex;

    private final ColorPair filterSource;
    private final int unitCount;

    /**
     * pendingOffset is the byte count the current strip should deliver. Rows below limitRow are
     * filled with the secondary value instead of being decoded.
     */
    private StreamSink activeDecoder;
    private boolean needsReload;
    private int pendingOffset;
    private int limitRow;

    public ScanlineDecoder2(SessionBase source,
                            PrimitiveStream sampleData, RowSink sink, Rectangle window) {
        window.copyTo(this.clipState);
        this.sink = sink;
        this.source = source;


        long[] byteRanges = source.getImageInfo().getStripByteCounts();
        this.unitCount = source.getLength();
        this.rowBytes = (source.getImageInfo().getBitsPerPixel() * source
                .getWidth() + 7) / 8;
        this.decoder = new Decoder(sampleData.getStream(),
                source.getImageInfo(), source.getHeight(), byteRanges.length,
                this.unitCount);

        this.tileIndex = ImageDecoderFactory.buildLookupTable(source.getImageInfo());

        this.filterSource = SessionBase.createColorPair(source);
    }

    /**
     * 将指定区域的像素解码并写入接收器
     */
    @Override
    public void decodeInto(Rectangle origin) {
        int pixelCount = origin.getWidth() * origin.getHeight();

        // A maximum of zero or less disables the size check.
        if (SessionBase.getMaxSize() > 0 && pixelCount > SessionBase.getMaxSize()) {
            throw new MemoryExhaustedError();
        } else {
            int[] pixels = ArrayUtils3.newIntArray(pixelCount);
            // The read buffer holds at most unitCount rows of packed bytes.
            byte[] buffer = new byte[this.rowBytes * this.unitCount];

            try {
                int index = 0;

                while (index < pixelCount) {
                    // Maps the linear pixel index to an image row. With width 4 and top 10, index
                    // 9 falls on row 12.
                    int row = index / origin.getWidth() + origin.getTop();

                    if (row < this.limitRow) {
                        if (this.activeDecoder != null) {
                            // The one-element array is an in/out index, and fill advances it by
                            // the pixels it wrote.
                            int[] _offset = {index};
                            this.activeDecoder.fill(pixels, _offset);
                            index = _offset[0];
                            if (index == pixelCount) {
                                continue;
                            }
                        }

                        int secondary = this.filterSource.getSecondary();
                        // Fills up to the row boundary from getRowOffset, capped at the end of the
                        // array. With width 4, top 0, index 5 and a boundary of 3, 3*4-5 gives 7
                        // pixels.
                        int fillCount = PdfMath.minInt((this.decoder.getRowOffset(row) - origin
                                .getTop())
                                * origin.getWidth() - index, pixelCount - index);

                        for (int i = 0; i < fillCount; pixels[index++] = secondary) {
                            ++i;
                        }

                        this.needsReload = true;
                        continue;
                    }

                    int currentOffset;
                    boolean done;

                    if (this.activeDecoder != null) {
                        currentOffset = this.activeDecoder.getOffset();
                        done = this.activeDecoder.isDone();
                    } else {
                        done = false;
                        currentOffset = 0;
                    }

                    // On the first call activeDecoder is null, so currentOffset equals
                    // pendingOffset at 0 and a decoder is built. Later, a decoder that has
                    // consumed all pendingOffset bytes without finishing is also replaced.
                    if (this.needsReload
                            || currentOffset == this.pendingOffset && !done) {
                        int startRow = this.decoder.getStartRow(row);
                        this.source.prepareDecoder(this.decoder);
                        this.activeDecoder = this.source.createDecoder(
                                this.source.getImageInfo(),
                                this.tileIndex, this.clipState.Clone());
                        // Limits the strip to the rows left in the image. With height 100,
                        // startRow 96, unitCount 8 and rowBytes 30, this gives min(4, 8) * 30 =
                        // 120 bytes.
                        this.pendingOffset = PdfMath.minInt(
                                this.source.getHeight() - startRow,
                                this.unitCount)
                                * this.rowBytes;
                        this.activeDecoder.setStartRow(startRow);
                        this.needsReload = false;
                    }

                    int[] _offset = {index};
                    this.activeDecoder.fill(pixels, _offset);
                    index = _offset[0];
                    if (index < pixelCount) {
                        // Never asks for more than the strip's remaining bytes or the buffer's
                        // size.
                        int readLength = PdfMath.minInt(
                                this.activeDecoder.getOffset()
                                        + buffer.length, this.pendingOffset)
                                - this.activeDecoder.getOffset();
                        CipherOutput block = this.source.readBlock(buffer, readLength).copy();
                        int blockOffset = block.offset;
                        _offset[0] = index;
                        this.activeDecoder.decodeSegment(buffer, blockOffset,
                                pixels, _offset);
                        index = _offset[0];
                        // An incomplete block is fatal unless the color pair exists and has a
                        // nonzero primary. Otherwise limitRow is set so that the rest of the strip
                        // is filled and the next strip is reloaded.
                        if (!block.complete) {
                            if (this.filterSource == null
                                    || this.filterSource.getPrimary() == 0) {
                                throw new InvalidStateException(
                                        StringUtils2
                                                .concatAll(
                                                        JpegDecoder
                                                                .unscramble(""),
                                                        IntegerHelper
                                                                .toDecimalString(this.decoder
                                                                        .getUnitSize()),
                                                        StringDecoderA3
                                                                .decode(""),
                                                        block.error));
                            }

                            this.limitRow = this.decoder.getRowOffset(row);
                            this.needsReload = true;
                        }
                    }
                }

                // The sink receives the area, the pixels, its top-left corner and its right/bottom
                // corner.
                this.sink.write(origin.Clone(), pixels, origin.getLocation().Clone(),
                        new IntPoint4(
                                origin.getRight(), origin.getBottom()));
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError during decoding is rethrown as MemoryExhaustedError.
                throw new MemoryExhaustedError(
                        JpegDecoder.unscramble(""), e);
            }
        }
    }
}
