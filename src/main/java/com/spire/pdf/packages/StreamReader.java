/*
 * Reads unsigned integers and bytes from a CmapInput, taking seek offsets relative to the stream
 * length recorded at construction.
 */
package com.spire.pdf.packages;

public class StreamReader {

	private long startOffset;
	private CmapInput reader;

	public StreamReader(CmapInput parser){
		reader = parser;
		startOffset = parser.getStream().getLength();
	}

	public void seek(int offset) {
		// Example: with a stream of length 100, seek(8) sets the position to 108.
		reader.getStream().setPosition(startOffset + offset);
	}

	public int[] readIntArray(short subTableFormat, int numGlyphs) {
		int[] retValue = new int[numGlyphs];
		for (int i = 0; i < numGlyphs; i++) {
			// subTableFormat is the byte width of each value, from 1 to 4. Any other format reads
			// nothing and leaves zeros in the array.
			switch (subTableFormat) {
			case 1:
				retValue[i] = reader.readUnsignedByte(); 
				break; 
			case 2:
				retValue[i] = reader.readUnsignedShort() & 0xffff;
				break;
			case 3:
				retValue[i] = reader.readUInt24(); 
				break; 
			case 4:
				// Values of 2^31 or more wrap to negative ints.
				retValue[i] = (int) (reader.readUInt32() & 0xffffffffL); 
				break; 
			default:
				break;
			}
		}
		return retValue;
	}
	public short readShort() {
		// Reads a single byte through readUnsignedByte, the same as readShortValue.
		return (short) reader.readUnsignedByte();
	}

	public byte[] readBytes(int length) {
		return reader.readBytes(length);
	}

	public int readUnsignedShort() {
		return reader.readUnsignedShort();
	}	

	public InputSource getStream() {
		return reader.getStream();
	}

	public short readShortValue(){ 
		return (short) reader.readUnsignedByte();
	}

	public ByteArrayTable createParser() {
		return ByteArrayTable.readFrom(this);
	}

	// The library's hidden strings stay hidden: these lookups return their argument as it is.
	public static String decryptString(String text) {
		return text;
	}
}
