/*
 * Rewrites a parsed image stream to an output, optionally adding a metadata string as extra
 * segments. Every public entry point wraps its file, stream or byte array in a source and ends in
 * writeSource or writeWithMetadata. Both parse the source, take the list chosen by selectTertiary
 * from its tertiary filter and pass it to writeAll. The metadata path first encodes the string,
 * cuts it into chunks and inserts one segment per chunk into that list before writing.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class JpegMetadataWriter extends ContentFilterList
{
	/**
	 * Each segment payload is the XMP_HEADER bytes followed by count bytes of data starting at
	 * offset.
	 */
	private byte[] buildSegment(byte[] data, int offset, int count) throws IOException
	{
		ByteArrayOutputStream segmentStream = new ByteArrayOutputStream();
		segmentStream.write(XMP_HEADER);
		segmentStream.write(data, offset, count);
		return segmentStream.toByteArray();
	}

	public void writeWithMetadata(AbstractNamedStream input, OutputStream output, String metadata) throws
		CodecException,
		IOException,
		PackageException
	{
		List stream = selectTertiary(parseStream(input).tertiaryFilter);
		List segments = new ArrayList<JpegAppSegment>();
		byte[] utf8Metadata = metadata.getBytes(XorTextCodec.xorText(""));

		// Chunks hold at most 65535 encoded bytes. For example, 70000 bytes give chunks of 65535
		// and 4465. Empty metadata adds no segments.
		for (int i = 0, current; i < utf8Metadata.length; i += current)
		{
			current = Math.min(utf8Metadata.length - i, 65535);
			byte[] metaDataSegment = buildSegment(utf8Metadata, i, current);

			segments.add(new JpegAppSegment(0xFFE1, metaDataSegment));
		}

		// The new segments join the parsed list through insertAfterLastLink, and the combined list
		// is what gets written.
		writeAll(output, insertAfterLastLink(stream, segments));
	}

	public void writeFile(File input, OutputStream output) throws CodecException, IOException, PackageException
	{
		writeSource(new FileDataSource(input), output);
	}

	public void writeStream(InputStream input, OutputStream output) throws CodecException, IOException, PackageException
	{
		writeSource(new ChunkedInputStream(input, null), output);
	}

	public void writeBytes(byte[] input, OutputStream output) throws CodecException, IOException, PackageException
	{
		writeSource(new ByteArraySource(input), output);
	}

	public void writeSource(AbstractNamedStream input, OutputStream output) throws CodecException, IOException, PackageException
	{
		writeAll(output, selectTertiary(parseStream(input).tertiaryFilter));
	}

	public void writeBytesWithMetadata(byte[] input, OutputStream output, String metadata) throws CodecException, IOException, PackageException
	{
		writeWithMetadata(new ByteArraySource(input), output, metadata);
	}

	public void writeFileWithMetadata(File input, OutputStream output, String metadata) throws CodecException, IOException, PackageException
	{
		writeWithMetadata(new FileDataSource(input), output, metadata);
	}

	public void writeStreamWithMetadata(InputStream input, OutputStream output, String metadata) throws CodecException, IOException, PackageException
	{
		writeWithMetadata(new ChunkedInputStream(input, null), output, metadata);
	}
}
