/*
 * Reads and writes a fixed-layout binary header: an 8-byte magic value, 16 zero bytes, six short
 * fields, then int fields for sector counts and start positions. The reading constructor consumes
 * fields in the same order that writeTo emits them and discards the reserved ones. The no-argument
 * constructor supplies the defaults used for writing.
 */
package com.spire.pdf.packages;

public class FileHeader3
{
	private static final long magicNumber = -2226271756974174256L;
	private static final int headerPadding = 16; // Reserved backfill, 0-fill. 16 bytes.

	private static final int alignConst = 3;
	public static final int pageSizeConst = 76; 
	public static final int maxSizeConst = 109;  

	public int version;
	public int minorVersion;
	public int sizeShift;  
	public int maxDepth;
	public long sectorSize; 
	/** The number of directory sectors (0 in version 3 files). */
	public int firstFlag;  
	/** The number of FAT sectors. */
	public int secondFlag;
	/** The first directory sector. */
	public long firstOffset;  
	/** The first mini FAT sector. */
	public long dataOffset; 
	/** The number of mini FAT sectors. */
	public int sectorCount; 
	/** The first DIFAT sector. */
	public long tableOffset; 
	/** The number of DIFAT sectors. */
	public int trailerCount; 

	public int getSizeInBytes()
	{
		// Counts a fixed 512 bytes per sector regardless of sizeShift, so 3 sectors give 1536.
		return sectorCount*512;
	}

	public FileHeader3 ()
	{
		version = 0x21;
		minorVersion = 0x03; 
		sizeShift = 9; // 512Byte
		maxDepth = 6;  
		sectorSize = 4096;
	}

	public void writeTo(PdfDataWriter output) 
	{
		output.writeLong64(magicNumber);
		output.writeBytes(new byte[headerPadding]);
		output.writeShort(version);
		output.writeShort(minorVersion);
		// Written in the slot the reading constructor skips as the endian-ness marker.
		output.writeShort(0xFFFE);
		output.writeShort(sizeShift);
		output.writeShort(maxDepth);
		output.writeShortLE((short) 0);
		output.writeInt(0);
		output.writeInt(firstFlag);
		output.writeInt(secondFlag);
		output.writeInt32(firstOffset);
		output.writeInt(0);
		output.writeInt32(sectorSize);
		output.writeInt32(dataOffset);
		output.writeInt(sectorCount);
		output.writeInt32(tableOffset);
		output.writeInt(trailerCount);
	}

	public FileHeader3 (InputReader input)
	{
		long magic = input.readLong();
		// A wrong magic value aborts with IllegalStateException before any field is set.
		if (magic != magicNumber) throw new IllegalStateException(ViewerLabels.decodeString(""));
		input.skip(headerPadding);

		version = input.readUnsignedShort();
		minorVersion = input.readUnsignedShort();
		// Minor versions above 3 are rejected with UnsupportedOperationException.
		if ((minorVersion&0xFFFF) > 3) {
			throw new UnsupportedOperationException(StringLabels.decodeString(""));
		}
		input.readUnsignedShort(); // skip endian-ness marker
		sizeShift = input.readUnsignedShort();  
		maxDepth = input.readUnsignedShort(); 
		input.readUnsignedShort();
		input.readUnsignedInt(); // reserved
		firstFlag = input.readInt();
		secondFlag = input.readInt();
		firstOffset = input.readUnsignedInt();
		input.readUnsignedInt();
		sectorSize = input.readUnsignedInt(); 
		dataOffset = input.readUnsignedInt(); 
		sectorCount = input.readInt(); 
		tableOffset = input.readUnsignedInt(); 
		trailerCount = input.readInt(); 
	}

	public boolean exceedsSize(long size)
	{
		// Masks sectorSize to its unsigned 32-bit value, then reports true once size reaches it:
		// with the default 4096, size 4096 gives true and 4095 false.
		long pageSize = sectorSize&0xFFFFFFFFL;
		return size >= pageSize;
	}
}
