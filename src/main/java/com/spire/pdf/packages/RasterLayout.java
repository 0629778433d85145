/*
 * Describes how rows of image samples are stored for an ImageLayout. It allocates one int or byte
 * buffer per row and maps a row index to a position as offset + step * index. A position maps back
 * to an index either clamped or exact, and openRow wraps a row's buffer in a RowIterator seeked to
 * that row's position.
 */
package com.spire.pdf.packages;

public class RasterLayout
{
    public final ImageLayout owner;

    public final int rowCount;

    public final int height;

    public final StorageKind storageType;

    public final boolean packed;

    public final int bufferSize;

    public final int offset;

    public final int rowLimit;

    public final int step;

    public final byte[][] byteRows;

    public final int[][] intRows;

    public RasterLayout(ImageLayout owner, StorageKind storageType, boolean forcePacked, int offset, int rowCount, int increment)
    {
        this.owner = owner;
        // The field rowCount takes the owner's channel count, while the rowCount argument becomes
        // rowLimit and sets how many row buffers are allocated.
        this.rowCount = owner.channels;
        this.height = owner.bitDepth;
        this.storageType = storageType;
        this.packed = forcePacked || !owner.subByteDepth;
        this.bufferSize = forcePacked ? owner.samplesPerRow : owner.dataRowBytes;
        this.offset = offset;
        this.rowLimit = rowCount;
        this.step = increment;
        if(storageType == StorageKind.INT)
        {
            this.intRows = new int[rowCount][bufferSize];
            byteRows = null;
        }
        else
        {
            if(storageType == StorageKind.BYTE)
            {
                this.byteRows = new byte[rowCount][bufferSize];
                intRows = null;
            }
            else
            {
                throw new IllegalLayoutException(FileUtils3.decodeString(""));
            }
        }
    }

    public int toPosition(int index)
    {
        return offset + step * index;
    }

    public int toIndexClamped(int value)
    {
        // Integer division truncates toward zero. With offset 2 and step 3, value 13 gives 3 and
        // value 0 gives 0, and any result past the last row clamps to rowLimit - 1.
        int idx = (value - offset) / step;
        if(idx < 0)
        {
            idx = 0;
        }
        else
        {
            if(idx >= rowLimit)
            {
                idx = rowLimit - 1;
            }
        }
        return idx;
    }

    public int toIndexExact(int value)
    {
        int diff = value - offset;
        // Only positions exactly on the grid count: with offset 2 and step 3, 14 maps to 4 but 13
        // maps to -1. An index at or past rowLimit also gives -1.
        int idx = ((diff >= 0 && diff % step == 0)) ? (diff / step) : (-1);
        return idx >= rowLimit ? -1 : idx;
    }

    public RowIterator openRow(int index)
    {
        if(index < 0 || index >= rowLimit)
        {
            throw new PdfRuntimeException5(Messages.decodeString("") + index + FileUtils3.decodeString("") + rowLimit);
        }
        RowIterator row = storageType == StorageKind.INT ? new RowIterator(owner, storageType, packed, intRows[index], null) : new RowIterator(owner, storageType, packed, null, byteRows[index]);
        row.seekTo(toPosition(index));
        return row;
    }
}
