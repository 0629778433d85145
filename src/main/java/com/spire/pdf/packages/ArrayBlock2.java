/*
 * Encodes a nested directory of child tags as a single tag value. The constructor fixes the
 * encoded length in advance from the child count and each child's encoded size. readLength writes
 * the count, the entries, two more bytes and the child data to the stream, then pads with zeros up
 * to the fixed length and returns the size it actually encoded. writeData writes the size it is
 * given as a long.
 */
package com.spire.pdf.packages;

public class ArrayBlock2 extends ExifTag
{
	/**
	 * The child tags, in the order their entries and data are written.
	 */
	private final ExifTag[] children;
	/**
	 * This is set once in the constructor, and readLength pads its output up to this many bytes.
	 */
	private final long encodedLength;

	public ArrayBlock2(ExifTag[] childTags, int tag)
	{
		super(tag);
		this.children = childTags;
		// 12 bytes for each child entry, followed by the encoded size of every child, padded to four bytes as written
		long headerSize = (long)TypeUtil.align(12, 9);
		long actualDataSize = TypeUtil.align(TypeUtil.align(this.children.length, 9), 10) * headerSize;
		for (ExifTag child : this.children) {
			long dataOffset = TypeUtil.align(actualDataSize, 10);
			// Each child's size is rounded up to a multiple of four. For example, 5 becomes
			// (5+3)&~3 = 8, and 8 stays 8.
			long numberOfBytes = (TypeUtil.align(child.computeEncodedSize(), 10) + 3L) & ~3L;
			actualDataSize = TypeUtil.align(dataOffset + numberOfBytes, 10);
		}
		long updatedEncodedSize = actualDataSize;
		// The extra four bytes are added only when the computed size is positive, so a zero-size
		// result stays zero.
		if (TypeUtil.align(updatedEncodedSize, 10) > 0L)
		{
			updatedEncodedSize = TypeUtil.align(TypeUtil.align(updatedEncodedSize, 10) + 4L, 10);
		}        
		this.encodedLength = updatedEncodedSize;
	}

	@Override
	public void setValue(Object val)
	{
		throw new NotImplementedException();
	}

	@Override
	public int getDataType()
	{
		return 4;
	}

	@Override
	public void readData(PrimitiveStream b, long offset)
	{
		throw new NotImplementedException();
	}

	@Override
	public long getCount()
	{
		// The whole nested directory counts as one value.
		return 1L;
	}

	@Override
	public long getLength()
	{
		return this.encodedLength;
	}

	@Override
	public long readLength(PrimitiveStream b)
	{
		// The entry count is written first, and the current position after it is the base for
		// every offset below.
		b.writeShortInt(TypeUtil.alignInt(this.children.length, 9));
        long numberOfSerializedTags = TypeUtil.align(b.getPosition(), 11);
		long offset = TypeUtil.align(numberOfSerializedTags, 10);
		long numberOfDirectoryEntryBytes = TypeUtil.align(TypeUtil.align(this.children.length, 9), 10);
		long numberOfDirectoryEntryRelevantBytes = TypeUtil.align(12, 9) * numberOfDirectoryEntryBytes;
		long directorySize = TypeUtil.align(numberOfDirectoryEntryRelevantBytes, 10);
		long offset2 = TypeUtil.align(offset + directorySize, 10);
		int tagSize = 2;
		// Child data starts after the count, twelve bytes per entry, and the two-byte field
		// written after the entries. Each entry's offset therefore points past the directory
		// itself.
		long data_start = TypeUtil.align(offset2 + tagSize, 10);
		TiffDirectory2.writeEntries(b, this.children, data_start);
		// Writes zero into the two bytes reserved after the entries.
		int nextDirOffset = 0;
		b.writeShort((short)nextDirOffset);
		TiffDirectory2.padData(b, this.children);
		long encodedActual = this.computeEncodedSize();
		// pad up to the size computed in the constructor
		long miss = TypeUtil.align(TypeUtil.align(this.encodedLength, 10) - TypeUtil.align(encodedActual, 10), 10);
		if (TypeUtil.align(miss, 10) > 0L)
		{
			b.writeBytes(new byte[(int)TypeUtil.align(miss, 10)]);
		}
		return encodedActual;
	}

	@Override
	public void writeData(PrimitiveStream b, long newSize)
	{
		// Writes the size passed in, not the stored encodedLength.
		b.writeLong(newSize);
	}

	@Override
	public ExifTag createEmpty()
	{
		throw new NotImplementedException();
	}

	@Override
	public Object getValue()
	{
		throw new NotImplementedException();
	}
}
