/*
 * Stores a single flag byte that read and write move as exactly one byte. createMask turns that
 * value into a four-byte mask whose chosen bytes are set to 0xFF, 0x80 or 0xC0.
 */
package com.spire.pdf.packages;

public class GlyphFlagRecord extends PdfNodeEncoder
{
	private byte flags;

	/**
	 * Only the bytes named in the matching case are set. For example, flags 10 sets the third and
	 * fourth bytes to 0x80, and flags 3 sets the same two bytes to 0xFF.
	 */
	public FourByteRecord createMask()
	{
		FourByteRecord mask = new FourByteRecord();
		switch (getFlags())
		{
		case 0:
			mask.setSecondByte((byte)255);
			break;
		case 2:
			mask.setThirdByte((byte)255);
			break;
		case 3:
			mask.setThirdByte((byte)255);
			mask.setFourthByte((byte)255);
			break;
		case 4:
			mask.setFourthByte((byte)255);
			break;
		case 5:
			mask.setFirstByte((byte)255);
			mask.setThirdByte((byte)255);
			break;
		case 6:
			mask.setFirstByte((byte)255);
			break;
		case 7:
			mask.setFirstByte((byte)255);
			mask.setFourthByte((byte)255);
			break;
		case 8:
			mask.setFirstByte((byte)255);
			mask.setFourthByte((byte)255);
			mask.setThirdByte((byte)255);
			break;
		case 9:
			// Cases 9 to 15 use 0x80 ((byte)-128) in place of the 0xFF that cases 2 to 8 use for
			// the same byte positions.
			mask.setThirdByte((byte)-128);
			break;
		case 10:
			mask.setFourthByte((byte)-128);
			mask.setThirdByte((byte)-128);
			break;
		case 11:
			mask.setFourthByte((byte)-128);
			break;
		case 12:
			mask.setFirstByte((byte)-128);
			mask.setThirdByte((byte)-128);
			break;
		case 13:
			mask.setFirstByte((byte)-128);
			break;
		case 14:
			mask.setFirstByte((byte)-128);
			mask.setFourthByte((byte)-128);
			break;
		case 15:
			mask.setFirstByte((byte)-128);
			mask.setFourthByte((byte)-128);
			mask.setThirdByte((byte)-128);
			break;
		case 16:
			mask.setFirstByte((byte)-64);
			mask.setFourthByte((byte)-64);
			mask.setThirdByte((byte)-64);
			break;
		// Flag values 1, negatives and anything above 16 fall here, and the mask comes back as
		// freshly constructed.
		default:
			break;

		}
		return mask;
	}

	@Override
	public void write(PdfDataWriter writer)
	{
		byte flags = getFlags();
		writer.writeByte(flags);
	}

	public byte getFlags()
	{
		return flags;
	}

	public void setFlags(byte value)
	{
		flags = value;
	}

	@Override
	public void read(InputReader reader)
	{
		// The value read is narrowed to a byte, matching the single byte that write emits.
		byte flags = (byte) reader.readByte();
		setFlags(flags);
	}
}
