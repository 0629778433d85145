package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Font description record with a compact (16-bit) and a wide (32-bit) binary form.
 *
 */
public class NameRecord2 {
	/**
	 * The compact form stores the first five fields as 16-bit values and the wide form as 32-bit
	 * values. The eight single-byte fields have the same layout in both forms.
	 */
	public int originX, originY;
	public int width, height;
	public int flags;
	public byte italic, weight, slant;
	public byte spacing, kerning;
	public byte ascent, descent, leading;
	public String name;
	public byte payload[];

    /** Length of the name field in characters **/
    public final static int NAME_LENGTH = 32;

    /**
    *
    * Copy constructor. The payload array is shared, not copied.
    *
    */
    public NameRecord2(NameRecord2 other) {
            originX = other.originX;
            originY = other.originY;
            width = other.width;
            height = other.height;
            flags = other.flags;
            italic = other.italic;
            weight = other.weight;
            slant = other.slant;
            spacing = other.spacing;
            kerning = other.kerning;
            ascent = other.ascent;
            descent = other.descent;
            leading = other.leading;
            name = other.name;
            payload = other.payload;
    }

    /**
    *
    * Builds a record from a font key: negated size, style bits and name.
    *
    */
    public NameRecord2(FontKey2 fontKey) {
            // The size is stored negated: a key of size 12 gives originX -12.
            originX = -fontKey.getSize();
            originY = 0;
            width = 0;
            height = 0;
            // Style bit 0x1 maps to 700 and bit 0x2 sets italic to 1. All other style bits are
            // dropped.
            flags = (fontKey.getStyle() & 0x00000001) != 0 ? 700 : 0;
            italic = (fontKey.getStyle() & 0x00000002) != 0 ? (byte)1 : (byte)0;
            weight = 0;
            slant = 0;
            spacing = 0;
            kerning = 0;
            ascent = 0;
            descent = 0;
            leading = 0;
            name = fontKey.getName();
            payload = null;
    }

    /**
    *
    * Builds a record from a font: its family name, its bold and italic style and its size, as a
    * font key of the same values gives them.
    *
    */
    public NameRecord2(FontFace2 font) {
            this(new FontKey2(font.getName(), font.getStyle(), Math.round(font.getSize())));
    }

    public NameRecord2() {
    }

	/**
	 * Return the space taken up when serialised in the wide form
	 *
	 * @return  the size in bytes
	 */
	public int getWideSize() {
		// 5 ints x 4 + 8 bytes + 32 chars x 2 = 20 + 8 + 64 = 92.
		return 92;
	}

	/**
	 * Return the space taken up when serialised in a compact form
	 *
	 * @return  the size in bytes
	 */
	public int getCompactSize() {
		// 5 shorts x 2 + 8 bytes + 32 one-byte chars = 10 + 8 + 32 = 50.
		return 50;
	}

	/**
	 * Serialise the object compactly into the supplied buffer
	 *
	 * @param   data    the buffer
	 * @param   offset  the starting offset
	 * @return  offset of the next entry to write
	 */
	public int writeCompact(byte[] data, int offset) {
		// The casts keep only the low 16 bits. For example, 70000 is written as 4464.
		ByteCodec2.writeShort(data, offset, (short)originX);
		offset += 2;
		ByteCodec2.writeShort(data, offset, (short)originY);
		offset += 2;
		ByteCodec2.writeShort(data, offset, (short)width);
		offset += 2;
		ByteCodec2.writeShort(data, offset, (short)height);
		offset += 2;
		ByteCodec2.writeShort(data, offset, (short)flags);
		offset += 2;
		data[offset++] = (byte)italic;
		data[offset++] = (byte)weight;
		data[offset++] = (byte)slant;
		data[offset++] = (byte)spacing;
		data[offset++] = (byte)kerning;
		data[offset++] = (byte)ascent;
		data[offset++] = (byte)descent;
		data[offset++] = (byte)leading;
		if (payload != null){
			// The payload bytes go in unchanged in place of the name. The returned offset still
			// advances by NAME_LENGTH whatever the payload length is.
			System.arraycopy(payload, 0, data, offset, payload.length);
		}else{
			// Copy characters into data without excess padding
			int idx = 0;
			for (idx = 0; idx < name.length(); idx++) {
				// Only the low 8 bits of each char are written.
				data[offset + idx] = (byte)name.charAt(idx);
			}
	
			// Zero terminate to collapse the char[] into a String later
			if (idx < NAME_LENGTH) {
				// The terminator is written only for names shorter than 32 chars. The rest of the
				// field after it is left as it was in the buffer.
				data[offset + idx] = 0;
			}
		}
		// The name field always takes NAME_LENGTH bytes of the record.
		return offset + NAME_LENGTH;
	}

	/**
	 * Read from the supplied buffer
	 *
	 * @param   data    the buffer
	 * @param   offset  the starting entry
	 * @return  number of bytes read
	 */
	public int readCompact(byte[] data, int offset) {
		int start = offset;
		originX = ByteCodec2.readShort(data, offset);
		offset += 2;
		originY = ByteCodec2.readShort(data, offset);
		offset += 2;
		// The following short is skipped; height takes the width value
		width = ByteCodec2.readShort(data, offset);
		height = width;
		offset += 4;
		flags = ByteCodec2.readShort(data, offset);
		offset += 2;
		italic = (byte)data[offset++];
		weight = (byte)data[offset++];
		slant = (byte)data[offset++];
		spacing = (byte)data[offset++];
		kerning = (byte)data[offset++];
		ascent = (byte)data[offset++];
		descent = (byte)data[offset++];
		leading = (byte)data[offset++];

		// Copy characters out of data; a negative byte means raw payload bytes
		char chars[] = new char[NAME_LENGTH];
		// end counts only the name bytes actually consumed, including the terminator. So the
		// return value depends on the content: "Arial" gives 18 + 6 = 24, not 50.
		int end = offset;
		int idx = 0;
		for (idx = 0; idx < NAME_LENGTH; idx++) {
			// A byte of 0x80 or more switches to payload mode. The characters read so far are
			// discarded.
			if (data[end] < 0) {
				chars = null;
				break;
			}else{
				chars[idx] = (char)data[end++];
			}

			// Stop at the zero terminator
			if (chars[idx] == 0) {
				break;
			}
		}

		if (chars != null) {
			for (idx = 0; idx < NAME_LENGTH; idx++) {
				// chars starts zero-filled, so this finds the terminator. If all 32 bytes are
				// non-zero, the full 32-char name is kept.
				if (chars[idx] == 0) {
					break;
				}
			}

			if (idx < NAME_LENGTH) {
				char stripped[] = new char[idx];

				for (int cdx = 0; cdx < idx; cdx++) {
					stripped[cdx] = chars[cdx];
				}

				chars = stripped;
			}

			name = new String(chars);
		}else{
			// The payload is the field bytes from its start up to the first zero, at most 32
			// bytes.
			for (idx = 0; idx < NAME_LENGTH; idx++) {
				if (data[offset + idx] == 0) {
					break;
				}
			}

			payload = new byte[idx];
			for (int ldx = 0; ldx < payload.length; ldx++) {
				payload[ldx] = data[offset + ldx];
			}
		}
		return end - start;
	}

	/**
	 * Read from the supplied buffer
	 *
	 * @param   data    the buffer
	 * @param   offset  the starting entry
	 * @return  number of bytes read
	 */
	public int readWide(byte[] data, int offset) {
		int start = offset;
		originX = (int)ByteCodec2.readInt(data, offset);
		offset += 4;
		originY = (int)ByteCodec2.readInt(data, offset);
		offset += 4;
		width = (int)ByteCodec2.readInt(data, offset);
		offset += 4;
		height = (int)ByteCodec2.readInt(data, offset);
		offset += 4;
		flags = (int)ByteCodec2.readInt(data, offset);
		offset += 4;
		italic = (byte)data[offset++];
		weight = (byte)data[offset++];
		slant = (byte)data[offset++];
		spacing = (byte)data[offset++];
		kerning = (byte)data[offset++];
		ascent = (byte)data[offset++];
		descent = (byte)data[offset++];
		leading = (byte)data[offset++];

		char chars[] = new char[NAME_LENGTH];
		for (int idx = 0; idx < NAME_LENGTH; idx++) {
			// 32 two-byte chars are always read, so this method always returns 92.
			chars[idx] = ByteCodec2.readChar(data, offset);
			offset += 2;
		}

		int idx = 0;
		for (idx = 0; idx < NAME_LENGTH; idx++) {
			if (chars[idx] == 0) {
				break;
			}
		}

		if (idx < NAME_LENGTH) {
			char stripped[] = new char[idx];

			for (int cdx = 0; cdx < idx; cdx++) {
				stripped[cdx] = chars[cdx];
			}

			chars = stripped;
		}

		name = new String(chars);
		return offset - start;
	}

	/**
	 * Write into the supplied buffer
	 *
	 * @param   data    the buffer
	 * @param   offset  the starting offset
	 * @return  offset of the next entry to write
	 */
	public int writeWide(byte[] data, int offset) {
		ByteCodec2.writeInt(data, offset, originX);
		offset += 4;
		ByteCodec2.writeInt(data, offset, originY);
		offset += 4;
		ByteCodec2.writeInt(data, offset, width);
		offset += 4;
		ByteCodec2.writeInt(data, offset, height);
		offset += 4;
		ByteCodec2.writeInt(data, offset, flags);
		offset += 4;
		data[offset++] = (byte)italic;
		data[offset++] = (byte)weight;
		data[offset++] = (byte)slant;
		data[offset++] = (byte)spacing;
		data[offset++] = (byte)kerning;
		data[offset++] = (byte)ascent;
		data[offset++] = (byte)descent;
		data[offset++] = (byte)leading;

		// Copy at most NAME_LENGTH characters
		int length = name.length() < NAME_LENGTH ? name.length() : NAME_LENGTH;
		for (int idx = 0; idx < length; idx++) {
			ByteCodec2.writeChar(data, offset, name.charAt(idx));
			offset += 2;
		}

		// Zero fill the rest of the name field
		if (length < NAME_LENGTH) {
			Arrays.fill(data, offset, (NAME_LENGTH - length) * 2 + offset, (byte)0);
		}

		// The name field always takes 64 bytes, whatever the name length.
		return (NAME_LENGTH - length) * 2 + offset;
	}

	@Override
	public boolean equals(Object object) {
		// Payloads are compared by content. A null payload equals only another null payload.
		if (object != null && object instanceof NameRecord2) {
			NameRecord2 other = (NameRecord2)object;

			if ((originX == other.originX) && (originY == other.originY) && (width == other.width) &&
					(height == other.height) && (flags == other.flags) &&
					(italic == other.italic) && (weight == other.weight) && (slant == other.slant) &&
					(spacing == other.spacing) && (kerning == other.kerning) &&
					(ascent == other.ascent) && (descent == other.descent) && (leading == other.leading)) {
				if (name == other.name || (name != null && other.name != null && name.equals(other.name))){
					if (payload != other.payload){
						if (payload == null || other.payload == null || payload.length != other.payload.length){
							return false;
						}else{
							for (int i = 0, j = 0; i < payload.length; i++, j++){
								if (payload[j] != other.payload[j]){
									return false;
								}
							}
						}
					}
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, with the payload hashed by content, so equal records
		// hash equally.
		int result = originX; result = 11 * result + originY; result = 13 * result + width;
		result = 17 * result + height; result = 19 * result + flags; result = 23 * result + italic;
		result = 29 * result + weight; result = 31 * result + slant; result = 39 * result + spacing;
		result = 41 * result + kerning; result = 43 * result + ascent; result = 53 * result + descent;
		result = 11 * result + leading;

		if (name != null) {
			result = 11 * result + name.hashCode();
		}
		
		if (payload != null) {
			for (int i = 0, j = 0; i < payload.length; i++, j++){
				result = 31 * result + (payload[j]);
			}
		}
		return result;
	}
}
