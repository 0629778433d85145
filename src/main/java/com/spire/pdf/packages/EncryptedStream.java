/*
 * Serves read-only stream bytes made of prefixBytes, bodyBytes and suffixBytes laid end to end,
 * tracked by a single position. Each read copies whatever part of that data overlaps the requested
 * window, then overwrites fixed absolute stream offsets with the id values, flag bytes, length and
 * pad fields from the constructor. Writes into the buffer go through writeSafely, so a field only
 * partly inside the window is written only in part.
 */
package com.spire.pdf.packages;

public class EncryptedStream extends InputSource
{
	private static int offsetA = 25;

	private static int offsetB = 0;

	private static int offsetC = 33;

	private static int offsetD = 37;

	private static int offsetE = 29;

	private static int offsetF = 12;

	private static int offsetG = 20;

	private static byte[] suffixBytes = {};

	private static byte[] prefixBytes = {};

	private static int offsetH = 16;

	private static int offsetI = 41;

	private long position;

	private byte[] bodyBytes;

	private byte[] flagBytes;

	private byte[] ownerBytes;

	private byte[] userBytes;

	private byte permissionByte;

	private byte[] lengthBytes;

	private byte[] padBytes;

	private byte[] counterBytes;

	public EncryptedStream(byte[] data, byte[] flag, int permanentFileId, int modifiedFileId, byte hackflag)
	{
		bodyBytes = data;
		flagBytes = flag;
		ownerBytes = ByteConverter2.unsignedIntToBytes(permanentFileId);
		userBytes = ByteConverter2.unsignedIntToBytes(modifiedFileId);
		permissionByte = hackflag;
		// The stored length is the body length plus 2.
		lengthBytes = ByteConverter2.unsignedIntToBytes(bodyBytes.length + 2);
		padBytes = new byte[4];
		// counterBytes and padBytes are the same array, so both patches write identical bytes.
		counterBytes = padBytes;
	}

	private static void writeByteAt(byte value, byte[] buffer, int index, int offset)
	{
		writeSafely(value, buffer, index - offset);
	}

	// Writes the four bytes in reverse order.
	private static void writeFourBytes(byte[] value, byte[] buffer, int index, int offset)
	{
		int actualIndex = index - offset;
		writeSafely(value[3], buffer, actualIndex);
		writeSafely(value[2], buffer, actualIndex + 1);
		writeSafely(value[1], buffer, actualIndex + 2);
		writeSafely(value[0], buffer, actualIndex + 3);
	}

	private static void writeSafely(byte value, byte[] buffer, int index)
	{
		if (index >= 0 && index < buffer.length)
		{
			buffer[index] = value;
		}
	}

	/**
	 * Reading 3 bytes at position 4 from a 10-byte source at offset 0 gives source start 4 and
	 * buffer start destBottomOffset, copying min(3, 6, room in buffer) = 3 bytes.
	 */
	private void copyOverlap(byte[] source, int sourceOffset, byte[] dest, int destOffset, int destBottomOffset, int count)
	{
		if (source.length + sourceOffset > destOffset && sourceOffset < destOffset + count)
		{
			int srcStartIndex = Math.max(0, destOffset - sourceOffset);
			int destStartIndex = destBottomOffset + Math.max(0, sourceOffset - destOffset);
			System.arraycopy(source, srcStartIndex, dest, destStartIndex, Math.min(Math.min(count, source.length - srcStartIndex), dest.length - destStartIndex));
		}
	}

	@Override
	public boolean canRead()
	{
		return true;
	}

	@Override
	public boolean canWrite()
	{
		return false;
	}

	@Override
	public long getSize()
	{
		return prefixBytes.length + bodyBytes.length + suffixBytes.length;
	}

	@Override
	public long readFrom(long offset, int whence)
	{
		// Whence 0 and 1 both keep offset as given, 2 counts back from the end, and any other
		// value seeks to 0.
		switch (whence)
		{
		case 0:
			break;
		case 2:
			offset += getSize();
			break;
		case 1:
			offset += 0;
			break;
		default:
			offset = 0;
			break;
		}
		long num = getLength();
		// The new position is clamped into 0 to getSize, but the return value uses the unclamped
		// target: from position 10 with size 50, offset 70 and whence 0 set position 50 and return
		// 60.
		setPosition(Math.max(0, Math.min(offset, getSize())));
		return offset - num;
	}
	
	@Override
	public long getLength()
	{
		// getLength reports the current position, not the data size.
		return position;
	}

	@Override
	public void setPosition(long value)
	{
		position = value;
	}

	@Override
	public int read(byte[] buffer, int offset, int size)
	{
		int num = (int)getLength();
		copyOverlap(prefixBytes, 0, buffer, num, offset, size);
		copyOverlap(bodyBytes, prefixBytes.length, buffer, num, offset, size);
		copyOverlap(suffixBytes, prefixBytes.length + bodyBytes.length, buffer, num, offset, size);
		// Patch the header fields that fall inside the bytes just read.
		writeFourBytes(ownerBytes, buffer, offsetH, num);
		writeFourBytes(userBytes, buffer, offsetG, num);
		writeByteAt(permissionByte, buffer, offsetA, num);
		writeFourBytes(counterBytes, buffer, offsetE, num);
		writeFourBytes(lengthBytes, buffer, offsetC, num);
		// When flagBytes is present it needs at least two elements.
		if (flagBytes != null)
		{
			writeByteAt(flagBytes[0], buffer, offsetI, num);
			writeByteAt(flagBytes[1], buffer, offsetI + 1, num);
		}
		// The pad field lands offsetB bytes past the end of the body.
		writeFourBytes(padBytes, buffer, offsetB + prefixBytes.length + bodyBytes.length, num);
		// Position advances by the full size and size is returned, however many bytes lay inside
		// the data.
		setPosition(getLength() + size);
		return size;
	}

	@Override
	public boolean isOpen()
	{
		return true;
	}

	@Override
	public void write(byte[] buffer, int offset, int size)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void flush()
	{
		
	}

	@Override
	public void setOffset(long offset)
	{
		throw new UnsupportedOperationException();
	}
}
