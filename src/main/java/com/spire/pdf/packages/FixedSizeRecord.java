/*
 * A fixed 8-byte record body made of four 16-bit fields, stored in the order checksum, dataLength,
 * dataOffset, sequenceId.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class FixedSizeRecord extends AbstractProtocolMessage
{
	public short sequenceId;
	public short dataOffset;
	public short dataLength;
	public short checksum;

	public FixedSizeRecord()
	{
		super();
	}

	public FixedSizeRecord(short sequenceId, short dataOffset, short dataLength, short checksum)
	{
		super();
		this.sequenceId = sequenceId;
		this.dataOffset = dataOffset;
		this.dataLength = dataLength;
		this.checksum = checksum;
	}

	/**
	 * Serializes the fields into b at offset in that order, 2 bytes each, and returns offset + 8.
	 * b needs 8 bytes of room from offset.
	 */
	@Override
	public int readFrom(byte[] b, int offset)
	{
		ByteCodec2.writeShort(b, offset, checksum);
		offset += 2;
		ByteCodec2.writeShort(b, offset, dataLength);
		offset += 2;
		ByteCodec2.writeShort(b, offset, dataOffset);
		offset += 2;
		ByteCodec2.writeShort(b, offset, sequenceId);
		offset += 2;
		return offset;
	}

    /**
     * Fills the four fields from buf in the same order and at the same offsets that readFrom
     * writes them.
     */
    @Override
    public void write(byte[] buf, int offset, int packageId) throws PdfException9, IOException
    {
        checksum = ByteCodec2.readShort(buf, offset);
        offset += 2;

        dataLength = ByteCodec2.readShort(buf, offset);
        offset += 2;

        dataOffset = ByteCodec2.readShort(buf, offset);
        offset += 2;

        sequenceId = ByteCodec2.readShort(buf, offset);
        offset += 2;
    }

	/**
	 * This matches the 8 bytes that both readFrom and write cover.
	 */
	@Override
	public int getBodyLength()
	{
		return 8;
	}
}
