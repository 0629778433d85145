/*
 * Parses one TrueType simple glyph record from a byte sequence on demand: contour end points,
 * instruction bytes and flag-compressed point coordinates. validate() parses once under a lock,
 * filling absolute x and y arrays, on-curve flags and contour start indices, and each public
 * getter calls it first. Decoding takes two passes through readFlags: the first only measures the
 * flag, x and y runs so their start offsets can be set, the second fills the arrays.
 * getRootValue() serves as the contour count throughout.
 */
package com.spire.pdf.packages;

public final class GlyphLocationTable extends AbstractNodeRecord
{
    private GlyphLocationTable(AnnotationSettings bufm)
    {
        super(bufm, NodeKind.SIMPLE);
    }

    public GlyphLocationTable(AnnotationSettings bufm, int offset, int size)
    {
    	super(bufm, offset, size, NodeKind.SIMPLE);
    }

    // Coordinate and point flags
    private static final int FLAG_ON_CURVE = 0x0001;
    private static final int FLAG_X_SHORT = 0x0002;
    private static final int FLAG_Y_SHORT = 0x0004;
    private static final int FLAG_REPEAT = 0x0008;
    private static final int FLAG_X_SAME = 0x0010;
    private static final int FLAG_Y_SAME = 0x0020;
    private int instructionLength;
    private int trailingLength;
    private int instructionOffset;

    private int pointCount;

    /**
     * Absolute offsets into the sequence, derived from flagsStart plus the run lengths measured by
     * the first pass.
     */
    private int xStart, yStart;
    private int flagsStart;
    private int flagBytes, xDataLength, yDataLength;
    
    /**
     * Holds one slot more than the contour count; entry k is the first point index of contour k
     * and the last entry equals pointCount.
     */
    private int[] contourStarts;
    private int[] xCoords;
    private int[] yCoords;
    private boolean[] onCurve;

    @Override
    public void validate()
    {
        // The unlocked check skips the lock once parsed; the second check inside the lock stops
        // two threads from both parsing.
        if (this.flushed)
        	return;
        synchronized (this.lock)
        {
            if (this.flushed)
            {
                return;
            }

            // An empty sequence zeroes the counts but never sets flushed and leaves the arrays
            // unallocated, so this branch repeats on every call.
            if (this.sequence.length() == 0)
            {
                this.instructionLength = 0;
                this.pointCount = 0;
                this.instructionOffset = 0;
                this.flagsStart = 0;
                this.xStart = 0;
                this.yStart = 0;
            }
            else
            {
                // Read instruction offset and length
                this.instructionLength = this.sequence.readUShort(this.getRootValue() * 2 + 10);
                // After the 10-byte glyph header come two bytes per contour end point, then the
                // two-byte instruction length; with 2 contours the length sits at 14 and
                // instructions start at 16. flagsStart must be set before the first readFlags
                // pass, since readByte offsets from it.
                this.instructionOffset = (this.getRootValue() + 1) * 2 + 10;
                this.flagsStart = this.instructionOffset + this.instructionLength * 1;

                // Count contour points
                this.pointCount = this.readEndPoint(this.getRootValue() - 1) + 1;
                this.xCoords = new int[this.pointCount];
                this.yCoords = new int[this.pointCount];
                this.onCurve = new boolean[this.pointCount];

                // Peek at coordinate and point flags to gain offsets in glyph table.
                this.readFlags(false);

                // x data follows the measured flag bytes and y data follows the measured x bytes.
                this.xStart = this.flagsStart + this.flagBytes * 1;
                this.yStart = this.xStart + this.xDataLength * 1;

                // End points 3 and 9 give starts 0, 4 and 10.
                this.contourStarts = new int[this.getRootValue() + 1];
                this.contourStarts[0] = 0;
                for (int index = 0; index < this.contourStarts.length - 1; index++)
                {
                    this.contourStarts[index + 1] = this.readEndPoint(index) + 1;
                }

                // Actually read the glyph coordinates.
                this.readFlags(true);

                // Bound length by post-coordinate data offset.
                int coordinateDataEnd = this.getRootValue() * 2 + 10 +
                    2 + this.instructionLength * 1 +
                    this.flagBytes * 1 +
                    this.xDataLength * 1 + this.yDataLength * 1;
                // Header, end points, length field, instructions and the three measured runs add
                // up to the coordinate data end; whatever the sequence holds beyond that is the
                // trailing length.
                this.trailingLength = this.sequence.length() - coordinateDataEnd;

                this.flushed = true;
            }
        }
    }

    /// <summary>
    /// Reads indexed end point value.
    /// </summary>
    public int readEndPoint(int index)
    {
        return this.sequence.readUShort(2 * index + 10);
    }

    /**
     * Walks the flags for pointCount points, tracking byte offsets into the flag, x and y runs;
     * with fillCoordinates false it only measures the runs, with true it also writes the arrays.
     */
    private void readFlags(boolean fillCoordinates)
    {
        // Read and unpack coordinate and point flags
        int pointIndex = 0, flagOffset = 0, xDelta = 0, yDelta = 0;
        int flag = 0;
        int repeatCount = 0;
        for (pointIndex = 0; pointIndex < this.pointCount; pointIndex++)
        {
            // A repeat flag is followed by a count byte, and the flag then covers that many
            // further points without reading more flag bytes; flag 0x09 followed by 2 covers three
            // points.
            if (repeatCount == 0)
            {
                // Read repeat count and indexed coordinate and point flags.
                flag = this.readByte(flagOffset);
                flagOffset++;

                // Read repeat count
                if ((flag & FLAG_REPEAT) != 0)
                {
                    repeatCount = this.readByte(flagOffset);
                    flagOffset++;
                }
            }
            else
                repeatCount--;
            if (fillCoordinates)
            {
                // Pack in the point flags
                this.onCurve[pointIndex] = (flag & FLAG_ON_CURVE) != 0;
            }
            // Retrieve the x-coordinate.
            if ((flag & FLAG_X_SHORT) != 0)
            {
                if (fillCoordinates)
                {
                    // For a one-byte x the same-bit gives the sign: set is positive, clear is
                    // negative, so byte 5 with the bit clear gives -5.
                    int sign = (flag & FLAG_X_SAME) != 0 ? 1 : -1;
                    int x = this.sequence.readUnsignedByte(xStart + xDelta);
                    xCoords[pointIndex] = sign * x;
                }
                xDelta++;
            }
            else if ((flag & FLAG_X_SAME) != 0)
            {
                // use last x coordinate
            }
            else
            {
                if (fillCoordinates)
                {
                    xCoords[pointIndex] = this.sequence.readShort(this.xStart + xDelta);
                }
                // Two-byte signed delta when neither the short nor the same bit is set.
                xDelta += 2;
            }
            // Each stored value is a delta from the previous point, so adding the previous
            // absolute value yields absolute coordinates; a repeated x leaves 0 here and inherits
            // the previous value. Deltas 10, -5, 0 give 10, 5, 5.
            if (fillCoordinates && pointIndex > 0)
            {
                xCoords[pointIndex] += xCoords[pointIndex-1];
            }

            // Retrieve the y-coordinate.
            if ((flag & FLAG_Y_SHORT) != 0)
            {
                if (fillCoordinates)
                {
                    yCoords[pointIndex] = this.sequence.readUnsignedByte(this.yStart + yDelta);
                    // Same sign rule as x, using the y short and same bits.
                    yCoords[pointIndex] *= (flag & FLAG_Y_SAME) != 0 ? 1 : -1;
                }

                yDelta++;
            }
            else if ((flag & FLAG_Y_SAME) != 0)
            {
                // use last y coordinate
            }
            else
            {
                if (fillCoordinates)
                {
                    yCoords[pointIndex] = this.sequence.readShort(this.yStart + yDelta);
                }

                yDelta += 2;
            }
            if (fillCoordinates && pointIndex > 0)
            {
                yCoords[pointIndex] += yCoords[pointIndex - 1];
            }
        }
        // Bound the table lengths by the coordinate data offsets.
        this.flagBytes = flagOffset;
        // Recorded on both passes; validate relies on the first pass's values to place xStart and
        // yStart.
        this.xDataLength = xDelta;
        this.yDataLength = yDelta;
    }

    /// <summary>
    /// Reads a flag byte.
    /// </summary>
    private int readByte(int offset)
    {
        return this.sequence.readUnsignedByte(this.flagsStart + offset * 1);
    }

    /// <summary>
    /// Gets the number of bytes after the coordinates (padding to the next glyph).
    /// </summary>
    public final int getTrailingLength()
    {
        this.validate();
        return this.trailingLength;
    }

    /// <summary>
    /// Gets the instruction length.
    /// </summary>
    @Override
    public final int getLength()
    {
        this.validate();
        return this.instructionLength;
    }

    @Override
    public final AnnotationSettings getBuffer()
    {
        this.validate();
        // Slices out only the instruction bytes, starting just after the length field.
        return this.sequence.slice(this.instructionOffset, this.getLength());
    }

    public final int getX(int contourIndex, int pointIndex)
    {
        this.validate();
        // Points are addressed per contour: contour 1, point 2 reads flat index contourStarts[1] +
        // 2.
        return this.xCoords[this.contourStarts[contourIndex] + pointIndex];
    }

    public final int getY(int contourIndex, int pointIndex)
    {
        this.validate();
        return this.yCoords[this.contourStarts[contourIndex] + pointIndex];
    }

    public final boolean isOnCurve(int contourIndex, int pointIndex)
    {
        this.validate();
        return this.onCurve[this.contourStarts[contourIndex] + pointIndex];
    }
    /// <summary>
    /// Gets number of points per contour.
    /// </summary>
    public final int getContourLength(int contourIndex)
    {
        this.validate();
        // Indices at or beyond the contour count return 0 instead of reading past the last start
        // entry.
        return contourIndex >= this.getRootValue() ? 0 : this.contourStarts[contourIndex + 1] - this.contourStarts[contourIndex];
    }

}
