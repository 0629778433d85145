/*
 * Reads a file's bytes from disk on every request, so each read sees the file as it is then.
 * readBytes asks readRange for the whole current length, and readRange checks the range before
 * reading it through a random-access file.
 */
package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/** The bytes of a file, read from the file each time they are asked for. */
public class FileDataSource extends AbstractNamedStream
{
	private final File file;

	public FileDataSource(File file)
	{
		super(file.getName());
		this.file = file;
	}

	@Override
	public byte[] readBytes() throws IOException
	{
		return readRange(0, (int) file.length());
	}

	@Override
	public InputStream openStream() throws IOException
	{
		return new BufferedInputStream(new FileInputStream(file));
	}

	@Override
	public long getLength()
	{
		return file.length();
	}

	/** Where the bytes come from: the file's path. */
	@Override
	public String getContentType()
	{
		return file.getAbsolutePath();
	}

	@Override
	public byte[] readRange(int offset, int count) throws IOException
	{
		// Taking the sum as long keeps a large offset plus count from overflowing past the check;
		// offset 10, count 5 on a 12-byte file throws.
		if (offset < 0 || count < 0 || (long) offset + count > file.length())
		{
			throw new IOException("the range " + offset + "+" + count + " is not within the " + file.length() + " bytes of " + file);
		}
		byte[] output = new byte[count];
		try (RandomAccessFile raf = new RandomAccessFile(file, "r"))
		{
			raf.seek(offset);
			// If the file shrinks after the check, readFully throws EOFException instead of
			// returning fewer bytes.
			raf.readFully(output);
		}
		return output;
	}
}
