/*
 * Holds a flags byte, a length and a level, and writes them out as a fixed byte record through
 * writeTo. The flags byte packs a print bit, a modify bit and a three-bit revision; encodeFlags
 * builds it, and the accessors read or patch it with masks. Every setter stores a new value and
 * calls the inherited setModified(true) only when it differs from the current one, while
 * constructors assign fields without marking anything.
 */
package com.spire.pdf.packages;

public class AccessPolicy extends ImageSegment {
	
	private byte flags;
	private int length;
	private byte level;
	
	public static final byte HEADER_TYPE = 4;
	
	public static final int HEADER_LENGTH = 8;
	
	public static final byte HEADER_VERSION = -7;

	public AccessPolicy() {
	}
	
	/**
	 * Takes the flags byte as given, so no revision range check happens on this path.
	 */
	public AccessPolicy(byte flags, int length, byte level) {
		this.flags = flags;
		this.length = length;
		this.level = level;
	}
	
	public AccessPolicy(int length, boolean canPrint, byte level, boolean canModify, int revision) {
		this.flags = encodeFlags(canPrint, canModify, revision);
		this.length = length;
		this.level = level;
	}

	public void setLevel(byte value) {
		if (Operators.castFromByte(Byte.valueOf(value), 6) != Operators.castFromByte(Byte.valueOf(level), 6)) {
			level = value;
			setModified(true);
		}
	}

	/**
	 * Example: print and modify both true with revision 3, bits becomes 1, then 1 | 2 = 3, and 3
	 * shifted left two places is 12, so the result is 15.
	 */
	public static byte encodeFlags(boolean canPrint, boolean canModify, int revision) {
		byte bits = 0;
		if (canPrint) {
			bits = 1;
		}
		if (canModify) {
			bits = (byte) (Operators.castFromByte(bits, 6) | 2);
		}
		// A three-bit field holds only 0 to 7; a larger revision throws instead of spilling into
		// bit 5 and above.
		if (Operators.castFromByte((byte) revision, 6) > 7) {
			throw new CalendarException(TextContext.decodeString(""), ContentSection.decodeString(""));
		}
		// The revision occupies bits 2-4 of the flags.
		return (byte) (Operators.castFromByte(bits, 6) | Operators
				.castFromByte(Operators.castToByte(Operators.castFromByte((byte) revision, 6) << 2, 9), 6));
	}

	@Override
	public void writeTo(InputSource output) {
		if (output == null) {
			throw new NullValueException("stream");
		}
		// Byte order: 33, HEADER_VERSION, HEADER_TYPE, flags, the length bytes from
		// ByteConverter2.shortToBytes, level, then a single zero byte.
		output.writeByte((byte) 33);
		output.writeByte(HEADER_VERSION);
		output.writeByte(HEADER_TYPE);
		output.writeByte(flags);
		byte[] lengthBytes = ByteConverter2.shortToBytes(length);
		output.write(lengthBytes, 0, lengthBytes.length);
		output.writeByte(level);
		output.writeByte((byte) 0);
	}

	public boolean isCanPrint() {
		return ((Operators.castFromByte(flags, 6) & 1) > 0);
	}

	public void setCanPrint(boolean value) {
		byte current = flags;
		// 0xFE clears only bit 0, keeping the modify bit and the revision; setCanModify uses 0xFD
		// the same way to clear only bit 1.
		byte target = value ? ((byte) (Operators.castFromByte(current, 6) | 1))
				: (byte) (Operators.castFromByte(current, 6) & 0xFE);
		if (Operators.castFromByte(Byte.valueOf(flags), 6) != Operators.castFromByte(Byte.valueOf(target), 6)) {
			flags = target;
			setModified(true);
		}
	}

	public byte getFlags() {
		return flags;
	}

	public void setLength(int value) {
		if (Operators.castFromInt(Integer.valueOf(length), 8) != Operators.castFromInt(Integer.valueOf(value), 8)) {
			length = value;
			setModified(true);
		}
	}

	public boolean isCanModify() {
		return ((Operators.castFromByte(flags, 6) & 2) > 0);
	}

	public void setCanModify(boolean value) {
		byte current = flags;
		byte target = value ? ((byte) (Operators.castFromByte(current, 6) | 2))
				: (byte) (Operators.castFromByte(current, 6) & 0xFD);
		if (Operators.castFromByte(Byte.valueOf(flags), 6) != Operators.castFromByte(Byte.valueOf(target), 6)) {
			flags = target;
			setModified(true);
		}
	}

	public int getRevision() {
		// Example: flags 0x17 masked with 0x1C is 0x14, and shifting right two places gives
		// revision 5.
		return ((Operators
				.castFromByte(flags, 6) & 0x1C) >> 2);
	}

	public void setRevision(int value) {
		byte revisionValue = (byte) value;
		if (Operators.castFromByte(revisionValue, 6) > 7) {
			throw new CalendarException("value", ContentSection.decodeString(""));
		}
		// 0xE3 (binary 11100011) clears bits 2-4 so the old revision can't mix with the new one;
		// flags 0x0F with value 5 gives 0x03 | 0x14 = 0x17.
		byte cleared = (byte) (Operators.castFromByte(flags, 6) & 0xE3);
		int clearedBits = Operators.castFromByte(cleared, 6);
		byte target = (byte) (Operators.castFromByte(Operators
				.castToByte(Operators.castFromByte(revisionValue, 6) << 2, 9), 6)
				| clearedBits);
		if (Operators.castFromByte(Byte.valueOf(flags), 6) != Operators.castFromByte(Byte.valueOf(target), 6)) {
			flags = target;
			setModified(true);
		}
	}

	public void setFlags(byte value) {
		if (Operators.castFromByte(Byte.valueOf(flags), 6) != Operators.castFromByte(Byte.valueOf(value), 6)) {
			flags = value;
			setModified(true);
		}
	}

	public int getLength() {
		return length;
	}

	public byte getLevel() {
		return level;
	}

}
