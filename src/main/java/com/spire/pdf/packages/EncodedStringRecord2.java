/*
 * Reads and writes a string record. The record has a 40-byte fixed header (8-byte code, 4-byte
 * length, 4-byte text offset, 4-byte flags, 16-byte GUID, 4-byte index offset), then the text and
 * an optional array of 4-byte indices. In mac mode the text takes two bytes per character and
 * starts at an aligned position; otherwise it is kept as raw single bytes. computeSize predicts
 * the byte count that writeTo lays out.
 */
package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;

public final class EncodedStringRecord2 extends ValueKeyDecoder {
	
	public int computeSize(boolean mac, int startOffset) {
		int len;
		if (mac) {
			// Adds to the fixed header the alignment padding needed after startOffset.
			len = (40 + ByteUtil.alignUp(startOffset)) - startOffset;
		} else {
			len = 40;
		}
		if (indices != null) {
			len = ByteUtil.alignToInt(len + (mac ? 2 : 1) * text.length()) + indices.length * 4;
		} else {
			// Example: non-mac, five characters and no indices give 40 + 5 = 45 bytes; mac doubles
			// the text part to 10.
			len += (mac ? 2 : 1) * text.length();
		}
		return len;
	}
	
	public int readFrom(byte[] buffer, int startOffset, int dataOffset, boolean mac) throws RecordFormatException {
		
		int offset = startOffset;
		int len;
		int textOffset;
		int indicesOffset;
		code = ByteUtil.readLong(buffer, offset);
		offset += 8;
		len = ByteUtil.readInt(buffer, offset);
		offset += 4;
		textOffset = ByteUtil.readInt(buffer, offset);
		offset += 4;
		flags = ByteUtil.readInt(buffer, offset);
		offset += 4;
		uid = ByteUtil.readGuid(buffer, offset);
		offset += 16;
		indicesOffset = ByteUtil.readInt(buffer, offset);
		// Bounds are checked in long arithmetic before reading, so a huge length or offset raises
		// IndexOutOfBoundsException instead of overflowing.
		checkRange(buffer, (long) textOffset + dataOffset, mac ? 2L * len : len);
		offset = textOffset + dataOffset;
		if (mac) {
			try {
				text = new String(buffer, offset, len * 2, CharsetStrings.decodeString(""));
				offset += len * 2;
			} catch (UnsupportedEncodingException _ex) {
				// Fallback when the charset is unavailable: each character is read as a two-byte
				// value.
				char chs[] = new char[len];
				char ch;
				for (int i = 0; i < len; chs[i++] = ch) {
					ch = ByteUtil.readChar(buffer, offset);
					offset += 2;
				}
				text = new String(chs);
			}
		} else {
			rawBytes = extractBytes(buffer, offset, len);
		}
		if (indicesOffset > 0) {
			// Flag 0x2000 doubles the index count; e.g. len 6 gives 12 indices, or 48 bytes.
			long count = (flags & 0x2000) != 0 ? 2L * len : len;
			checkRange(buffer, (long) dataOffset + indicesOffset, count * 4);
			offset = dataOffset + indicesOffset;
			indices = new int[(int) count];
			for (int j = 0; j < indices.length; j++) {
				indices[j] = ByteUtil.readInt(buffer, offset);
				offset += 4;
			}
		}
		resolveStored();
		
		// The count is measured to wherever the last part read ends, not just to the end of the
		// fixed header.
		return offset - startOffset;
	}

	private static void checkRange(byte[] buffer, long offset, long length) {
		if (offset < 0 || length < 0 || offset + length > buffer.length)
			throw new IndexOutOfBoundsException();
	}

	public int writeTo(byte[] buffer, int startOffset, int dataOffset, boolean mac) {
		
		int offset = startOffset;
		byte bytes[] = null;
		int indicesOffset;
		ByteUtil.writeLong(buffer, offset, code);
		offset += 8;
		ByteUtil.writeInt(buffer, offset, text.length());
		offset += 4;
		int len = dataOffset + 40;
		if (mac) {
			try {
				bytes = text.getBytes(TextEncodings.decodeString(""));
				len = ByteUtil.alignUp(len);
			} catch (Exception _ex) { }
		} else {
			bytes = rawBytes;
		}
		if (indices != null) {
			indicesOffset = ByteUtil.alignToInt(len + bytes.length);
		} else {
			indicesOffset = 0;
		}
		ByteUtil.writeInt(buffer, offset, len);
		offset += 4;
		ByteUtil.writeInt(buffer, offset, flags);
		offset += 4;
		ByteUtil.writeGuid(buffer, offset, uid);
		offset += 16;
		ByteUtil.writeInt(buffer, offset, indicesOffset);
		offset += 4;
		System.arraycopy(bytes, 0, buffer, offset, bytes.length);
		offset += bytes.length;
		if (indicesOffset > 0) {
			offset = (indicesOffset - dataOffset) + startOffset;
			for (int i = 0; i < indices.length; i++) {
				ByteUtil.writeInt(buffer, offset, indices[i]);
				offset += 4;
			}
		}
		
		// Returns the absolute end position, unlike readFrom, which returns a length.
		return offset;
	}
}
