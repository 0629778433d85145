/*
 * Sets up the geometry for copying a rectangular window of packed pixel rows from a source pixel
 * format into a target format, leaving the per-pixel work to a subclass's decodeRow. The
 * constructor fixes the window and its bit and byte extents in both formats. It rejects a window
 * whose target row needs more than spanLimit bytes, and a source stride too short for the width.
 * writeRows clips a request to the window, finds where the first clipped row starts in the source,
 * sizes each output row with computeSpan, checks that the destination has room, and then calls
 * decodeRow once for all rows.
 */
package com.spire.pdf.packages;

public abstract class TileDecoder {
    public final int width;
    public final int height;
    /**
     * Source stride in bytes. It must be at least the packed width, which the constructor checks.
     */
    public final int rowBytes;
    public final PixelFormat sourceFormat;
    public final Rectangle bounds = new Rectangle();
    /**
     * Output bytes per row when a clip covers the full target row width over more than one row.
     */
    public final int maxSpan;
    public final int targetUnits;
    public final PixelFormat targetFormat;
    public final int firstByte;
    public final int lastByte;
    public final int lastColumnByte;
    private final int lastRowByte;
    public final int strideBits;
    public final int sourceUnits;
    public final int lastBit;

    public TileDecoder(int sourceWidth, int sourceHeight, int bytesPerRow, PixelFormat source,
                Rectangle window, PixelFormat target, int spanLimit) {
        this.width = sourceWidth;
        this.height = sourceHeight;
        this.rowBytes = bytesPerRow;
        this.sourceFormat = source;
        window.copyTo(this.bounds);
        this.maxSpan = spanLimit;
        this.targetFormat = target;

        targetUnits = target.getBitsPerPixel();

        // The window's left edge and its right edge minus one bit, in target bits. With left 3,
        // right 10 and 4 bits per pixel: strideBits is 12, lastBit is 39, firstByte is 1 and
        // lastByte is 4.
        strideBits = this.bounds.getLeft() * targetUnits;
        lastBit = this.bounds.getRight() * targetUnits - 1;

        firstByte = strideBits / 8;
        lastByte = lastBit / 8;

        // In the example above, the span is 4 bytes, so spanLimit must be at least 4.
        int requiredSpan = lastByte - firstByte + 1;
        if (spanLimit < requiredSpan) {
            throw new CalendarException(
                    ArrayUtils6.decodeString(""),
                    StringUtils2.concatAll(
                            Strings7.decode(""),
                            IntegerHelper.toDecimalString(requiredSpan),
                            ArrayUtils6.decodeString("")));
        }

        sourceUnits = source.getBitsPerPixel();

        // Rounds the packed width up to whole bytes: a width of 10 at 4 bits gives (40 + 7) / 8 =
        // 5.
        int expectedRowBytes = (width * sourceUnits + 7) / 8;
        if (bytesPerRow < expectedRowBytes) {
            throw new CalendarException(
                    Strings7.decode(""),
                    StringUtils2.concatAll(
                            ArrayUtils6.decodeString(""),
                            IntegerHelper.toDecimalString(expectedRowBytes),
                            Strings7.decode("")));
        }

        // lastColumnByte is the target byte holding the last bit of a full-width row. lastRowByte
        // is the source byte holding the window's last bit. computeSpan compares against both.
        lastColumnByte = (width * targetUnits - 1) / 8;
        lastRowByte = (this.bounds.getRight() * sourceUnits - 1) / 8;
    }

    // Grows the palette to 2^capacity entries, keeping the existing values.
    public static ColorPalette ensureCapacity(ColorPalette palette, int capacity) {
        // capacity is a bit count, so 4 asks for 16 entries. A palette that is already large
        // enough is returned unchanged.
        int required = (int) PdfMath.powDouble(2.0, capacity);
        if (palette.size() < required) {
            int[] existing = palette.getValues();
            int[] expanded = new int[required];
            // Entries after the copied ones stay zero in the larger array.
            System.arraycopy(existing, 0, expanded, 0, existing.length);
            return new CodePointArray(expanded);
        }
        return palette;
    }

    public static byte[] readBoundedBytes(ColorTransform transform,
                                   PixelFormat source,
                                   PixelFormat target,
                                   int byteCount,
                                   int upperBound) {
        if (transform == null) {
            throw new NullValueException(Strings7.decode(""));
        }
        byte[] result = new byte[byteCount];
        int written = 0;
        // The transform fills the whole buffer. The loop then requires every byte to be below
        // upperBound and reports the index of the first byte that is not.
        transform.transform(result, source, target);
        int offset = 0;
        while (written < byteCount) {
            int value = result[offset] & 0xff;
            if (value >= upperBound) {
                throw new CalendarException(
                        ArrayUtils6.decodeString(""),
                        StringUtils2.concatAll(
                                Strings7.decode(""),
                                IntegerHelper.toDecimalString(offset),
                                ArrayUtils6.decodeString("")));
            }
            ++offset;
            ++written;
        }
        return result;
    }

    public int writeRows(Rectangle viewport, byte[] source, int sourceOffset, byte[] dest, int destOffset) {
        if (source == null) {
            throw new NullValueException("");
        }
        // The source offset must lie in the range from 0 up to the array length, excluding the
        // length itself. The destination offset may equal the length, since an empty clip writes
        // nothing.
        if (source.length - sourceOffset <= 0 || source.length - sourceOffset > source.length) {
            throw new CalendarException(
                    ArrayUtils6.decodeString(""),
                    Strings7.decode(""));
        }
        if (dest == null) {
            throw new NullValueException(ArrayUtils6.decodeString(""));
        }
        if (dest.length - destOffset < 0 || dest.length - destOffset > dest.length) {
            throw new CalendarException(
                    Strings7.decode(""),
                    ArrayUtils6.decodeString(""));
        }

        // Only the part of the viewport inside the decoder's window is copied. An empty overlap
        // returns 0 before the destination size is checked.
        Rectangle clip = Rectangle.intersect(bounds.copy(), viewport.copy()).copy();
        int clipWidth = clip.getWidth();
        int clipHeight = clip.getHeight();
        int leftOffset = clip.getLeft();
        int baseLeft = viewport.getLeft();

        if (clipWidth <= 0 || clipHeight <= 0) {
            return 0;
        }

        int startBit = leftOffset * sourceUnits;
        // The source is taken to start at the viewport's top-left corner. With viewport left 2 and
        // top 0, clip left 4 and top 1, 8 bits per pixel and a 20-byte stride, the start is 20 +
        // (4 - 2) = 22 bytes past sourceOffset.
        int startByte = (clip.getTop() - viewport.getTop()) * rowBytes
                + (startBit / 8 - (baseLeft * sourceUnits) / 8)
                + sourceOffset;

        int targetSpan = computeSpan(startBit, clipWidth, clipHeight);
        int totalOutput = targetSpan * clipHeight;

        // The whole output is checked up front, so decodeRow is never started with a destination
        // too small to finish.
        if (dest.length - destOffset < totalOutput) {
            String detail = StringUtils2.format(
                    Strings7.decode(""),
                    TypeUtil.toText(totalOutput),
                    TypeUtil.toText(dest.length - destOffset));
            throw new CalendarException(ArrayUtils6.decodeString(""), detail);
        }

        // Returns the number of bytes the rows were sized to. This can be more than the packed
        // pixel data when maxSpan pads full-width rows.
        decodeRow(source, startByte, startBit, clipWidth, clipHeight, dest, destOffset, targetSpan);
        return totalOutput;
    }

    // Number of target bytes produced per row for the given source bit position and clip size.
    public int computeSpan(int startBit, int clipWidth, int clipHeight) {
        // Converts the source start bit into a pixel index and then into target bits. For example,
        // a start bit of 16 at 8 source bits is pixel 2, which is 8 bits at a target size of 4.
        int skippedBits = startBit / sourceUnits * targetUnits;
        int startByte = skippedBits / 8;
        int endByte = (clipWidth * targetUnits + skippedBits - 1) / 8;

        int span = endByte - startByte + 1;

        // A clip that spans the full target row uses the fixed padded row length, so row starts in
        // the output stay aligned.
        if (startByte == 0 && endByte == lastColumnByte && clipHeight > 1) {
            span = maxSpan;
        } else {
            int ratio = sourceUnits / targetUnits;
            if (ratio > 1) {
                int lastSrcByte = (sourceUnits * clipWidth + startBit - 1) / 8;
                // The decrement makes the test compare against ratio - 1. With 8 source bits, 4
                // target bits, start bit 16 and width 5: span is 3, lastSrcByte is 6, and 6 % 2 =
                // 0 < 1. The span drops to 2 unless byte 6 is the window's last source byte.
                span = (lastSrcByte % ratio < --ratio && lastSrcByte != lastRowByte)
                        ? span - 1
                        : span;
            }
        }
        return span;
    }

    /**
     * Receives the source byte and bit where the clip starts, the clip size, and the bytes to
     * write per output row, as worked out by writeRows.
     */
    public abstract void decodeRow(byte[] input,
                            int inputOffset,
                            int startBit,
                            int clipWidth,
                            int clipHeight,
                            byte[] output,
                            int outputOffset,
                            int targetSpan);
}
