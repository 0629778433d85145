/*
 * Gives random access to a file through one in-memory window: bytes are read from and written into
 * buffer, and when the cursor leaves the window, fillBuffer writes back any dirty bytes and
 * reloads the window starting at the requested file position. bufferOffset is the file position of
 * buffer[0], bufferPos is the cursor inside the window, and bufferLimit is the count of valid
 * bytes, so the logical position is bufferOffset plus bufferPos. The constructor picks read-only
 * or writable mode by comparing the mode with two table strings, then opens the stream and loads
 * the window at 0. Typed reads and writes are left to subclasses.
 */
package com.spire.pdf.packages;

public abstract class BufferedRandomAccessStream implements
		ByteSource4, DataChannel {

	/**
	 * Window over the file; its length is fixed at construction (512 unless given) and limits how
	 * far the cursor can move before the window slides.
	 */
	public byte[] buffer; 
	
	public int bufferOffset; 
	public int bufferPos; 
	/**
	 * Number of valid bytes in buffer, counted from 0; writes at or past it extend it.
	 */
	public int bufferLimit; 

	/**
	 * Set when the last fill read fewer bytes than buffer.length, so no file data exists past
	 * bufferLimit.
	 */
	public boolean eof; 
	/**
	 * Set by writeByte and appendByte, cleared by flush; fillBuffer checks it before reloading so
	 * unsaved bytes are not lost.
	 */
	public boolean dirty; 

	public int mark;

	private FileStream fileStream; 
	
	/**
	 * Stays true unless the mode matched one of the two writable mode strings.
	 */
	private boolean readOnly = true; 
	private String key; 

	public BufferedRandomAccessStream(String filePath,
			String mode) {
		this(filePath, mode, 512);
	}

	public BufferedRandomAccessStream(String filePath, String mode,
			int bufferSize) {
		this(new LocalFile(filePath), mode, bufferSize);
	}

	public BufferedRandomAccessStream(LocalFile localFile, String mode) {
		this(localFile, mode, 512);
	}

	public BufferedRandomAccessStream(LocalFile localFile, String mode,
			int bufferSize) {
		key = localFile.getKey();
		// Both writable modes clear readOnly; for the first one, an existing file or directory at
		// the path is deleted before opening.
		if (mode.equals(StringTableA.decodeString(""))
				|| mode.equals(StringTableB.decodeString(""))) {
			readOnly = false;
			if (mode.equals(StringTableA
					.decodeString(""))) {
				boolean flag = false;
				if (FileUtil.isExistingFile(localFile.getFilePath())) {
					flag = true;
				} else if (FileUtils3.isDirectory2(localFile.getFilePath())) {
					flag = true;
				}
				if (flag) {
					if (FileUtil.isExistingFile(localFile.getFilePath())) {
						FileUtil.deleteFile(localFile.getFilePath());
					} else if (FileUtils3.isDirectory2(localFile.getFilePath())) {
						FileUtils3.deleteFile(localFile.getFilePath());
					}
				}
			}
			// Both writable modes are turned into the second table string before the stream is
			// opened.
			mode = StringTableB.decodeString("");
		}
		fileStream = OutputFactory.open(localFile, mode);
		buffer = new byte[bufferSize];
		// In read-only mode an empty file makes this throw, because position 0 is not below the
		// file size.
		fillBuffer(0);
	}

	@Override
	public int length() {
		// Unflushed bytes can reach past the file's end. Example: size 100, bufferOffset 64 and
		// bufferLimit 50 give 114.
		int iSize = (int) fileStream.getSize();
		return (((bufferOffset + bufferLimit) > iSize) ? (bufferOffset + bufferLimit)
				: iSize);
	}

	@Override
	public void write(int bt) {
		appendByte(bt);
	}

	@Override
	public void close() {
		flush();
		buffer = null;
		fileStream.close();
	}

	@Override
	public byte readByteValue() {
		return readByte();
	}

	@Override
	public abstract long readLong();

	@Override
	public abstract void writeShort(int shortVal);

	@Override
	public int getPosition() {
		return bufferOffset + bufferPos;
	}

	@Override
	public abstract int readInt();

	@Override
	public abstract void writeLong(long longVal);

	@Override
	public abstract void writeDouble(double doubleVal);

	@Override
	public abstract double readDouble();

	@Override
	public abstract float readFloat();

	@Override
	public abstract void writeInt(int intVal);

	@Override
	public abstract long readLongValue();

	@Override
	public int getMark() {
		return mark;
	}

	@Override
	public abstract int readUnsignedShort();

	@Override
	public int skipBytes(int n) {
		if (n < 0) {
			throw new RuntimeException(StringTableB
					.decodeString(""));
		}
		// A skip that stays inside the valid bytes only moves the cursor; a longer one seeks,
		// which may reload the window.
		if (n <= (bufferLimit - bufferPos)) {
			bufferPos += n;
		} else {
			seek(bufferOffset + bufferPos + n);
		}
		return n;

	}

	@Override
	public void readFully(byte bytBuf[], int startOff, int numBytes) {
		int iPartSize = 0;
		// Copies whatever the window holds, then refills at the current position and repeats until
		// numBytes is used up.
		while (numBytes > 0) {
			if (bufferPos < bufferLimit) {
				iPartSize = bufferLimit - bufferPos;
				if (iPartSize > numBytes) {
					iPartSize = numBytes;
				}
				System.arraycopy(buffer, bufferPos, bytBuf, startOff,
						iPartSize);
				bufferPos += iPartSize;
				startOff += iPartSize;
				numBytes -= iPartSize;
			} else {
				if (eof) {
					// The cursor is moved past the limit before throwing, so later reads throw as
					// well.
					bufferPos = bufferLimit + 1;
					throw new RuntimeException();
				}
				fillBuffer(bufferOffset + bufferPos);
			}
		}

	}

	@Override
	public abstract short readShort();

	@Override
	public byte readStoredByte() {
		return readByte();
	}

	// Writes the buffered bytes back to the file at the buffer's offset.
	@Override
	public void flush() {
		if (dirty) {
			// Moves the file stream to bufferOffset through readFrom, then writes the window's
			// valid bytes there.
			fileStream.readFrom(bufferOffset, 0);
			fileStream.write(buffer, 0, bufferLimit);
			dirty = false;
		}
	}

	@Override
	public abstract void writeFloat(float floatVal);

	@Override
	public void writeByte(byte bt) {
		// At the window's end the window is reloaded at the current position and the write is
		// retried, so sequential writes slide the window forward.
		if (bufferPos < buffer.length) {
			if (readOnly) {
				throw new RuntimeException(StringTableB
						.decodeString(""));
			}
			buffer[bufferPos] = bt;
			if (bufferPos >= bufferLimit) {
				bufferLimit = bufferPos + 1;
			}
			bufferPos++;
			dirty = true;
		} else {
			fillBuffer(bufferOffset + bufferPos);
			writeByte(bt);

		}
	}

	@Override
	public void seek(int bytPos) {
		// Inside the window only the cursor moves. A writable stream may stop between bufferLimit
		// and buffer.length; a following write raises bufferLimit to cover that gap.
		if (bytPos < bufferOffset || bytPos >= bufferOffset + buffer.length) {
			fillBuffer(bytPos);
		} else {
			if (readOnly && eof && bytPos > bufferOffset + bufferLimit) {
				throw new RuntimeException();
			}
			bufferPos = bytPos - bufferOffset;
		}
	}

	public void writeBytes(byte bytBuf[], int startOff, int numBytes) {
		// Only the upper end of the range is checked against the array length.
		if (startOff + numBytes > bytBuf.length) {
			throw new RuntimeException(StringTableA
					.decodeString("")
					+ bytBuf.length);
		}
		for (int i = startOff, end = startOff + numBytes; i < end; i++) {
			writeByte(bytBuf[i]);
		}

	}

	@Override
	public byte readByte() {
		if (bufferPos < bufferLimit) {
			return (byte) (buffer[bufferPos++] & 0xff);
		} else {
			if (eof) {
				bufferPos = bufferLimit + 1;
				throw new RuntimeException();
			}
			// Refills at the current position, then retries; the retry either returns a byte or
			// reaches the eof branch.
			fillBuffer(bufferOffset + bufferPos);
			return readByte();
		}
	}

	public void fillBuffer(int bytPos) {
		if (dirty) {
			flush();
		}
		// A read-only stream cannot load a window that starts at or past the file size.
		if (readOnly && bytPos >= fileStream.getSize()) {
			throw new RuntimeException();
		}
		bufferOffset = bytPos;
		fileStream.readFrom(bufferOffset, 0);
		// Example: buffer 512, file size 600, fill at 512 reads 88 bytes, so bufferLimit is 88 and
		// eof is set.
		bufferLimit = fileStream.read(buffer, 0, buffer.length);
		bufferPos = 0;
		if (bufferLimit < buffer.length) {
			eof = true;
			// A read at end of file returns -1, which becomes an empty window with bufferLimit 0.
			if (bufferLimit == -1) {
				bufferLimit++;
			}
		} else {
			eof = false;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(StringTableA
				.decodeString(""));
		sb.append(key);
		sb.append(StringTableB
				.decodeString(""));
		sb.append(readOnly ? StringTableA
				.decodeString("") : StringTableB
				.decodeString(""));
		sb.append(StringTableA
				.decodeString(""));
		return sb.toString();
	}

	/**
	 * Does the same as writeByte, but takes an int and stores only its low 8 bits through the byte
	 * cast.
	 */
	public void appendByte(int bt) {
		if (bufferPos < buffer.length) {
			if (readOnly) {
				throw new RuntimeException(StringTableA
						.decodeString(""));
			}
			buffer[bufferPos] = (byte) bt;
			if (bufferPos >= bufferLimit) {
				bufferLimit = bufferPos + 1;
			}
			bufferPos++;
			dirty = true;
		} else {
			fillBuffer(bufferOffset + bufferPos);
			appendByte(bt);

		}
	}

}
