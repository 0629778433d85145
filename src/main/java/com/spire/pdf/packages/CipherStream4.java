/*
 * Builds a table of long entries, writes it into the source and reads it back. encryptStream
 * appends the table and marks for its own sectors, then pads to a sector boundary. It records the
 * sector run in the header and stores the sector count in header.secondFlag. decryptStream uses
 * that count and the header offsets to collect the sectors and re-add their entries, so it depends
 * on a header filled by encryptStream or read from a file.
 */
package com.spire.pdf.packages;

public class CipherStream4 extends LongTable
{
	private InputSource source;
	private FileHeader3 header;

	public CipherStream4(InputSource source, FileHeader3 header)
	{
		this.source = source;
		this.header = header;
	}

	public void encryptStream()
	{
		ByteArrayStream tableStream = super.toStream();
		PdfDataWriter writer = new PdfDataWriter(this.source, CodePageEncoding.utf16LE());

		// Taken before anything is written, so it is the sector where the table starts.
		long startSector = SectorUtil.toSectorIndex(this.source.getLength(), true);
		int entryCount = super.count();
		// Each 512-byte sector holds 128 four-byte entries, and the marks take entries too; e.g.
		// 1000 entries give ceil((8 + 1000) / 128) = 8 sectors.
		int fatSectors = ByteCodec3.ceilDiv(ByteCodec3.ceilDiv(entryCount, 128) + entryCount, 128);
		this.source.write(tableStream.getBuffer(), 0, (int)tableStream.getSize());
		// mark the sectors holding the table itself
		for (int k = 0; k < fatSectors; k++)
			writer.writeInt32(4294967293L);
		// k counts the sectors needed once the marks written so far are included.
		int k = ByteCodec3.ceilDiv(entryCount + fatSectors, 128);
		// the header holds 109 entries, further sectors need extension sectors
		if (k > 109)
		{
			// Example: 20000 entries give fatSectors = k = 158. One pass yields one extension
			// sector and k stays 158, so no extra table marks are written and one extension mark
			// is.
			int extensionSectors = 0;
			// count the FAT sectors and extension sectors until the FAT holds its own and their marks
			for (int previous = 0; previous != k; )
			{
				previous = k;
				extensionSectors = ByteCodec3.ceilDiv(k - 109, 127);
				k = ByteCodec3.ceilDiv(entryCount + k + extensionSectors, 128);
			}
			// Only sectors the loop added beyond fatSectors get table marks here.
			for (int n = fatSectors; n < k; n++)
				writer.writeInt32(4294967293L);
			for (int n = 0; n < extensionSectors; n++)
				writer.writeInt32(4294967292L);
		}
		// decryptStream reads exactly this many sectors back.
		this.header.secondFlag = k;
		SectorUtil.padToSector(writer);
		StreamUtil.writeStreamChunks(this.source, startSector, k, this.header);
	}

	public void decryptStream()
	{
		LongTable sectorTable = StreamUtil.readStreamChunks(this.source, this.header.secondFlag, this.header.tableOffset, this.header.trailerCount);
		byte[] buffer = new byte[512];
		InputReader reader = new InputReader(new ByteArrayStream(buffer), CodePageEncoding.utf16LE());
		// The mask makes the counter compare as an unsigned 32-bit value.
		for (long l1 = 0L; (l1 & 0xFFFFFFFFL) < this.header.secondFlag; l1 += 1L)
		{
			this.source.setPosition(SectorUtil.toByteOffset(sectorTable.getAt(l1), true));
			this.source.read(buffer, 0, 512);
			// The buffer is reused for every sector, so the reader is rewound before parsing.
			reader.getOutput().setPosition(0L);
			// All 128 entries of each sector are added, including the marks and whatever fills the
			// padded last sector.
			for (int i = 0; i < 128; i++)
			{
				long entry = reader.readUInt32();
				super.add(entry);
			}
		}
	}
}
