/*
 * Reads a JPEG stream segment by segment and passes each segment to a SecurityHandler.
 * parseSegments first requires the stream to begin with SOI_MARKER, then repeatedly reads a
 * two-byte marker, a two-byte length and the segment body, handing them to the handler until it
 * returns false. At the end-of-image or start-of-scan marker, it instead gives the handler the
 * rest of the stream. parse supplies a JpegSecurityHandler bound to this reader, and markerName
 * turns a marker code into a display name.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class JpegSegmentReader extends BaseParser2 implements Encryptable
{
	/** The start-of-image marker that a JPEG file begins with: 0xFF 0xD8. */
	private static final byte[] SOI_MARKER = {(byte) 0xFF, (byte) 0xD8};

	public JpegSegmentReader()
	{
		this.setByteOrder(77);
	}

	/**
	 * Several codes share one name; any code not listed returns an empty string.
	 */
	public static String markerName(int marker)
	{
		String name = "";
		switch (marker)
		{
			case 65472:
			case 65474:
			case 65478:
			case 65482:
			case 65486:
				name = FrameStrings.decodeString("");
				break;
			case 65473:
			case 65475:
			case 65479:
			case 65483:
			case 65487:
				name = ScanStrings.decodeString("");
				break;
			case 65476:
				name = FrameStrings.decodeString("");
				break;
			case 65477:
				name = ScanStrings.decodeString("");
				break;
			case 65484:
				name = FrameStrings.decodeString("");
				break;
			case 65485:
				name = ScanStrings.decodeString("");
				break;
			case 65480:
				name = FrameStrings.decodeString("");
				break;
			case 65481:
				name = ScanStrings.decodeString("");
				break;
			case 65498:
				name = ScanStrings.decodeString("");
				break;
			case 65504:
				name = ScanStrings.decodeString("");
				break;
			case 65505:
				name = FrameStrings.decodeString("");
				break;
			case 65506:
				name = ScanStrings.decodeString("");
				break;
			case 65517:
				name = FrameStrings.decodeString("");
				break;
			case 65518:
				name = ScanStrings.decodeString("");
				break;
			case 65519:
				name = FrameStrings.decodeString("");
				break;
			default:
				name = "";
				break;
		}
		return name;
	}

	/** Reads the next bytes of the stream and fails with the message unless they are the marker. */
	private void expectMarker(InputStream is, byte[] marker, String exception)
			throws CodecException, IOException
	{
		// Reads exactly marker.length bytes, so a two-byte marker consumes two bytes whether or
		// not it matches.
		byte[] bytes = this.readSegmentBytes("", marker.length, is, exception);
		if (!startsWith(bytes, marker))
		{
			throw new CodecException(exception);
		}
	}

	public void parse(AbstractNamedStream decodeInfo)
			throws CodecException, IOException, PackageException
	{
		JpegSecurityHandler decoder = new JpegSecurityHandler(this);
		this.parseSegments(decodeInfo, decoder);
	}
	
	public void parseSegments(AbstractNamedStream decodeInfo, SecurityHandler decoder)
			throws CodecException, IOException
	{
		InputStream inputStream = null;
		try
		{
			inputStream = decodeInfo.openStream();
			// A stream that does not begin with the expected bytes fails here, before any segment
			// is read.
			expectMarker(inputStream, SOI_MARKER,
					ScanStrings.decodeString(""));
			// The byte order set in the constructor decides how each two-byte field is read as an
			// unsigned number.
			int order = this.getByteOrder();
			int k = 0;
	
			while (true)
			{

				byte[] markerBytes = this.readSegmentBytes(FrameStrings.decodeString(""), 2,
						inputStream, ScanStrings.decodeString(""));
				int nextMarker = readUnsigned("", markerBytes, order);

				// End of image or start of scan
				if (nextMarker == 65497 || nextMarker == 65498)
				{

					// A handler that is not ready ends parsing without reading the rest. Otherwise
					// it receives all remaining bytes, and the loop ends.
					if (!decoder.isReady())
					{
						return;
					}
	
					decoder.setKey(nextMarker, markerBytes, this.readRemaining(inputStream));
					break;
				}
	
				byte[] lengthBytes = this.readSegmentBytes(FrameStrings.decodeString(""), 2,
						inputStream, ScanStrings.decodeString(""));

				int segmentLength = readUnsigned(FrameStrings.decodeString(""), lengthBytes, order);
	
				// The length counts its own two bytes, so a length of 16 reads 14 body bytes.
				byte[] data = this.readSegmentBytes(ScanStrings.decodeString(""),
						segmentLength - 2, inputStream, FrameStrings.decodeString(""));
	
				// A false return from the handler ends the loop early and leaves any remaining
				// segments unread.
				if (!decoder.decryptObject(nextMarker, markerBytes, segmentLength, lengthBytes,
						data))
				{
					break;
				}
	
				k++;
			}
		}
		finally
		{
			// The stream is closed on every exit, including thrown exceptions. A failing close is
			// logged rather than rethrown, so it doesn't replace the outcome of the parse.
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (Exception ex)
				{
					DebugLog.logException(ex);
				}
			}
		}
	}
}
